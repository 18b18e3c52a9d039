/*
 * Base for the Robolectric tests: each test gets its own BackendServer, with RetrofitManager
 * pointed at it, and the helpers advance the main looper while the network threads run in real
 * time.
 */
package com.brivalio.v.show;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zzxy.httplibrary.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import standin.BackendServer;
import unnamed.AdCacheManager;
import unnamed.AppConfigHolder;
import unnamed.SplashViewCallback;

/** Runs each test against a fresh backend stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A new server for each test keeps state such as members and SMS codes from leaking
        // between tests.
        backend = new BackendServer(0);
        // Every request the app makes during the test goes to this server's URL.
        RetrofitManager.baseUrl = backend.url();
        // Robolectric's MediaPlayer plays any episode URL as a one-minute video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 10));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Loads the app config as the splash does, which signs a new user up. */
    protected static void loadConfig() {
        // Clearing the uid first makes the poll below wait for the new sign-up rather than pass on
        // an earlier uid.
        AdCacheManager.getInstance().setUid("");
        new AppConfigHolder(new SplashViewCallback() {
            @Override
            public void onLiuliangRequest(int did, String userId) {
            }

            @Override
            public void onAdClose(String flag) {
            }
        }).load();
        // Waits up to 400 rounds of 10 ms of looper time.
        for (int i = 0; i < 400 && AdCacheManager.getInstance().getUid().isEmpty(); i++) idle(10);
    }

    /** Lets the main looper and the network run until the activity starts another, or time runs out. */
    protected static Intent waitForStart(Activity activity, long maxMillis) {
        // Checks every 50 ms of looper time and returns null if nothing has started within
        // maxMillis.
        for (long t = 0; t < maxMillis; t += 50) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            idle(50);
        }
        return null;
    }

    protected static void idle(long millis) {
        // idleFor moves the looper clock forward and runs due tasks without waiting in real time,
        // so the 5 ms sleep gives background network threads time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
