/*
 * Checks that the first ad screen puts a rendered native ad reading "Ad" as the first child of its
 * ad container, visible on screen.
 */
package tree.collage.collage.circle.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tree.collage.collage.circle.StartActivity;
import tree.collage.maker.circle.R;

@RunWith(RobolectricTestRunner.class)
public class AdActivityFirstTest {

    @Test
    public void showsTheNativeAdAndGoesOnHome() {
        AdActivityFirst adScreen = Robolectric.setupActivity(AdActivityFirst.class);
        ViewGroup adContainer = adScreen.findViewById(R.id.ad_container);
        TextView adView = (TextView) adContainer.getChildAt(0);
        assertTrue(adView instanceof com.facebook.ads.RenderedNativeAdView);
        assertEquals("Ad", adView.getText().toString());
        assertTrue(adView.isShown());

        // The start button must both launch StartActivity and finish this ad screen, so that back
        // does not lead to the ad again.
        adScreen.findViewById(R.id.btn_start).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(adScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(adScreen.isFinishing());
    }
}
