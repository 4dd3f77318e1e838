// Stand-in for the StartApp ad SDK, which no registry serves: it starts nothing and keeps what it
// was given.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static Context context;
    public static String appId;
    public static boolean returnAds;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.context = context;
        StartAppSDK.appId = appId;
        StartAppSDK.returnAds = returnAds;
    }
}
