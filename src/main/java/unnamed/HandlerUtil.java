/*
 * Keeps one main-looper Handler for posting UI work and one single-thread executor for background
 * work, both made when the class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Posts work to the main thread, or runs it on a background thread. */
public class HandlerUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * There is one worker, so runOnIo tasks run one at a time, in the order they were submitted.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static Handler getHandler() {
        return MAIN;
    }

    /** Runs the task now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable task) {
        // Comparing the calling thread's looper with the main one decides the case. myLooper is
        // null on a thread without a looper, so such callers post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnMain(Runnable task) {
        runOnUiThread(task);
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        // This always posts, even when called from the main thread.
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runOnIo(Runnable task) {
        IO.execute(task);
    }
}
