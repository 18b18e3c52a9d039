package com.garrilix.ad.msdk.presenter;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import unnamed.SplashCacheManager;

/** Loads a splash ad for the next start into SplashCacheManager. */
public class SplashPreloader {
    public static void preload(Activity activity) {
        GMSplashAd ad = new GMSplashAd(activity, SplashAdPresenterImpl.AD_UNIT);
        ad.loadAd(new GMSplashAd.Listener() {
            @Override
            public void onSplashAdLoadSuccess() {
                SplashCacheManager.instance.setCachedAd(ad);
            }

            @Override
            public void onSplashAdLoadFail(int code, String msg) {
                SplashCacheManager.instance.setCachedAd(null);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdDismiss() {
            }
        });
    }
}
