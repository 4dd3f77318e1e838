// Stand-in for the Audience Network SDK's native ad view, which no registry serves: a solid box
// with the word "Ad" where the ad would show.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.za;

public class a extends TextView {

    final o ad;
    final q.a size;
    final za attributes;

    public a(Context context, o ad, q.a size, za attributes) {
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
