/*
 * Finds the Activity behind a view by walking its context chain.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** The activity a view is shown in. */
object ViewContextUtils {
    fun findActivity(view: View): Activity? {
        var context = view.context
        // Each ContextWrapper is unwrapped through baseContext; reaching a plain Context before
        // any Activity gives null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
