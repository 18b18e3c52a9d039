/*
 * Shows a full-screen payout popup that counts the amount up from zero, themes itself by payout
 * type and reports the user's choice through a callback. Callers normally use the companion show,
 * which builds the popup through PopupHelper and passes the shared companion result on to the
 * caller's callback. onCreate binds the layout and applies the type theme before it fills the
 * title and button. It then picks the flip step and number format from the parsed amount and may
 * load a bottom ad. A button click reports 0 (close) or 1 (confirm) and blocks the later dismiss
 * report; any other dismissal reports 2.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.hjq.shape.layout.ShapeConstraintLayout
import com.garrilix.ad.msdk.presenter.SplashPreloader
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.widget.NumberFlipView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogMakePaymentBinding
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigHolder
import unnamed.PopupHelper
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    context: Context,
    private val amount: String,
    private val type: Int = 0,
    private val desc: String = "",
    private val moduleType: String,
    private val showAd: Boolean,
    private val buttonType: Int? = 1,
    private val highlight: Boolean? = false,
    private val buttonText: String? = "",
    private val hideClose: Boolean? = false,
    private var callback: (Int) -> Unit
) : FullScreenPopupView(context) {
    /**
     * Used only to pass highlight into the layout's binding; every other view is looked up with
     * findViewById.
     */
    private var binding: DialogMakePaymentBinding? = null

    /**
     * Written into layTitleTv in onCreate and never changed, so every popup shows the same title.
     */
    private var titleText: String = "你已获得打款"

    /**
     * Set by either button before dismiss() so that onDismiss, which runs afterwards, does not
     * send a second result of 2.
     */
    private var clickReported = false

    companion object {
        /**
         * Shared by every instance, not kept per popup. It holds the last outcome (0 close, 1
         * confirm, 2 other dismissal) and stays -1 until the first one.
         */
        private var result: Int = -1  // 记录弹窗点击结果

        /**
         * 快速显示弹窗
         * @param activity 上下文
         * @param amount 提现金额
         * @param type 0 支付宝 1微信
         * @param desc 描述内容
         * @param callback 点击回调
         */
        fun show(
            activity: Activity,
            amount: String,
            type: Int = 0,
            desc: String = "",
            moduleType: String,
            showAd: Boolean,
            buttonType: Int? = 1,
            highlight: Boolean? = false,
            buttonText: String? = "",
            hideClose: Boolean? = false,
            callback: (Int) -> Unit
        ) {
            // A destroyed activity gets no popup, so the caller's callback is never invoked.
            if(activity.isDestroyed) return
            PopupHelper.createBuilder(activity)
                .maxWidth(DensityUtils.getScreenWidth(activity))
                .maxHeight(DensityUtils.getScreenHeight(activity))
                .asCustom(MakePaymentDialog(
                    context = activity,
                    amount = amount,
                    type = type,
                    desc = desc,
                    moduleType = moduleType,
                    showAd = showAd,
                    buttonType = buttonType,
                    highlight = highlight,
                    buttonText = buttonText,
                    hideClose = hideClose
                ) {
                    // The Int the instance passes is ignored, and the static result is read
                    // instead; the instance sets that value just before it invokes this lambda, so
                    // both agree.
                    callback.invoke(result)
                }).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_payment
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onDismiss() {
        super.onDismiss()
        // Result 2 marks a dismissal that was not a close or confirm click; after a button click
        // the result has already been reported, so nothing more is sent.
        if (clickReported) return
        // Stored in the shared result before the callback runs because the companion wrapper reads
        // that field, not the argument.
        result = 2
        callback.invoke(result)
    }

    @SuppressLint("CutPasteId")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogMakePaymentBinding>(popupImplView)?.apply {
            this.highlight = this@MakePaymentDialog.highlight
        }

        // The theme goes on first, and the title text and button text are set afterwards over the
        // themed views.
        setType(type)
        val titleView = findViewById<ImageView>(R.id.titleView)
        val layTitleTv = findViewById<TextView>(R.id.layTitleTv)
        val openIv = findViewById<TextView>(R.id.openIv)
        val descTv = findViewById<TextView>(R.id.descTv)
        val closeIv = findViewById<View>(R.id.closeIv)
        layTitleTv.text = titleText
        // buttonType null or 1 keeps the button text from the layout. -1 shows the caller's
        // buttonText, and 2 and 3 use fixed labels and hide descTv.
        when (buttonType) {
            -1 -> {
                openIv.text = buttonText
            }
            2 -> {
                titleView.setImageResource(R.drawable.ic_all_withdraw_title)
                openIv.text = "继续赚钱"
                descTv.gone()
            }
            3 -> {
                openIv.text = "再领一个"
                descTv.gone()
            }
        }

        // A null hideClose counts as false, so the close button stays visible.
        closeIv.visibility = if (hideClose == true) View.GONE else View.VISIBLE
        val layAmountTv = findViewById<NumberFlipView>(R.id.layAmountTv)
        // An amount that does not parse as a number counts up to 0.
        val amountValue = amount.toFloatOrNull() ?: 0f
        var interval = 0.05f
        // Raises the step by whole units until the amount is under 30 steps. For example, 0.3
        // keeps 0.05 (6 steps), 10 stops at 1.05 (about 9.5), and 100 goes 1.05, 2.05, 3.05 and
        // stops at 4.05 (about 24.7).
        while (amountValue / interval >= 30f) {
            interval += 1f
        }
        // Whole amounts of 100 or more show no decimals ("%.0f" for 150), and everything else
        // shows two, including 150.5 and whole amounts under 100 such as 50.
        val format = if (amountValue >= 100f && amountValue - amountValue.toInt() == 0f) "%.0f" else "%.2f"
        if(amount.split(".").size >= 2){
            layAmountTv.setText(0f, amountValue, 1000, interval, format)
        }else{
            layAmountTv.setText(0f, amountValue, 1000, interval, format)
        }
        // 点击取消
        closeIv.setOnClickListener {
            clickReported = true
            result = 0
            callback.invoke(result)
            dismiss()
        }
        // 点击确认
        openIv.setOnClickListener {
            clickReported = true
            result = 1
            callback.invoke(result)
            dismiss()
        }

        if (TextUtils.isEmpty(desc)) {
            descTv.visibility = View.GONE
        } else {
            descTv.visibility = View.VISIBLE
            descTv.text = desc
        }
        descTv.visibility = if ((amount.toFloatOrNull() ?: 0f) >= 1f) View.VISIBLE else View.GONE

        // The ad needs both the caller's showAd flag and the remote config switch.
        if(showAd){
            if (AppConfigHolder.mAppConfigBean.isDialog_bottom_ad_switch()) {
                loadAd(getRootView())
            }
        }
    }

    /**
     * 设置内容
     */
    private fun setType(type: Int) {
        if (type == 1) {
            // 微信
            val subContentLay = findViewById<ShapeConstraintLayout>(R.id.subContentLay)
            val mShapeDrawableBuilder = subContentLay.getShapeDrawableBuilder()
            mShapeDrawableBuilder.setSolidColor(Color.parseColor("#38C622"))
            mShapeDrawableBuilder.setStrokeColor(Color.parseColor("#128400"))
            mShapeDrawableBuilder.intoBackground()
            findViewById<TextView>(R.id.openIv).setBackgroundResource(R.drawable.bg_38c622_radius_23)
            findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#38C622"))
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_wx_big)
            findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff17aa33_radius_6)
        } else {
            // 支付宝
            val subContentLay = findViewById<ShapeConstraintLayout>(R.id.subContentLay)
            val mShapeDrawableBuilder = subContentLay.getShapeDrawableBuilder()
            mShapeDrawableBuilder.setSolidColor(Color.parseColor("#1576FB"))
            mShapeDrawableBuilder.setStrokeColor(Color.parseColor("#0055A5"))
            mShapeDrawableBuilder.intoBackground()
            findViewById<TextView>(R.id.openIv).setBackgroundResource(R.drawable.bg_1576fb_radius_23)
            findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#1A8EFB"))
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_zhifubao)
            findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff55adff_radius_6)
        }
    }

    /**
     *  加载广告
     */
    private fun loadAd(view: View) {
        // A layout without the ad container simply shows no ad.
        val adContainerFly = view.findViewById<FrameLayout>(R.id.adContainerFly) ?: return
        if (AppBuildConfig.isDebug()) {
            // Debug builds load no ad, and INVISIBLE rather than GONE keeps the container's space
            // in the layout.
            adContainerFly.setVisibility(View.INVISIBLE)
            return
        }
        // The preloader needs an Activity, so a popup built on any other Context shows no ad.
        if (context is Activity){
            SplashPreloader.getInstance(context as Activity).apply {
                setAdParams(true, moduleType, "")
                this.showAd(context as Activity, adContainerFly)
            }
        }
    }
}
