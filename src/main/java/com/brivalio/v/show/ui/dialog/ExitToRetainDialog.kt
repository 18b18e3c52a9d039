/*
 * A confirm popup: show() builds and shows a separate XPopup confirm dialog with the
 * dialog_exit_to_retain layout, and confirming dismisses this view and then runs the callback.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R

@SuppressLint("ViewConstructor")
class ExitToRetainDialog(
    context: FragmentActivity,
    private val title: String,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    /**
     * Returns the newly built confirm popup, not this view, so callers that dismiss the returned
     * value close that popup.
     */
    override fun show(): BasePopupView {
        return XPopup.Builder(context)
            .asConfirm(title, "", "", "", { onConfirmClicked() }, null, false, R.layout.dialog_exit_to_retain)
            .show()
    }

    private fun onConfirmClicked() {
        dismiss()
        confirmCallback()
    }
}
