package unnamed;

/**
 * Which frame screen (4 or 5) opened the text editor, so that it hands its text back there.
 */
public class FontHolder {
    public static int frameType;
}
