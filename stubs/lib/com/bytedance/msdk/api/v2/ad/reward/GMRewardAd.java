// Stand-in for the unserved GroMore ad SDK (an ad service): a rewarded video that loads at once, shows a
// plain view over the activity for a moment, then reports the video's end, its verified reward and its
// closing, so that the app's flow goes on.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class GMRewardAd {

    public interface Listener {
        void onRewardVideoLoad();

        void onRewardVideoLoadFail(int code, String msg);

        void onRewardedAdShow();

        void onVideoComplete();

        void onRewardVerify(boolean verified);

        void onRewardedAdClosed();
    }

    private final Activity activity;
    private boolean ready;

    /**
     * The ad unit id is ignored, whereas GroMore uses it to pick the ad to load.
     */
    public GMRewardAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void loadAd(Listener listener) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onRewardVideoLoadFail(-1, "activity is finishing");
            return;
        }
        ready = true;
        listener.onRewardVideoLoad();
    }

    public boolean isReady() {
        return ready;
    }

    /** The eCPM of the shown ad, in cents. */
    public String getPreEcpm() {
        // A fixed value, whereas GroMore reports the eCPM of the ad actually loaded.
        return "100";
    }

    /** Shows a plain "AD" view over the activity for one second, then ends, rewards and closes. */
    public void showRewardAd(Activity showActivity, Listener listener) {
        ready = false;
        ViewGroup root = showActivity.findViewById(android.R.id.content);
        TextView view = new TextView(showActivity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onRewardedAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true);
            root.removeView(view);
            listener.onRewardedAdClosed();
        }, 1000);
    }
}
