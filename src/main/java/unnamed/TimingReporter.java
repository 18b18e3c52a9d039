/*
 * Writes one debug line with the tick's uptime under the PeriodicTicker tag.
 */
package unnamed;

import android.util.Log;

/** Logs when a tick ran. */
final class TimingReporter {
    static void report(long uptimeMillis) {
        Log.d("PeriodicTicker", "tick at " + uptimeMillis);
    }
}
