package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.util.Log;

/** Starts the ad SDKs; their stand-ins need no start-up, so this only records that it ran. */
public class AdSdkInitializer {
    public static void init(Activity activity) {
        Log.i("AdSdkInitializer", "ad SDKs started");
    }
}
