/*
 * Runs one self-reposting task on a background handler thread that, every 5000 ms, passes the
 * current time to each registered listener. The first accepted listener starts that chain, and if
 * a tick hits OutOfMemoryError the chain stops and the next add restarts it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimeEventDispatcher {

    private static long intervalMillis = 5000L;
    private volatile boolean running = true;
    /**
     * compareAndSet lets only one concurrent add post the task.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            try {
                // The time is read once per listener, so listeners in one tick may see slightly
                // different values.
                for (TimeEventListener listener : listeners)
                    listener.onTimeEvent(System.currentTimeMillis());
                // reschedule itself for the next tick
                if (running)
                    handlerThread.postDelayed(this, intervalMillis);
            } catch (OutOfMemoryError e) {
                // The chain ends here, so the next add starts it again.
                started.set(false);
            }
        }
    };
    /**
     * Copy-on-write lets a tick iterate while other threads add, and a duplicate listener is
     * ignored.
     */
    CopyOnWriteArraySet<TimeEventListener> listeners = new CopyOnWriteArraySet<>();
    private HandlerThread handlerThread = new HandlerThread("LogSendManager-Thread");


    public static TimeEventDispatcher getInstance() {
        return SingletonHolder.instance;
    }

    public void addListener(TimeEventListener listener) {

        if(null == listener){
            return;
        }
        try {
            listeners.add(listener);
            if (running && started.compareAndSet(false, true)) {
                // The first add starts the single repeating chain; later adds join that chain.
                handlerThread.post(task);
            }
        } catch (Throwable t) {
        }
    }

    private TimeEventDispatcher() {
        handlerThread.start();
    }

    private static final class SingletonHolder {
        static final TimeEventDispatcher instance = new TimeEventDispatcher();
    }

}
