package tree.collage.collage.circle;

import android.graphics.Bitmap;

/**
 * Frame screen 5.
 */
public class Five_ThreeDFramegrid extends ThreeDFramegrid {

    private static Bitmap textBitmap;

    public Five_ThreeDFramegrid() {
        super(5);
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
