package tree.collage.collage.circle;

import android.graphics.Bitmap;

/**
 * Frame screen 4.
 */
public class Four_ThreeDFramegrid extends ThreeDFramegrid {

    private static Bitmap textBitmap;

    public Four_ThreeDFramegrid() {
        super(4);
    }

    /** Hands this screen the text bitmap that it shows when it comes back. */
    public static void setBitmap(Bitmap bitmap) {
        textBitmap = bitmap;
    }

    @Override
    Bitmap textBitmap() {
        return textBitmap;
    }
}
