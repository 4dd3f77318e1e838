package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import tree.collage.maker.circle.R;

/**
 * The photo grid: the photos of the current group, the first one, each scaled down into a cell.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoHolder> {

    private static final int CELL_SIZE = 256;

    private final Context context;
    private final List<PhotoGroup> groups;
    private final List<String> currentPhotos = new ArrayList<>();
    private OnPhotoClickListener onPhotoClickListener;

    public PhotoGridAdapter(Context context, List<PhotoGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    public List<String> getCurrentPhotos() {
        return currentPhotos;
    }

    /** Shows the current group again after the groups have changed. */
    public void notifyPhotosChanged() {
        currentPhotos.clear();
        if (!groups.isEmpty()) {
            currentPhotos.addAll(groups.get(0).getPhotoPaths());
        }
        notifyDataSetChanged();
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        onPhotoClickListener = listener;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(decodeScaled(currentPhotos.get(position), CELL_SIZE));
    }

    @Override
    public int getItemCount() {
        return currentPhotos.size();
    }

    /** Decodes the photo at path, halved until neither side is over twice maxSize. */
    static Bitmap decodeScaled(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2 * maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    class PhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        PhotoHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onPhotoClickListener != null) {
                onPhotoClickListener.onClick(v, getAdapterPosition());
            }
        }
    }
}
