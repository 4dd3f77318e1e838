package tree.collage.collage.circle.Ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import tree.collage.collage.circle.StartActivity;
import tree.collage.maker.circle.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;

/**
 * The ad screen that the splash opens when the ad service turns it on: a native ad, and a button
 * on to the home screen.
 */
public class AdActivityFirst extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_first);

        FrameLayout adContainer = findViewById(R.id.ad_container);
        NativeAd nativeAd = new NativeAd(this, AppConfig.fNativeAdId1);
        adContainer.addView(NativeAdView.render(this, nativeAd, NativeAdView.Type.HEIGHT_300, null));

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdActivityFirst.this, StartActivity.class));
                finish();
            }
        });
    }
}
