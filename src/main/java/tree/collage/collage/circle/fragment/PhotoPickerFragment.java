/*
 * Shows the device's photo groups in a three-column staggered grid and opens a photo pager when a
 * photo is tapped. onCreate starts PhotoGroupsLoadTask, passing a SHOW_GIF flag taken from the
 * host SelectPhotoActivity, and onCreateView builds both adapters over the same photos list. When
 * the task returns, its callback refills that list in place and tells both adapters to refresh.
 * The getters expose the adapters and the shared list to the host.
 */
package tree.collage.collage.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tree.collage.collage.circle.SelectPhotoActivity;
import tree.collage.maker.circle.R;

import unnamed.BaseFragment;
import unnamed.PhotoGridAdapter;
import unnamed.PhotoGroupListAdapter;
import unnamed.PhotoGroup;
import unnamed.OnPhotoClickListener;
import unnamed.PhotoGroupsCallback;
import unnamed.PhotoPager;
import unnamed.PhotoGroupsLoadTask;
import unnamed.BasicItemAnimator;

public class PhotoPickerFragment extends BaseFragment {

    private PhotoGridAdapter gridAdapter;

    private PhotoGroupListAdapter listAdapter;
    private List<PhotoGroup> photos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This single list is shared by both adapters, so the load callback clears and refills it
        // in place rather than replacing it.
        photos = new ArrayList<>();
        setHasOptionsMenu(true);

        Bundle args = new Bundle();

        if (getActivity() instanceof SelectPhotoActivity) {
            // The SHOW_GIF flag is only set when the host is SelectPhotoActivity; otherwise the
            // task gets an empty Bundle.
            args.putBoolean("SHOW_GIF", ((SelectPhotoActivity) getActivity()).isShowGif());
        }

        new PhotoGroupsLoadTask(getActivity(), args, new PhotoGroupsCallback() {
            @Override
            public void onResult(List<PhotoGroup> newPhotos) {
                // This callback uses both adapters, so it relies on onCreateView having run before
                // the load task delivers its result.
                photos.clear();
                photos.addAll(newPhotos);
                gridAdapter.notifyPhotosChanged();
                listAdapter.notifyDataSetChanged();
            }
        }).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_photo_picker, container, false);

        gridAdapter = new PhotoGridAdapter(getActivity(), photos);
        listAdapter = new PhotoGroupListAdapter(getActivity(), photos);

        RecyclerView rvPhotos = rootView.findViewById(R.id.rv_photos);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy lets the staggered grid move items between columns to close gaps left
        // by photos of differing heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        rvPhotos.setLayoutManager(layoutManager);
        rvPhotos.setAdapter(gridAdapter);
        rvPhotos.setItemAnimator(new BasicItemAnimator());

        gridAdapter.setOnPhotoClickListener(new OnPhotoClickListener() {
            @Override
            public void onClick(View v, int position) {
                List selectedPhotos = gridAdapter.getCurrentPhotos();
                int[] startingLocation = new int[2];
                // The tapped view's on-screen position and size go to PhotoPager.create along with
                // the position; the cast below requires the host to be SelectPhotoActivity.
                v.getLocationOnScreen(startingLocation);
                ((SelectPhotoActivity) getActivity()).openPhotoPager(PhotoPager.create(selectedPhotos, position, startingLocation, v.getWidth(), v.getHeight()), false);
            }
        });
        return rootView;
    }

    /**
     * Returns null until onCreateView has run, and the same holds for getListAdapter.
     */
    public PhotoGridAdapter getGridAdapter() {
        return gridAdapter;
    }

    public PhotoGroupListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns the live shared list, so changes made through it are seen by both adapters.
     */
    public List<PhotoGroup> getPhotos() {
        return photos;
    }
}
