/*
 * Fans analytics calls out to three reporters and forwards success and error results to an
 * optional listener. Each reporter is built with this object as its sink. The session id is read
 * once from AdCacheManager at construction and attached to every detailed event.
 */
package unnamed;

import android.app.Activity;

public class AnalyticsReporter implements ResultListener<Object>, EventSink<Object>
{
    private ResultListener listener;
    private LogReporter logReporter;
    private ErrorReporter errorReporter;
    private final EventReporter eventReporter;
    private final String sessionId;

    public AnalyticsReporter(Activity activity, ResultListener listener) {
        this.listener = listener;
        eventReporter = new EventReporter(this);
        logReporter = new LogReporter(this);
        errorReporter = new ErrorReporter(this);
        this.sessionId = AdCacheManager.getInstance().getSessionId();
    }

    /**
     * Results are forwarded only when a listener was supplied, so a null listener silently drops
     * them.
     */
    @Override
    public void onSuccess(Object result, int code) {
        if (listener != null) {
            listener.onSuccess(result, code);
        }
    }

    @Override
    public void onError(String message, int code) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }

    public void flush(){
        if (errorReporter != null) {
            errorReporter.flush();
        }
    }

    public void logErrorEvent(String tag, String message)
    {
        if (errorReporter != null)
        {
            errorReporter.logErrorEvent(tag, message);
        }
    }

    public void logEvent(String tag, String message) {
        if (logReporter != null)
        {
            logReporter.logEvent(tag, message);
        }
    }

    /**
     * Detailed events carry the session id captured in the constructor, not one looked up again on
     * each call.
     */
    public void logDetailedEvent(String name, String tag, String message, String property, String data) {
        if (eventReporter != null)
        {
            eventReporter.logDetailedEvent(sessionId, name, tag, message, property, data);
        }
    }
}
