/*
 * Starts the content SDK and announces the outcome as a DPInitEvent on the default EventBus, which
 * the quiz and drama pages wait for.
 */
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;

import com.bytedance.sdk.dp.DPSdk;

import org.greenrobot.eventbus.EventBus;

import unnamed.DPInitEvent;

/**
 * Starts the ad SDKs, with the content SDK whose widgets the quiz and drama pages show; those
 * pages wait for its DPInitEvent.
 */
public class AdSdkInitializer {
    public static void init(Activity activity) {
        // Once the SDK reports a successful init, this returns at once and posts no new event.
        if (DPSdk.isInitSuccess()) return;
        DPSdk.start((success, message) -> EventBus.getDefault().post(new DPInitEvent(success)));
    }
}
