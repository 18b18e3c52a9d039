/*
 * The Application object. onCreate publishes itself and a single AppViewModel through static
 * fields, registers with EventBus, starts the video player setup and installs activity lifecycle
 * callbacks. Those callbacks feed AppManager's activity list and a started-activity counter that
 * isInForeground reads. The other methods answer app-wide questions from LocalStorage, BuildFlags,
 * VipHelper and its own splash flag. Anything that reads the static fields before onCreate finds
 * null.
 */
package com.garrilix.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garrilix.common.event.LoginInvalidEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdCacheManager;
import unnamed.BuildFlags;
import unnamed.LocalStorage;
import unnamed.VideoPlayerConfig;
import unnamed.VipHelper;

/**
 * The Application. The app reaches it through the static names below; they are set before the
 * first screen. It keeps the activity stack (AppManager) and counts the started activities, so
 * that the splash knows whether the app is in the foreground. A login the backend no longer knows
 * (LoginInvalidEvent) drops the stored identity, so the next config load signs the user up again.
 */
public class AppBuildConfig extends Application {

    public static AppBuildConfig instance;
    public static AppBuildConfig app;
    public static Context appContext;
    public static Context context;
    public static AppViewModel appViewModel;
    /** The app again, under the names some callers pass as a Context. */
    public static AppBuildConfig appConfig;
    public static AppBuildConfig config;
    public static AppBuildConfig shuajuPage;
    public static AppBuildConfig channel;

    /** Whether a full-screen ad is on screen now. */
    public boolean isShowingAd;

    /**
     * Started minus stopped activities; when one screen opens another, the new one starts before
     * the old one stops, so the count goes 1, 2, 1 and never passes through 0.
     */
    private int startedActivities;
    private boolean splashShowing;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app = this;
        appContext = this;
        context = this;
        appViewModel = new AppViewModel();
        appConfig = this;
        config = this;
        shuajuPage = this;
        channel = this;
        // onLoginInvalid receives only the LoginInvalidEvent posts made after this registration.
        EventBus.getDefault().register(this);
        VideoPlayerConfig.Companion.initPlayer(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing the last activity also resets AppManager's exit flag.
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }

    @Subscribe
    public void onLoginInvalid(LoginInvalidEvent event) {
        // Drops the ads held by AdCacheManager when the login becomes invalid.
        AdCacheManager.getInstance().clear();
    }

    /** Whether the user agreed to the privacy terms on the agreement screen. */
    public boolean isPrivacyAgreed() {
        return LocalStorage.getBoolean("KEY_PRIVACY_AGREED", false);
    }

    /** Whether the splash ad is turned off while a splash is already on screen. */
    public boolean isSplashDisabled() {
        // Returns the flag set by setSplashShowing; it starts false and nothing else in this class
        // changes it.
        return splashShowing;
    }

    public boolean isInForeground() {
        // Example: the app counts as in the foreground at count 1 and in the background at 0,
        // after the last visible activity has stopped.
        return startedActivities > 0;
    }

    /** Whether the app is on its way out (AppManager.exitApp has run). */
    public boolean shouldExit() {
        return AppManager.getInstance().isExiting();
    }

    public void setSplashShowing(boolean showing) {
        splashShowing = showing;
    }

    public static boolean isDebug() {
        return BuildFlags.isDebug;
    }

    public boolean isDebugMode() {
        return BuildFlags.isDebug;
    }

    public boolean isVip() {
        return VipHelper.isVip();
    }

    /** Members see no ads. */
    public boolean isHideAd() {
        // Same answer as isVip, and isVioAd returns this again, so all three change together.
        return VipHelper.isVip();
    }

    public boolean isVioAd() {
        return isHideAd();
    }

    public LayoutInflater getLayoutInflater() {
        // Inflates with the application context, so views take the app's theme rather than an
        // activity's.
        return LayoutInflater.from(this);
    }
}
