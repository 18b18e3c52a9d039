/*
 * Delivers main-looper messages to a listener without keeping it reachable: once the listener is
 * collected, messages are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/** A main-thread Handler that hands its messages to a listener it holds weakly. */
public class WeakHandler extends Handler {

    public interface RtaResultListener {
        void handleMsg(Message msg);
    }

    /**
     * Held weakly so that queued or delayed messages do not keep the listener alive.
     */
    private final WeakReference<RtaResultListener> listener;

    public WeakHandler(RtaResultListener listener) {
        super(Looper.getMainLooper());
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Read once into a local so that the null check and the call use the same referent.
        RtaResultListener l = listener.get();
        if (l != null) {
            l.handleMsg(msg);
        }
    }
}
