package unnamed;

import android.content.DialogInterface;

/**
 * Handed the picked color when the user confirms a ColorPickerDialogBuilder dialog.
 */
public interface OnColorConfirmListener {
    void onClick(DialogInterface dialog, int color, Integer[] allColors);
}
