/*
 * Shows a centered member-discount popup whose text is built from config values and whose open
 * button pulses without end. Each button reports a code through the optional callback, which also
 * receives the dialog itself: 0 for close, 1 for "don't show again" and 2 for open. Close and
 * "don't show again" dismiss the popup before reporting, but open only reports, so the caller
 * decides whether to dismiss. Every show goes through VideoShowUtil's daily counters, and "don't
 * show again" bumps a separate counter.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.utils.VideoShowUtil
import unnamed.AppConfigHolder

class MemberSpikeDialog(

    context: Context,
    var memberDiscountRatio: String = AppConfigHolder.mAppConfigBean.getShort_play_config().member_discount_ratio,
    var vipMinPrice: String = AppConfigHolder.mAppConfigBean?.getShort_play_config()?.miao_sha_price ?: "",
    var callback: ((MemberSpikeDialog, Int) -> Unit)? = null
) : CenterPopupView(context), View.OnClickListener {
    /**
     * These lazy lookups first run in onCreate, after the layout from getImplLayoutId is in place.
     */
    private val ivDialogClose by lazy { findViewById<ImageView>(R.id.iv_dialog_close) }
    private val tvNoAgainTip by lazy { findViewById<TextView>(R.id.tv_no_again_tip) }
    private val btnOpen by lazy { findViewById<Button>(R.id.btn_open) }
    private val tvContent by lazy { findViewById<TextView>(R.id.tv_content) }
    private val layoutContent by lazy { findViewById<ShapeConstraintLayout>(R.id.layout_content) }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dialog_close -> {

                dismiss()
                callback?.invoke(this, 0)
            }
            R.id.tv_no_again_tip -> {
                dismiss()
                // Only the counter is bumped here, so any check that keeps the popup from showing
                // again has to read this key elsewhere.
                VideoShowUtil.incrementDailyCount("_NUM_NO_SHOW_AGAGIN")
                callback?.invoke(this, 1)
            }
            R.id.btn_open -> {
                // No dismiss here: the caller gets the dialog and must close it if needed.
                callback?.invoke(this, 2)
            }
            else -> {}
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_member_spike
    }

    fun startScaleAnimation(view: View) {
        // The scale goes from 1.0 to 1.1 about the view's center. With REVERSE and INFINITE
        // repeats, each leg takes 400 ms, so one full pulse lasts 800 ms.
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.1f,  // X轴缩放从1.0到1.1
            1.0f, 1.1f,  // Y轴缩放从1.0到1.1
            Animation.RELATIVE_TO_SELF, 0.5f,  // 缩放中心点X轴位置为中心
            Animation.RELATIVE_TO_SELF, 0.5f ) // 缩放中心点Y轴位置为中心
        scaleAnimation.repeatCount = ScaleAnimation.INFINITE // 无限循环
        scaleAnimation.repeatMode = ScaleAnimation.REVERSE // 往返动画
        scaleAnimation.duration = 400 // 动画持续时间（毫秒）
        view.startAnimation(scaleAnimation)
    }

    override fun onShow() {
        super.onShow()
        // The reset runs on every show, before the show count is incremented.
        VideoShowUtil.resetDailyCounters()
        VideoShowUtil.incrementDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
    }

    override fun onCreate() {
        super.onCreate()
        ivDialogClose.setOnClickListener(this)
        tvNoAgainTip.setOnClickListener(this)
        btnOpen.setOnClickListener(this)
        // Each SpanUtils setter styles the segment appended just before it. With a ratio of "50"
        // and a price of "9.9", the text reads "价格直降50%,最低只需9.9元": the ratio and price are 35sp
        // and orange-red, the "%" is 16sp and orange-red, the two lead-in phrases are bold, and
        // "元" stays plain.
        tvContent.text = SpanUtils().apply {
            append("价格直降")
            setBold()
            append(memberDiscountRatio)
            setFontSize(35, true)
            setForegroundColor(Color.parseColor("#FFF04300"))
            append("%")
            setForegroundColor(Color.parseColor("#FFF04300"))
            setFontSize(16, true)
            append(",最低只需")
            setBold()
            append(vipMinPrice)
            setFontSize(35, true)
            setForegroundColor(Color.parseColor("#FFF04300"))
            append("元")
        }.create()
        tvNoAgainTip.text = SpanUtils().apply {
            append("不再提示")
            setUnderline()
        }.create()
        startScaleAnimation(btnOpen)
    }
}
