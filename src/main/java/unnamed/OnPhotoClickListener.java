package unnamed;

import android.view.View;

/**
 * Told of a tap on a photo cell, with the cell's view and position.
 */
public interface OnPhotoClickListener {
    void onClick(View v, int position);
}
