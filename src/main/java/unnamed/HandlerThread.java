/*
 * Wraps an Android HandlerThread. start launches it and builds the Handler on its looper, so start
 * must come before post or postDelayed, which otherwise find no handler.
 */
package unnamed;

import android.os.Handler;

/** A named background thread with its own looper, posted to like a Handler. */
class HandlerThread {
    private final android.os.HandlerThread thread;
    private Handler handler;

    HandlerThread(String name) {
        thread = new android.os.HandlerThread(name);
    }

    void start() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
