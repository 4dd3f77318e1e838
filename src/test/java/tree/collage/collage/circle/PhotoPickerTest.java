/*
 * Gives the photo picker an SQLite-backed MediaStore provider holding four real image files in two
 * buckets. It checks the groups the picker builds and the grid and pager it shows. Before each
 * test the provider is registered under the MediaStore authority and the rows are inserted. paths
 * keeps the file paths in insertion order, so expectations refer to photos by index. AsyncTasks
 * run inline and the looper is idled after opening, so loading is done before any assertion.
 */
package tree.collage.collage.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import tree.collage.collage.circle.fragment.PhotoPickerFragment;
import tree.collage.maker.circle.R;
import unnamed.PhotoGroup;
import unnamed.PhotoPager;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /** The device's MediaStore images table, on SQLite, so that the picker's selection really runs. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * An in-memory database (null path), so each new provider instance starts empty.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Only the four columns the rows fill exist, so any other column in the picker's
            // projection, selection or sort order makes the query fail.
            db.execSQL("CREATE TABLE images (_data TEXT, bucket_display_name TEXT, mime_type TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The uri is ignored. Every query goes to the one table with the picker's own
            // projection, selection, arguments and sort order.
            return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the new row id appended to the given uri.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> paths = new ArrayList<>();

    private void addPhoto(String bucket, String name, String mimeType, long dateAdded) throws Exception {
        // Each photo gets its own folder named after its bucket and date. Grouping comes from the
        // bucket column, not from the folder.
        File file = new File(folder.newFolder(bucket + dateAdded), name);
        // substring(6) drops "image/" to leave jpeg, png or gif as the ImageIO format name, so
        // each 64 by 48 file is really of its declared type.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), mimeType.substring(6), file);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        row.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        row.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        paths.add(file.getPath());
    }

    @Before
    public void addPhotos() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Dates 100, 300, 200 and 400 give a newest-first order of d, b, c, a, which is paths 3,
        // 1, 2, 0.
        addPhoto("Camera", "a.jpg", "image/jpeg", 100);
        addPhoto("Screenshots", "b.png", "image/png", 300);
        addPhoto("Camera", "c.gif", "image/gif", 200);
        addPhoto("Camera", "d.jpg", "image/jpeg", 400);
    }

    private SelectPhotoActivity openPicker(boolean showGif) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class).putExtra("SHOW_GIF", showGif);
        SelectPhotoActivity activity = Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup().get();
        // Lets work posted during setup, such as the picker's load, finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PhotoPickerFragment picker(SelectPhotoActivity activity) {
        return (PhotoPickerFragment) activity.getFragmentManager().findFragmentById(R.id.photo_container);
    }

    private static void assertGroup(PhotoGroup group, String name, String... photos) {
        assertEquals(name, group.getName());
        assertEquals(Arrays.asList(photos), group.getPhotoPaths());
    }

    @Test
    public void groupsComeAllFirstThenPerFolderNewestFirst() {
        // Without SHOW_GIF the gif (path 2) is left out. That gives three groups: All Photos is 3,
        // 1, 0 newest first, Camera is 3, 0, and Screenshots is 1.
        List<PhotoGroup> groups = picker(openPicker(false)).getPhotos();
        assertEquals(3, groups.size());
        assertGroup(groups.get(0), "All Photos", paths.get(3), paths.get(1), paths.get(0));
        assertGroup(groups.get(1), "Camera", paths.get(3), paths.get(0));
        assertGroup(groups.get(2), "Screenshots", paths.get(1));

        // With SHOW_GIF the gif joins at its date of 200, between 300 and 100, in both All Photos
        // and Camera.
        groups = picker(openPicker(true)).getPhotos();
        assertGroup(groups.get(0), "All Photos", paths.get(3), paths.get(1), paths.get(2), paths.get(0));
        assertGroup(groups.get(1), "Camera", paths.get(3), paths.get(2), paths.get(0));
    }

    @Test
    public void gridShowsTheFirstGroupInThreeColumnsAndATapOpensThePager() {
        SelectPhotoActivity activity = openPicker(false);
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Three cells for the three non-gif photos of the first group, All Photos.
        assertEquals(3, grid.getChildCount());
        // Cell 1 is the second newest photo, b.png, decoded from its file path.
        ImageView cell = (ImageView) grid.getChildAt(1);
        assertEquals(paths.get(1), shadowOf(((BitmapDrawable) cell.getDrawable()).getBitmap()).getCreatedFromPath());

        // Tapping the cell replaces the picker fragment with a pager in the same container. The
        // pager opens at the tapped position 1, and its first visible page shows the same file.
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoPager pager = (PhotoPager) activity.getFragmentManager().findFragmentById(R.id.photo_container);
        RecyclerView pages = (RecyclerView) pager.getView();
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(paths.get(1), shadowOf(page).getCreatedFromPath());
    }
}
