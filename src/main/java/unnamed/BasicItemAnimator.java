package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The photo grid's item animator: the library's default one.
 */
public class BasicItemAnimator extends DefaultItemAnimator {
}
