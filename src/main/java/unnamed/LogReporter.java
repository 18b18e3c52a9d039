/*
 * Writes each plain event at info level under the given tag, unchanged.
 */
package unnamed;

import android.util.Log;

/** Writes the reporter's plain events to the log. */
class LogReporter {
    private final AnalyticsReporter owner;

    LogReporter(AnalyticsReporter owner) {
        this.owner = owner;
    }

    void logEvent(String tag, String message) {
        Log.i(tag, message);
    }
}
