/*
 * A centred popup inflated from dialog_pay_bind, with all of its wiring done in onCreate. The
 * views are looked up by id, so those ids must exist in that layout or the calls on them throw.
 */
package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.brivalio.v.show.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks to bind the withdraw account first. bindType 2 is Alipay, 1 WeChat; "去绑定" dismisses and
 * calls back with bindType, the close icon dismisses and calls closeCallback.
 */
@SuppressLint("ViewConstructor")
class PayBindDialog(
    context: Context,
    private val bindType: Int,
    private val callback: (Int) -> Unit,
    private val closeCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_bind

    override fun onCreate() {
        super.onCreate()
        // Only 2 selects the Alipay text; 1 and any other value show the WeChat one.
        findViewById<TextView>(R.id.tv_pay_bind_content).setText(
            if (bindType == 2) R.string.area8_pay_bind_alipay else R.string.area8_pay_bind_wx
        )
        findViewById<TextView>(R.id.btn_pay_bind).setOnClickListener {
            dismiss()
            callback(bindType)
        }
        findViewById<android.view.View>(R.id.iv_pay_bind_close).setOnClickListener {
            dismiss()
            closeCallback()
        }
    }
}
