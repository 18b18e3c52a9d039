/*
 * Builds one info line per event. For example, session s1, name play, message ok, property ep and
 * data 3 give "[s1] play: ok ep=3".
 */
package unnamed;

import android.util.Log;

/** Writes the reporter's detailed events, tagged with the session, to the log. */
class EventReporter {
    private final AnalyticsReporter owner;

    EventReporter(AnalyticsReporter owner) {
        this.owner = owner;
    }

    void logDetailedEvent(String sessionId, String name, String tag, String message, String property, String data) {
        Log.i(tag, "[" + sessionId + "] " + name + ": " + message + " " + property + "=" + data);
    }
}
