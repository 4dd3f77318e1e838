// Stand-in for the Audience Network SDK's native ad view (the served SDK clashes with the app's
// copies of its classes): a solid box with the word "Ad" where the ad would show.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.InternalNativeAdViewAttributes;

public class RenderedNativeAdView extends TextView {

    final NativeAd ad;
    final NativeAdView.Type size;
    final InternalNativeAdViewAttributes attributes;

    public RenderedNativeAdView(Context context, NativeAd ad, NativeAdView.Type size,
            InternalNativeAdViewAttributes attributes) {
        super(context);
        this.ad = ad;
        this.size = size;
        this.attributes = attributes;
        setText("Ad");
        setTextSize(32);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        setGravity(Gravity.CENTER);
    }
}
