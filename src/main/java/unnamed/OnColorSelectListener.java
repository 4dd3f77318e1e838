package unnamed;

/**
 * Told of each color that the user picks in a ColorPickerDialogBuilder dialog.
 */
public interface OnColorSelectListener {
    void onColorSelect(int selectedColor);
}
