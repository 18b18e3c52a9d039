/*
 * Shows a centered confirmation popup for unsubscribing. Once onCreate binds the inflated layout,
 * confirm invokes the optional callback with the dialog, and reconsider dismisses it.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogUnsubscribeBinding

class UnsubscribeDialog(
    context: Context,
    var callback: ((UnsubscribeDialog) -> Unit)?
): CenterPopupView(context), View.OnClickListener {

    var _databing: DialogUnsubscribeBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_unsubscribe
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_confirm -> {
                // With a null callback, confirm does nothing, and the dialog stays open unless the
                // callback dismisses it.
                callback?.invoke(this)
            }
            R.id.btn_reconsider -> {
                dismiss()
            }
        }
    }

    /**
     * Reading this before onCreate sets the binding throws NullPointerException.
     */
    val databing
        get() = _databing!!

    override fun onCreate() {
        super.onCreate()
        _databing = DataBindingUtil.bind(popupImplView)
        databing.btnConfirm.setOnClickListener(this)
        databing.btnReconsider.setOnClickListener(this)
    }
}
