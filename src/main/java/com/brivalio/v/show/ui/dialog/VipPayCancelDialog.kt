/*
 * onCreate picks the message: the drama-specific text only when vipFlag is 1 and dramaName is not
 * empty, otherwise the general membership text. It then wires the two buttons.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.widget.TextView
import com.brivalio.v.show.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.OneArgCallback

/**
 * Shown when a payment was cancelled: asks the user to stay. "继续开通" dismisses and calls back
 * with vipFlag (1 = the single-drama plan) so the caller pays again; "残忍离开" only dismisses.
 */
class VipPayCancelDialog(
    context: Context,
    private val vipFlag: Int,
    private val dramaName: String,
    private val callback: OneArgCallback<Int, Unit>
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_vip_pay_cancel

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_pay_cancel_content).text =
            if (vipFlag == 1 && dramaName.isNotEmpty()) "《$dramaName》后面的剧情更精彩，\n开通后立即解锁全集"
            else "开通会员即可免广告畅看全部短剧"
        findViewById<TextView>(R.id.btn_pay_cancel_retry).setOnClickListener {
            // Dismisses first, then passes vipFlag on unchanged, whichever message was shown.
            dismiss()
            callback.invoke(vipFlag)
        }
        findViewById<TextView>(R.id.btn_pay_cancel_leave).setOnClickListener { dismiss() }
    }
}
