package tree.collage.collage.circle;

import android.app.FragmentTransaction;
import android.os.Bundle;

import tree.collage.collage.circle.fragment.PhotoPickerFragment;
import tree.collage.maker.circle.R;

import unnamed.BaseActivity;
import unnamed.PhotoPager;

/**
 * Holds the photo picker, and the photo pager that a tap on a photo opens.
 */
public class SelectPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.photo_container, new PhotoPickerFragment()).commit();
        }
    }

    /** Whether GIFs are offered too, as the starting intent's SHOW_GIF extra says. */
    public boolean isShowGif() {
        return getIntent().getBooleanExtra("SHOW_GIF", false);
    }

    /** Shows the pager in place of the grid, or over it; back returns to the grid either way. */
    public void openPhotoPager(PhotoPager pager, boolean replaceGrid) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (replaceGrid) {
            transaction.replace(R.id.photo_container, pager);
        } else {
            transaction.add(R.id.photo_container, pager);
        }
        transaction.addToBackStack(null).commit();
    }
}
