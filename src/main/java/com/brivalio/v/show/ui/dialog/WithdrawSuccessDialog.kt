/*
 * Centered popup confirming a completed withdrawal. The static show() builds and displays it.
 * onCreate then binds the layout, styles it for WeChat (channel 1) or Alipay (any other value),
 * and writes the amount into an HTML tip line and a separately styled amount field. It also picks
 * the button image from rewardType. Both close actions in CloseHandler dismiss the popup and
 * report false to closeListener; the layout reaches them through the bound handler variable.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.widget.RoundBackgroundColorSpan
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogWithdrawSuccessBinding
import unnamed.DensityUtils
import unnamed.PopupHelper

/**
 * 提现到账弹窗
 *
 * @param amount        到账金额
 * @param rewardType    按钮样式类型
 * @param channel       提现渠道 1=微信，其他=支付宝
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessDialog(
    mActivity: Activity,
    private var amount: String?,
    private val rewardType: Int,
    private val channel: Int,
    private val closeListener: (Boolean) -> Unit
) : BaseCenterPopup(mActivity) {

    /**
     * Null until onCreate binds the inflated view; every later use goes through ?., so a failed
     * bind leaves the views untouched instead of throwing.
     */
    private var binding: DialogWithdrawSuccessBinding? = null

    companion object {
        @JvmStatic
        fun show(
            mActivity: Activity,
            amount: String?,
            rewardType: Int,
            channel: Int,
            closeListener: (Boolean) -> Unit
        ) {
            val builder = PopupHelper.createBuilder(mActivity)
            builder.maxHeight(DensityUtils.getPopupOption(mActivity))
            val dialog = WithdrawSuccessDialog(mActivity, amount, rewardType, channel) {
                closeListener(it)
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Both handlers do the same thing: they dismiss first, then report false, so the listener
     * never receives true from these buttons.
     */
    inner class CloseHandler {
        fun onCloseClick() {
            dismiss()
            closeListener.invoke(false)
        }

        fun onCancelClick() {
            dismiss()
            closeListener.invoke(false)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化数据绑定
        binding = DataBindingUtil.bind<DialogWithdrawSuccessBinding>(popupImplView)

        // 金额为 0 时显示 0.00
        if (TextUtils.equals(amount, "0")) {
            // Only the exact string "0" is normalized; values such as "0.0" or "5" are shown as
            // given, which changes how many spans applyAmountStyle adds.
            amount = "0.00"
        }

        // Local read-only copy of the nullable field, so the code below works on one value that
        // cannot change between checks.
        val binding = binding

        // 加载底部广告
        loadBottomAd(binding?.adContainer, BottomADParam(true, "支付宝提现成功弹窗底部", ""))
        binding?.apply {
            // 设置点击事件处理器
            handler = CloseHandler()

            // 设置对应渠道的 UI
            if (channel == 1) {  // 微信
                // Channel 1 selects the WeChat background, label, color and icon; every other
                // value, including 0 or unknown codes, falls to the Alipay set below.
                bgLayout.setBackgroundResource(R.drawable.bg_wechat_withdraw)
                tvChannel.text = "微信提现"
                tvChannel.setTextColor(Color.parseColor("#2FC422"))
                ivChannelIcon.setImageResource(R.mipmap.icon_withdraw_wechat)
            } else {  // 支付宝
                bgLayout.setBackgroundResource(R.drawable.bg_alipay_withdraw)
                tvChannel.text = "支付宝提现"
                tvChannel.setTextColor(Color.parseColor("#1A8EFB"))
                ivChannelIcon.setImageResource(R.mipmap.icon_withdraw_alipay)
            }

            // 设置提现金额文本
            tvSuccessTip.text = Html.fromHtml("恭喜成功提现<font color='#FEDC32'>${amount}元</font>", 0)

            // 设置按钮图标
            ivButton.setImageResource(
                when (rewardType) {
                    // rewardType 2 and 3 share one image; any value outside 1 to 4 gets the
                    // reminder image.
                    1 -> R.mipmap.btn_tomorrow_take     // 明天领
                    2, 3 -> R.mipmap.btn_take_jxtx
                    4 -> R.mipmap.btn_continue_earn     // 继续赚钱
                    else -> R.mipmap.btn_alert_tomorrow // 明天提醒
                }
            )
        }

        // 应用金额文字样式
        applyAmountStyle()
    }

    /**
     * 给金额数字加上圆角背景
     */
    private fun applyAmountStyle() {
        // Spans go on this copy of amount, and the result replaces tvAmount's text; the tip line
        // above keeps the plain HTML version.
        val ssb = SpannableString(amount)
        // len drives all three span ranges: for "12.50" (length 5) they cover indices 1, 3 and 4,
        // the digits 2, 5 and 0, leaving the dot at index 2 and the leading 1 plain; for "0.00"
        // they cover indices 0, 2 and 3.
        val len = ssb.length

        // 根据渠道选择背景颜色
        val bgColor = context.getColor(
            if (channel == 1) R.color.color_22AC1A else R.color.color_0077E6
        )

        val paddingH = DensityUtils.dp(24)
        val paddingV = DensityUtils.dp(4)
        val radius = DensityUtils.dp(3)

        // 给末尾的数字加圆角背景（跳过倒数第三位的小数点）
        if (len >= 4)ssb.setSpan(
            RoundBackgroundColorSpan(
                bgColor = bgColor,
                bgRadius = radius,
                width = paddingH,
                gap = paddingV
            ),
            len - 4,
            len - 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Each length check keeps its start index from going negative: with "5" only the last span
        // applies, with "10" the last two, and from length 4 all three.
        if (len >= 2) ssb.setSpan(
            RoundBackgroundColorSpan(
                bgColor = bgColor,
                bgRadius = radius,
                width = paddingH,
                gap = paddingV
            ),
            len - 2,
            len - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (len >= 1) ssb.setSpan(
            RoundBackgroundColorSpan(
                bgColor = bgColor,
                bgRadius = radius,
                width = paddingH,
                gap = paddingV
            ),
            len - 1,
            len,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // If binding is null, the styled text is dropped and tvAmount keeps its layout default.
        binding?.tvAmount?.text = ssb
    }
}
