/*
 * A Dialog whose cancelability is fixed at construction and whose window background is
 * transparent, so only the view passed to setContent shows; each setContent call replaces the
 * previous content.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/** The plain dialog the withdraw screens put their "security check" content in. */
class VerifyDialog(activity: Activity, cancelable: Boolean) : Dialog(activity) {
    init {
        setCancelable(cancelable)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setContent(view: View) {
        setContentView(view)
    }
}
