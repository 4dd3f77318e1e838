// Stand-in for the StartApp ad SDK, which no registry serves: it shows no ads and keeps what it
// was told.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

    public static boolean splashDisabled;

    public static void disableSplash() {
        splashDisabled = true;
    }
}
