/*
 * Static ad-event hooks. They write each event to the Android log and, for the traffic group,
 * always answer through the callback.
 */
package com.garrilix.ad.msdk;

import android.content.Context;
import android.util.Log;

import unnamed.HandlerUtil;

/** Reports ad events and hands the config's traffic group to the ad SDK (stand-in: the log). */
public class AdEventReporter {

    public interface NextCallback {
        void next(int code, String msg);
    }

    public static void reportEvent(Context context, Object event, boolean success) {
        Log.i("AdEventReporter", "event " + event + " success=" + success);
    }

    /** Sets the traffic group, then calls next on the main thread, whatever the outcome. */
    public static void reportLiuliang(Context context, String groupKey, String groupValue, NextCallback next, boolean force) {
        Log.i("AdEventReporter", "traffic group " + groupKey + "=" + groupValue);
        // next always gets code 0 and "ok". It is posted through HandlerUtil rather than called
        // inline, and context and force are not read.
        HandlerUtil.post(() -> next.next(0, "ok"));
    }
}
