/*
 * Text toasts all go through the app context, so they need no activity, and null text shows as
 * empty. showShort, show, showError and showWarning are the same short toast, and showLongToast is
 * the long one. The instance property hands Java callers the object itself.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.garrilix.common.app.AppBuildConfig

/** Toasts: plain text, or a custom view in the middle of the screen. */
object ToastUtils2 {
    /** For callers that reach the toasts through an instance. */
    @JvmStatic
    val instance: ToastUtils2
        get() = this

    @JvmStatic
    fun showToast(msg: String?) = Toast.makeText(AppBuildConfig.appContext, msg.orEmpty(), Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showShort(msg: String?) = showToast(msg)

    @JvmStatic
    fun show(msg: String?) = showToast(msg)

    @JvmStatic
    fun showError(msg: String?) = showToast(msg)

    @JvmStatic
    fun showWarning(msg: String?) = showToast(msg)

    @JvmStatic
    fun showLongToast(msg: String?) = Toast.makeText(AppBuildConfig.appContext, msg.orEmpty(), Toast.LENGTH_LONG).show()

    /** The activity is not needed: the toast is shown on the app context. */
    @JvmStatic
    fun showMessage(msg: String?, activity: Activity?) = showToast(msg)

    @JvmStatic
    @Suppress("DEPRECATION")
    fun showCustomView(activity: Activity, view: View) {
        // Here the activity is the toast's context, and the view is shown as given.
        val toast = Toast(activity)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        // Centred with no offset in either direction.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
