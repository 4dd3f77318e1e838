package unnamed;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos one to a page, swiped through, opening at the tapped photo and growing from the
 * tapped cell's place and size on the screen.
 */
public class PhotoPager extends Fragment {

    private static final int PAGE_SIZE = 1024;

    private static final String ARG_PHOTOS = "photos";
    private static final String ARG_POSITION = "position";
    private static final String ARG_LOCATION = "location";
    private static final String ARG_WIDTH = "width";
    private static final String ARG_HEIGHT = "height";

    public static PhotoPager create(List photos, int position, int[] startingLocation, int width, int height) {
        Bundle args = new Bundle();
        ArrayList<String> paths = new ArrayList<>();
        for (Object photo : photos) {
            paths.add(String.valueOf(photo));
        }
        args.putStringArrayList(ARG_PHOTOS, paths);
        args.putInt(ARG_POSITION, position);
        args.putIntArray(ARG_LOCATION, startingLocation);
        args.putInt(ARG_WIDTH, width);
        args.putInt(ARG_HEIGHT, height);
        PhotoPager pager = new PhotoPager();
        pager.setArguments(args);
        return pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<String> photos = getArguments().getStringArrayList(ARG_PHOTOS);
        RecyclerView pages = new RecyclerView(getActivity());
        pages.setBackgroundColor(Color.BLACK);
        // Taps on the pager stop here, not on the grid under it.
        pages.setClickable(true);
        pages.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pages);
        pages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView page = new ImageView(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageBitmap(PhotoGridAdapter.decodeScaled(photos.get(position), PAGE_SIZE));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        pages.scrollToPosition(getArguments().getInt(ARG_POSITION));
        if (savedInstanceState == null) {
            growFromCell(pages);
        }
        return pages;
    }

    private void growFromCell(final View view) {
        final int[] from = getArguments().getIntArray(ARG_LOCATION);
        final int width = getArguments().getInt(ARG_WIDTH);
        final int height = getArguments().getInt(ARG_HEIGHT);
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    int[] to = new int[2];
                    view.getLocationOnScreen(to);
                    view.setPivotX(0);
                    view.setPivotY(0);
                    view.setScaleX((float) width / view.getWidth());
                    view.setScaleY((float) height / view.getHeight());
                    view.setTranslationX(from[0] - to[0]);
                    view.setTranslationY(from[1] - to[1]);
                    view.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300);
                }
                return true;
            }
        });
    }
}
