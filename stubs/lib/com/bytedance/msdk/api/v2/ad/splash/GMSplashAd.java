// Stand-in for the unserved GroMore ad SDK (an ad service): a splash ad that loads at once, shows a
// plain view for a moment and reports its dismissal, so that the app's flow goes on.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class GMSplashAd {

    public interface Listener {
        void onSplashAdLoadSuccess();

        void onSplashAdLoadFail(int code, String msg);

        void onAdShow();

        void onAdDismiss();
    }

    private final Activity activity;
    private boolean ready;

    /**
     * The ad unit id is ignored, unlike in GroMore, where it names the ad to load.
     */
    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void loadAd(Listener listener) {
        // Loads nothing and never fails, unlike a GroMore request.
        ready = true;
        listener.onSplashAdLoadSuccess();
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows a plain "AD" view in the container for one second, then reports the dismissal. */
    public void showAd(ViewGroup container, Listener listener) {
        ready = false;
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(view);
            listener.onAdDismiss();
        }, 1000);
    }
}
