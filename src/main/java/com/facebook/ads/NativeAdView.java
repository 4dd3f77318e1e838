package com.facebook.ads;

import android.content.Context;
import android.view.View;

import unnamed.InternalNativeAdViewType;

// Static factory of ad views
public class NativeAdView {
    /**
     * Public height options, each tied to one InternalNativeAdViewType value that toInternalType()
     * hands to the view code.
     */
    public enum Type {
        HEIGHT_100(InternalNativeAdViewType.HEIGHT_100),
        HEIGHT_120(InternalNativeAdViewType.HEIGHT_120),
        HEIGHT_300(InternalNativeAdViewType.HEIGHT_300),
        HEIGHT_400(InternalNativeAdViewType.HEIGHT_400);

        private final InternalNativeAdViewType internalType;

        Type(InternalNativeAdViewType size) {
            this.internalType = size;
        }

        InternalNativeAdViewType toInternalType() {
            return this.internalType;
        }
    }

    public static View render(
            Context context,
            NativeAd ad,
            Type size,
            NativeAdViewAttributes config) {
        // When ad.hasAttributes() is true, ad.getAttributes() replaces any caller config. Otherwise
        // a null config becomes new attributes, so the view gets null only if ad.getAttributes()
        // returns null.
        if (ad.hasAttributes()) {
            config = ad.getAttributes();
        } else if (config == null) {
            config = new NativeAdViewAttributes();
        }
        // The size is set on ad before the view is built.
        ad.setSize(size);
        return new RenderedNativeAdView(
                context,
                ad,
                size,
                config != null ? config.getInternalAttributes() : null
        );
    }
}
