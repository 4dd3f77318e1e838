package unnamed;

/**
 * Styles of the ColorPickerDialogBuilder dialog.
 */
public class ColorPickerStyle {

    public enum Theme {
        FLOWER
    }
}
