/*
 * Shows a cancel-or-confirm alert. The negative button only closes it. Confirming writes
 * KEY_SHOW_GUIDE as true and KEY_PRIVACY_AGREED as false through LocalStorage and then calls
 * exitApp, so both flags are written before the app leaves.
 */
package com.garrilix.common.destroy

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.garrilix.common.app.AppManager
import unnamed.LocalStorage

/** Withdraws the privacy consent after a confirmation: the agreement shows again and the app leaves. */
object RecallAuthDialog {
    @JvmStatic
    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("撤回授权")
            .setMessage("撤回后将无法继续使用本应用，下次打开需重新同意用户协议与隐私政策。")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定撤回") { _, _ ->
                LocalStorage.putBoolean("KEY_SHOW_GUIDE", true)
                LocalStorage.putBoolean("KEY_PRIVACY_AGREED", false)
                AppManager.getInstance().exitApp()
            }
            .show()
    }
}
