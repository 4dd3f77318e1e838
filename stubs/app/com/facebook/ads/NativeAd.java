// Stand-in for the Audience Network SDK's native ad (the served SDK clashes with the app's copies
// of its classes): it loads nothing, and carries attributes of its own only when they are set on it.
package com.facebook.ads;

import android.content.Context;

public class NativeAd {

    final Context context;
    final String placementId;
    NativeAdView.Type size;
    NativeAdViewAttributes attributes;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    void setSize(NativeAdView.Type size) {
        this.size = size;
    }

    boolean hasAttributes() {
        return attributes != null;
    }

    NativeAdViewAttributes getAttributes() {
        return attributes;
    }
}
