/*
 * Loads splash ads outside the splash screen. preload fills SplashCacheManager for
 * SplashAdPresenterImpl.showSplashAd to take, and showAd loads an ad and shows it straight into a
 * given container. Both use SplashAdPresenterImpl.AD_UNIT and create a new GMSplashAd on every
 * call.
 */
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import unnamed.SplashCacheManager;

/** Loads a splash ad for the next start into SplashCacheManager. */
public class SplashPreloader {
    private static SplashPreloader instance;

    private boolean isDialog;
    private String moduleType;
    private String did;

    /** The one preloader that fills ad containers on screens and dialogs. */
    public static SplashPreloader getInstance(Activity activity) {
        // Created on the first call and reused; the activity passed in is not kept.
        if (instance == null) instance = new SplashPreloader();
        return instance;
    }

    /** Where the next ad shows: in a dialog or not, the module's name and the drama id. */
    public void setAdParams(boolean isDialog, String moduleType, String did) {
        this.isDialog = isDialog;
        this.moduleType = moduleType;
        this.did = did;
    }

    /** Loads an ad and shows it in the container once it is ready. */
    public void showAd(Activity activity, ViewGroup container) {
        GMSplashAd ad = new GMSplashAd(activity, SplashAdPresenterImpl.AD_UNIT);
        ad.loadAd(new GMSplashAd.Listener() {
            @Override
            public void onSplashAdLoadSuccess() {
                // A load that finishes after the activity is destroyed is dropped; failures and
                // the show and dismiss callbacks are ignored.
                if (!activity.isDestroyed()) ad.showAd(container, this);
            }

            @Override
            public void onSplashAdLoadFail(int code, String msg) {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdDismiss() {
            }
        });
    }

    public static void preload(Activity activity) {
        GMSplashAd ad = new GMSplashAd(activity, SplashAdPresenterImpl.AD_UNIT);
        ad.loadAd(new GMSplashAd.Listener() {
            @Override
            public void onSplashAdLoadSuccess() {
                SplashCacheManager.instance.setCachedAd(ad);
            }

            @Override
            public void onSplashAdLoadFail(int code, String msg) {
                // A failed preload also empties the cache, so an ad cached by an earlier preload
                // is no longer offered.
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
