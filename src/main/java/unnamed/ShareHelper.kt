/*
 * One shared instance sends the code as plain text through a chooser, so the user picks the app.
 */
package unnamed

import android.app.Activity
import android.content.Intent

/** Shares the user's invite code through the system share sheet. */
class ShareHelper private constructor() {
    fun share(code: String?, activity: Activity?) {
        // With no code or no activity, nothing is shared and no chooser appears.
        if (code.isNullOrEmpty() || activity == null) return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code)
        activity.startActivity(Intent.createChooser(send, null))
    }

    companion object {
        private val INSTANCE = ShareHelper()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
