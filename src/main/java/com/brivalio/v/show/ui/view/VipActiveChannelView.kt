/*
 * Shows a VIP purchase banner with two alternative panels: a normal one, and a Miaosha one that
 * has a countdown. setViewType picks the panel and starts or stops the countdown. refreshStyle
 * then applies backgrounds and close-icon visibility based on the stored type, so it should follow
 * setViewType. Prices are first filled from AppConfigHolder during construction, then again from a
 * network request each time a bound lifecycle resumes. The countdown runs on a java.util.Timer
 * thread and posts every UI change through HandlerUtil; it stops on detach and restarts on attach
 * while type is 1.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.drama.GetMinPriceBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.R
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.util.Timer
import java.util.TimerTask
import unnamed.AppConfigHolder
import unnamed.DensityUtils
import unnamed.HandlerUtil
import unnamed.TimeUtils

class VipActiveChannelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * 0 selects the normal panel and 1 the Miaosha panel; any other value leaves both panels and
     * the countdown as they were.
     */
    var type: Int = 0
    var contentView: View

    /**
     * These lazy lookups search the inflated contentView, which init adds before any of them is
     * first read.
     */
    val layoutMiaoshaDiscountRatio by lazy { findViewById<FrameLayout>(R.id.layout_miaosha_discount_ratio) }
    val tvMiaoshaTitle by lazy { findViewById<TextView>(R.id.tv_miaosha_title) }
    val layoutMiaoshaVip by lazy { findViewById<ConstraintLayout>(R.id.layout_miaosha_vip) }
    val tvMiaoshaDiscountRatio by lazy { findViewById<TextView>(R.id.tv_miaosha_discount_ratio) }
    val tvTime by lazy { findViewById<TextView>(R.id.tv_time) }
    val btnMiaosha by lazy { findViewById<Button>(R.id.btn_miaosha) }
    val layoutNormalVip by lazy { findViewById<ConstraintLayout>(R.id.layout_normal_vip) }
    val afterTextView by lazy { findViewById<AppendViewAfterTextView>(R.id.afterTextView) }
    val btnActive by lazy { findViewById<Button>(R.id.btn_vip_active) }
    val ivNormalClose by lazy { findViewById<ImageView>(R.id.iv_normal_close) }
    val ivMiaoshaClose by lazy { findViewById<ImageView>(R.id.iv_miaosha_close) }

    /**
     * Resets the discount badge margin to 0 and hides both close icons, whatever the panel type.
     */
    private fun applyPlainStyle(viewType: Int) {
        layoutMiaoshaVip.setBackgroundResource(R.drawable.bg_vip_channel_miaosha)
        layoutNormalVip.setBackgroundResource(R.drawable.bg_vip_channel)
        val params = layoutMiaoshaDiscountRatio.layoutParams as ConstraintLayout.LayoutParams
        params.rightMargin = 0
        ivNormalClose.gone()
        ivMiaoshaClose.gone()
    }

    /**
     * Pushes the discount badge in by 63dp and shows only the close icon of the current panel; a
     * type other than 0 or 1 leaves both icons untouched.
     */
    private fun applyHonourStyle(viewType: Int) {
        layoutMiaoshaVip.setBackgroundResource(R.drawable.bg_vip_channel_miaosha_honour)
        layoutNormalVip.setBackgroundResource(R.drawable.bg_vip_channel_honour)
        val params = layoutMiaoshaDiscountRatio.layoutParams as ConstraintLayout.LayoutParams
        params.rightMargin = DensityUtils.dp2px(63)
        when (viewType) {
            0 -> {
                ivMiaoshaClose.gone()
                ivNormalClose.visible()
            }
            1 -> {
                ivMiaoshaClose.visible()
                ivNormalClose.gone()
            }
        }
    }

    interface OnVipActiveListener {
        fun onNormalVipClick() {}
        fun onMiaoshaVipClick() {}
        fun onCountdownEnd()
    }

    var onVipActiveListener: OnVipActiveListener? = null

    interface OnCloseListener {
        fun onClose()
    }

    var onCloseListener: OnCloseListener? = null

    /**
     * The timer and its task are set and cleared together; a null timer means no countdown is
     * running, which onAttachedToWindow relies on.
     */
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    var nextDayTime: Long? = null

    fun setViewType(viewType: Int) {
        type = viewType
        when (type) {
            0 -> {
                layoutNormalVip.visible()
                layoutMiaoshaVip.gone()
                stopCountdown()
            }
            1 -> {
                layoutNormalVip.gone()
                layoutMiaoshaVip.visible()
                startCountdown()
            }
        }
    }

    fun refreshStyle(isGoogleBuild: Boolean) {
        if (isGoogleBuild) {
            applyPlainStyle(type)
        } else {
            applyHonourStyle(type)
        }
    }

    /**
     * Clicking the button or anywhere on its panel gives the same callback, so the whole card is
     * one tap target.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_vip_active,
            R.id.layout_normal_vip -> onVipActiveListener?.onNormalVipClick()

            R.id.btn_miaosha,
            R.id.layout_miaosha_vip -> onVipActiveListener?.onMiaoshaVipClick()

            R.id.iv_normal_close,
            R.id.iv_miaosha_close -> onCloseListener?.onClose()
        }
    }

    /**
     * Each call adds another observer, so binding twice sends two requests per resume; the
     * observer removes itself on destroy so the lifecycle no longer holds it.
     */
    fun bindLifecycle(lifecycle: LifecycleOwner) {
        lifecycle.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {}
            override fun onStart(owner: LifecycleOwner) {}
            override fun onResume(owner: LifecycleOwner) {
                requestInfo()
            }

            override fun onPause(owner: LifecycleOwner) {}
            override fun onStop(owner: LifecycleOwner) {}
            override fun onDestroy(owner: LifecycleOwner) {
                lifecycle.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * Inflated with attachToRoot false and then added explicitly, so contentView is the layout's
     * own root rather than this FrameLayout.
     */
    init {
        contentView = LayoutInflater.from(context).inflate(
            R.layout.view_vip_active_channel, this, false
        )
        addView(contentView)

        btnMiaosha.setOnClickListener(this)
        btnActive.setOnClickListener(this)
        ivNormalClose.setOnClickListener(this)
        ivMiaoshaClose.setOnClickListener(this)
        layoutNormalVip.setOnClickListener(this)
        layoutMiaoshaVip.setOnClickListener(this)

        // Config values give the banner prices before any network response arrives.
        val vip_min_price = AppConfigHolder.appConfig.short_play_config.vip_min_price
        val miaosha_price = AppConfigHolder.appConfig.short_play_config.miao_sha_price
        VideoShowUtil.isMiaoshaEnabledAndShown()
        val member_discount_ratio = AppConfigHolder.appConfig.short_play_config.member_discount_ratio
        updatePrices(vip_min_price, miaosha_price, member_discount_ratio)
        nextDayTime = TimeUtils.nextDayTime
    }

    //region 秒杀逻辑
    // Ticks once per second, showing the time left until nextDayTime
    fun startCountdown() {
        // Stopping first means repeated calls, such as from setViewType and onAttachedToWindow,
        // never leave two timers ticking.
        stopCountdown()
        timer = Timer()
        // The target time is read again on every start rather than kept from init.
        nextDayTime = TimeUtils.nextDayTime
        timerTask = object : TimerTask() {
            override fun run() {
                val now = System.currentTimeMillis()
                // Negative differences are clamped so the display stops at zeros instead of going
                // negative.
                var diff = nextDayTime!! - now
                if (diff < 0) diff = 0

                // For diff = 3,725,000 ms: hours = 1; minutes = 125,000 / 60,000 = 2; seconds =
                // 5,000 / 1,000 = 5, shown as 01, 02, 05. Hours are not capped at 24.
                val hours = diff / (1000 * 60 * 60)
                val minutes = (diff % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (diff % (1000 * 60)) / 1000

                // TimerTask.run executes on the Timer's background thread, so the TextView write
                // is posted to the handler's thread.
                HandlerUtil.post {
                    val formatHours = "%02d".format(hours)
                    val formattedTime = "%02d".format(minutes)
                    val formattedSeconds = "%02d".format(seconds)
                    tvTime.text =
                            "${formatHours}时${formattedTime}分${formattedSeconds}秒后结束"
                }

                // The zero time has already been posted before the end callback, and cancelling
                // from inside the task prevents any further ticks.
                if (diff <= 0) {
                    stopCountdown()
                    HandlerUtil.post {
                        onVipActiveListener?.onCountdownEnd()
                    }
                }
            }
        }
        // A zero delay draws the first value at once instead of after one second.
        timer?.schedule(timerTask, 0, 1000)
    }

    fun stopCountdown() {
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    /**
     * Restarts a countdown that onDetachedFromWindow stopped, but only for the Miaosha panel.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (type == 1 && timer == null) startCountdown()
    }

    /**
     * Stopping here ensures the timer thread does not keep posting updates to a view that is no
     * longer on screen.
     */
    override fun onDetachedFromWindow() {
        stopCountdown()
        super.onDetachedFromWindow()
    }
    //endregion

    fun updatePrices(text: String, miaosha: String, discountRatio: String) {
        // Only the button uses the plain VIP price; the text beside it shows the Miaosha price.
        btnActive.text = "${text}元开通"
        afterTextView.text = SpanUtils().apply {
            append("全部短剧免广告\n低至")
            append(miaosha)
            append("元")
        }.create()


        // An empty ratio, which is also what a null response produces, hides the discount badge
        // entirely.
        if (discountRatio.isNotEmpty()) {
            tvMiaoshaDiscountRatio.text = "直降${discountRatio}%"
            tvMiaoshaDiscountRatio.visible()
        } else {
            tvMiaoshaDiscountRatio.gone()
        }
    }

    fun requestInfo() {
        // Only GONE skips the request; an INVISIBLE banner still loads prices.
        if (this.visibility == View.GONE) return
        QdRequest().loadDefaultMinPrice(RequestManagerFailKT({ it: GetMinPriceBean? ->
            val vip_min_price = it?.min_price ?: ""
            val miaosha_price = it?.miao_sha_price ?: ""
            VideoShowUtil.isMiaoshaEnabledAndShown()
            val member_discount_ratio = it?.member_discount_ratio ?: ""
            updatePrices(vip_min_price, miaosha_price, member_discount_ratio)
        }, {

        }))
    }

}
