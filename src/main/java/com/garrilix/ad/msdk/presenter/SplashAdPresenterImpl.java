/*
 * Drives one splash ad on the splash screen. loadAd starts a fresh load, and a successful load
 * calls showSplashAd. The SDK's show and dismiss callbacks come back to this object and go on to
 * the AdSplashListener. When its own ad is missing or not ready, showSplashAd takes, once, the ad
 * SplashPreloader left in SplashCacheManager. The ad field is set by a load or the cache and
 * cleared on the first dismiss.
 */
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import unnamed.AdSplashListener;
import unnamed.SplashAdPresenter;
import unnamed.SplashCacheManager;

/**
 * Loads the splash ad into the container (or shows the preloaded one) and reports show,
 * dismiss and failure to the splash screen. A load that fails closes the ad with an empty flag.
 */
public class SplashAdPresenterImpl implements SplashAdPresenter, GMSplashAd.Listener {
    /**
     * Package-visible so SplashPreloader loads the same ad unit.
     */
    static final String AD_UNIT = "splash";

    private final Activity activity;
    private final FrameLayout container;
    private final AdSplashListener listener;
    private final TextView skipView;
    private GMSplashAd ad;
    public boolean isResumed;

    public SplashAdPresenterImpl(Activity activity, FrameLayout container, AdSplashListener listener, TextView skipView) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.skipView = skipView;
    }

    @Override
    public void loadAd() {
        ad = new GMSplashAd(activity, AD_UNIT);
        ad.loadAd(this);
    }

    /** Shows the loaded ad, or else the one preloaded for this start. */
    public void showSplashAd() {
        if (ad == null || !ad.isReady()) {
            ad = SplashCacheManager.instance.getCachedAd();
            // Clearing the cache makes a preloaded ad usable by one start only.
            SplashCacheManager.instance.setCachedAd(null);
        }
        if (ad == null || !ad.isReady()) return;
        skipView.setVisibility(View.VISIBLE);
        // Tapping skip ends the splash through the same path as the SDK's dismiss.
        skipView.setOnClickListener(v -> onAdDismiss());
        ad.showAd(container, this);
    }

    @Override
    public void onSplashAdLoadSuccess() {
        // If the activity is finishing when the load completes, nothing is shown and the listener
        // is not told.
        if (!activity.isFinishing()) showSplashAd();
    }

    @Override
    public void onSplashAdLoadFail(int code, String msg) {
        listener.onAdClose("");
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdDismiss() {
        // The null check lets only the first of a skip tap and an SDK dismiss reach the listener.
        if (ad == null) return;
        ad = null;
        skipView.setVisibility(View.GONE);
        listener.onAdDismiss();
    }

    @Override
    public void pause() {
        isResumed = false;
    }

    @Override
    public void resume() {
        isResumed = true;
    }

    @Override
    public void stop() {
    }
}
