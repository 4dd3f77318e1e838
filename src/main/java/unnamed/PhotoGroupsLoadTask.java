package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the device's photos from MediaStore, newest first: JPEG and PNG, and GIF too when the
 * args say SHOW_GIF. They come grouped: one group of every photo first, then one per folder.
 */
public class PhotoGroupsLoadTask extends AsyncTask<Void, Void, List<PhotoGroup>> {

    private static final String ALL_PHOTOS = "All Photos";

    private final Activity activity;
    private final boolean showGif;
    private final PhotoGroupsCallback callback;

    public PhotoGroupsLoadTask(Activity activity, Bundle args, PhotoGroupsCallback callback) {
        this.activity = activity;
        this.showGif = args.getBoolean("SHOW_GIF", false);
        this.callback = callback;
    }

    @Override
    protected List<PhotoGroup> doInBackground(Void... params) {
        String[] mimeTypes = showGif
                ? new String[]{"image/jpeg", "image/png", "image/gif"}
                : new String[]{"image/jpeg", "image/png"};
        StringBuilder selection = new StringBuilder(MediaStore.Images.Media.MIME_TYPE + " IN (?");
        for (int i = 1; i < mimeTypes.length; i++) {
            selection.append(", ?");
        }
        selection.append(")");
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        PhotoGroup all = new PhotoGroup(ALL_PHOTOS);
        Map<String, PhotoGroup> folders = new LinkedHashMap<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection.toString(), mimeTypes, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String folder = cursor.getString(1);
                PhotoGroup group = folders.get(folder);
                if (group == null) {
                    group = new PhotoGroup(folder);
                    folders.put(folder, group);
                }
                group.getPhotoPaths().add(path);
                all.getPhotoPaths().add(path);
            }
        }
        List<PhotoGroup> groups = new ArrayList<>();
        groups.add(all);
        groups.addAll(folders.values());
        return groups;
    }

    @Override
    protected void onPostExecute(List<PhotoGroup> groups) {
        callback.onResult(groups);
    }
}
