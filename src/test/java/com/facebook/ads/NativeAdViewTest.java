package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.za;
import unnamed.zc;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewGetsTheAdsOwnAttributesElseTheCallersElseNewOnes() {
        r callerConfig = new r(new za());

        o plainAd = new o(context, "placement");
        a view = (a) q.a(context, plainAd, q.a.HEIGHT_300, callerConfig);
        assertSame(q.a.HEIGHT_300, plainAd.size);
        assertSame(q.a.HEIGHT_300, view.size);
        assertSame(plainAd, view.ad);
        assertSame(callerConfig.a(), view.attributes);

        view = (a) q.a(context, plainAd, q.a.HEIGHT_100, null);
        assertSame(q.a.HEIGHT_100, plainAd.size);
        assertNotNull(view.attributes);

        o adWithAttributes = new o(context, "placement");
        adWithAttributes.attributes = new r(new za());
        view = (a) q.a(context, adWithAttributes, q.a.HEIGHT_400, callerConfig);
        assertSame(adWithAttributes.attributes.a(), view.attributes);
        assertSame(q.a.HEIGHT_400, adWithAttributes.size);
    }

    @Test
    public void enumsMapOneToOne() {
        for (zc state : zc.values()) {
            assertEquals(state.name(), u.a(state).name());
        }
        assertEquals(u.DEFAULT, u.a(null));
        for (v mode : v.values()) {
            assertEquals(mode.name(), mode.a().name());
        }
        for (q.a size : q.a.values()) {
            assertEquals(size.name(), size.a().name());
        }
    }
}
