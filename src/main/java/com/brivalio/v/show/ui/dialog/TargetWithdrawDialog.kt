/*
 * show creates the popup, registers it with PopupHelper's builder and shows it. onCreate binds the
 * layout, wires the close and withdraw buttons, and starts loading the withdraw info. The first
 * userGoldList entry becomes tier, and its money is shown. withdraw submits that tier and ends in
 * either onWithdraw or onClose, dismissing the popup in both cases.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogTargetWithdrawBinding
import unnamed.PopupHelper
import unnamed.ToastUtils2

/**
 * 支付宝RTA目标用户极速提现弹窗: offers the smallest cash tier of the withdraw tab and withdraws it
 * to Alipay. onWithdraw gets the amount paid out ("0.30"); closing or a failed withdrawal calls onClose.
 */
@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    mActivity: Activity,
    private val onWithdraw: (String) -> Unit,
    private val onClose: () -> Unit
) : BaseCenterPopup(mActivity) {

    /**
     * Null until the withdraw info arrives, and it stays null if userGoldList is empty.
     */
    private var tier: RedPaperModel.Result.LList.UserGold? = null

    companion object {
        @JvmStatic
        fun show(mActivity: Activity, onWithdraw: (String) -> Unit, onClose: () -> Unit) {
            val dialog = TargetWithdrawDialog(mActivity, onWithdraw, onClose)
            PopupHelper.createBuilder(mActivity).asCustom(dialog)
            dialog.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_target_withdraw
    }

    override fun onCreate() {
        super.onCreate()
        // Without a data binding on the view, onCreate returns early and no button gets a
        // listener.
        val binding = DataBindingUtil.bind<DialogTargetWithdrawBinding>(popupImplView) ?: return
        binding.ivTargetClose.setOnClickListener {
            dismiss()
            onClose()
        }
        binding.btnTargetWithdraw.setOnClickListener { withdraw() }
        QdRequest().loadWithdrawInfo(RequestManagerFailKT({ result ->
            tier = result.lList.userGoldList.firstOrNull()
            // With no tier the amount reads 0.0.
            binding.tvTargetMoney.text = "恭喜获得支付宝极速提现资格\n可立即提现${tier?.money ?: 0.0}元"
        }))
    }

    /** Withdraws the offered tier to Alipay (tab "1" cash, payType "2" Alipay). */
    private fun withdraw() {
        // A tap before the info loads, or when there is no tier, is ignored and leaves the popup
        // open.
        val tier = tier ?: return
        QdRequest().submitDeposit("1", tier.withdrawId, "2", tier.type, RequestManagerFailKT({
            dismiss()
            // Formats the money returned by the withdrawal response to two decimals, not the money
            // of the offered tier.
            onWithdraw(String.format("%.2f", it.money))
        }, {
            // On failure the error message appears as a toast, and the popup closes with onClose,
            // just as the close icon does.
            ToastUtils2.showToast(it.errMsg)
            dismiss()
            onClose()
        }))
    }
}
