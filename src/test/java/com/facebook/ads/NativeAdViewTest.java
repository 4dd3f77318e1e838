/*
 * Robolectric tests for the public native-ad view wrapper. The first test checks how render
 * chooses the attributes a rendered view gets: the ad's own attributes first, then the caller's,
 * and otherwise new ones. It also checks that render records the requested size on both the ad and
 * the view. The second test checks that the public enums and their internal counterparts match
 * constant for constant by name.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.InternalAutoplayBehavior;
import unnamed.InternalNativeAdViewAttributes;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewGetsTheAdsOwnAttributesElseTheCallersElseNewOnes() {
        NativeAdViewAttributes callerConfig =
                new NativeAdViewAttributes(new InternalNativeAdViewAttributes());

        NativeAd plainAd = new NativeAd(context, "placement");
        // The ad has no attributes of its own, so the view must hold the caller's internal
        // attributes object itself. The size must land on both the ad and the view.
        RenderedNativeAdView view = (RenderedNativeAdView) NativeAdView.render(
                context, plainAd, NativeAdView.Type.HEIGHT_300, callerConfig);
        assertSame(NativeAdView.Type.HEIGHT_300, plainAd.size);
        assertSame(NativeAdView.Type.HEIGHT_300, view.size);
        assertSame(plainAd, view.ad);
        assertSame(callerConfig.getInternalAttributes(), view.attributes);

        // Rendering the same ad again overwrites its recorded size. With no caller attributes
        // either, the view must still get non-null attributes.
        view = (RenderedNativeAdView) NativeAdView.render(
                context, plainAd, NativeAdView.Type.HEIGHT_100, null);
        assertSame(NativeAdView.Type.HEIGHT_100, plainAd.size);
        assertNotNull(view.attributes);

        NativeAd adWithAttributes = new NativeAd(context, "placement");
        adWithAttributes.attributes = new NativeAdViewAttributes(new InternalNativeAdViewAttributes());
        // The ad's own attributes win over the caller's config passed here.
        view = (RenderedNativeAdView) NativeAdView.render(
                context, adWithAttributes, NativeAdView.Type.HEIGHT_400, callerConfig);
        assertSame(adWithAttributes.attributes.getInternalAttributes(), view.attributes);
        assertSame(NativeAdView.Type.HEIGHT_400, adWithAttributes.size);
    }

    @Test
    public void enumsMapOneToOne() {
        // Each internal autoplay state must map to the public constant of the same name, and null
        // maps to DEFAULT.
        for (InternalAutoplayBehavior state : InternalAutoplayBehavior.values()) {
            assertEquals(state.name(),
                    VideoAutoplayBehavior.fromInternalAutoplayBehavior(state).name());
        }
        assertEquals(VideoAutoplayBehavior.DEFAULT,
                VideoAutoplayBehavior.fromInternalAutoplayBehavior(null));
        // In the other direction, each public start reason and each view type must map to the
        // internal constant of the same name.
        for (VideoStartReason mode : VideoStartReason.values()) {
            assertEquals(mode.name(), mode.toInternalStartReason().name());
        }
        for (NativeAdView.Type size : NativeAdView.Type.values()) {
            assertEquals(size.name(), size.toInternalType().name());
        }
    }
}
