package unnamed;

/**
 * Told of each color that the user moves to in a ColorPickerDialogBuilder dialog.
 */
public interface OnColorChangeListener {
    void onColorChange(int color);
}
