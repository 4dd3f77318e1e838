package tree.collage.collage.circle;

import android.graphics.Bitmap;

/**
 * Frame screen 4.
 */
public class Four_ThreeDFramegrid extends ThreeDFramegrid {

    private static final int FRAME_TYPE = 4;

    public Four_ThreeDFramegrid() {
        super(FRAME_TYPE);
    }

    /** Hands this screen the text bitmap that it shows when it comes back. */
    public static void setBitmap(Bitmap bitmap) {
        setTextBitmap(FRAME_TYPE, bitmap);
    }
}
