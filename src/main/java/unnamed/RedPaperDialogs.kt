/*
 * One shared instance passes both steps to OneKeyLogin: showAuthTip readies the one-key check and
 * showPhoneAuth runs it. A null activity is handed on as it is.
 */
package unnamed

import android.app.Activity

/** The phone checks of the red-packet withdrawal: the authorisation tip and the one-key check. */
class RedPaperDialogs private constructor() {
    /** Gets the one-key check ready; the permission state does not change what the stand-in does. */
    fun showAuthTip(activity: Activity?, permissionRequested: Boolean) {
        OneKeyLogin.instance.preLogin(activity)
    }

    fun showPhoneAuth(activity: Activity?) {
        OneKeyLogin.instance.login(activity, true)
    }

    companion object {
        private val INSTANCE = RedPaperDialogs()

        @JvmStatic
        fun get() = INSTANCE
    }
}
