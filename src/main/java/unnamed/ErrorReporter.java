/*
 * Buffers error events as tag and message pairs, in arrival order, until flush writes each one
 * with Log.e and empties the buffer. Both methods lock the instance, so an event added during a
 * flush waits for the flush to end.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Collects the reporter's error events and writes them to the log on flush. */
class ErrorReporter {
    private final AnalyticsReporter owner;
    private final List<String[]> pending = new ArrayList<>();

    ErrorReporter(AnalyticsReporter owner) {
        this.owner = owner;
    }

    synchronized void logErrorEvent(String tag, String message) {
        pending.add(new String[]{tag, message});
    }

    synchronized void flush() {
        for (String[] event : pending) {
            Log.e(event[0], event[1]);
        }
        pending.clear();
    }
}
