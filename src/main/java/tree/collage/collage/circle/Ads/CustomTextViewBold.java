/*
 * A TextView that loads a bold font bundled in the app's assets and applies it in every
 * constructor, so views inflated from XML and views created in code look the same.
 */
package tree.collage.collage.circle.Ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CustomTextViewBold extends TextView {

    public CustomTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setType(context);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public CustomTextViewBold(Context context) {
        super(context);
        setType(context);
    }

    private void setType(Context context) {
        // Each instance loads the font from assets again; Typeface.createFromAsset throws a
        // RuntimeException if the file is missing.
        Typeface typePrimary = Typeface.createFromAsset(context.getAssets(), "Caviar_Dreams_Bold.ttf");
        setTypeface(typePrimary, Typeface.NORMAL);
    }
}
