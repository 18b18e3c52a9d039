/*
 * Meant to be called from an activity's onResume; ActivityUtils does the status bar work.
 */
package unnamed

import android.app.Activity

/** What a page does when it comes back to the front: its status bar style is applied again. */
object PageHelper {
    fun onResume(activity: Activity) = ActivityUtils.resumeStatusBar(activity)
}
