package unnamed;

import android.util.Log;

/** Stand-in for the analytics service: events go to the log. */
public class StatTracker {
    private static final StatTracker INSTANCE = new StatTracker();

    public static StatTracker instance() {
        return INSTANCE;
    }

    public void track(Object context, String eventId) {
        Log.i("StatTracker", eventId);
    }
}
