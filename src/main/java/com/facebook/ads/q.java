package com.facebook.ads;

import android.content.Context;
import android.view.View;

import unnamed.zb;

// Static factory of ad views
public class q {
    /**
     * Public height options, each tied to one zb value that a() hands to the view code.
     */
    public enum a {
        HEIGHT_100(zb.HEIGHT_100),
        HEIGHT_120(zb.HEIGHT_120),
        HEIGHT_300(zb.HEIGHT_300),
        HEIGHT_400(zb.HEIGHT_400);

        private final zb e;

        a(zb size) {
            this.e = size;
        }

        zb a() {
            return this.e;
        }
    }

    public static View a(
            Context context,
            o ad,
            a size,
            r config) {
        // When ad.e() is true, ad.h() replaces any caller config. Otherwise a null config becomes
        // a new r, so the view gets null only if ad.h() returns null.
        if (ad.e()) {
            config = ad.h();
        } else if (config == null) {
            config = new r();
        }
        // The size is set on ad before the view is built.
        ad.a(size);
        return new com.facebook.ads.a(
                context,
                ad,
                size,
                config != null ? config.a() : null
        );
    }
}
