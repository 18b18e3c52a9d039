package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler. */
final class HandlerProvider {
    private static Handler handler;

    static synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
