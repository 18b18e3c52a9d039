/*
 * One instance, reached through a field and two getters, logs every event and page call under the
 * StatTracker tag, and the context is never read. The many names forward to track, onShow and
 * onHide. The exception is onEvent with a value, which logs the value too.
 */
package unnamed;

import android.util.Log;

/** Stand-in for the analytics service: events go to the log. */
public class StatTracker {
    private static final StatTracker INSTANCE = new StatTracker();

    public static final StatTracker instance = INSTANCE;

    public static StatTracker getInstance() {
        return INSTANCE;
    }

    public static StatTracker instance() {
        return INSTANCE;
    }

    /**
     * The log line is the event id alone.
     */
    public void track(Object context, String eventId) {
        Log.i("StatTracker", eventId);
    }

    public void trackEvent(Object context, String eventId) {
        track(context, eventId);
    }

    public void onEvent(Object context, String eventId) {
        track(context, eventId);
    }

    /**
     * For example, onEvent(ctx, "open", "3") logs "open 3".
     */
    public void onEvent(Object context, String eventId, String value) {
        Log.i("StatTracker", eventId + " " + value);
    }

    public void onShow(Object context, String pageId) {
        Log.i("StatTracker", "show " + pageId);
    }

    public void onHide(Object context, String pageId) {
        Log.i("StatTracker", "hide " + pageId);
    }

    public void onPageStart(Object context, String pageId) {
        onShow(context, pageId);
    }

    public void onPageEnd(Object context, String pageId) {
        onHide(context, pageId);
    }

    public void trackPageStart(Object context, String pageId) {
        onShow(context, pageId);
    }

    public void trackPageEnd(Object context, String pageId) {
        onHide(context, pageId);
    }
}
