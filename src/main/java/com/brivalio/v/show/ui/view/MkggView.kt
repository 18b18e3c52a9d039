/*
 * Shows an ad-free-time widget: an image, a striped progress bar, a text label and a hand hint
 * animation, driven by a countdown that VideoShowUtil owns. Clicks on the image go through
 * AspectManager's around advice, and handleIvImgClickAspect opens either the member spike dialog
 * or the main dialog, unless the user is in VIP time. Picking the reward ad in the main dialog
 * runs grantAdFreeTime, which stores the expiry in LocalStorage and starts the shared countdown.
 * The countdown listener is registered only while the view is attached; it updates the bar and
 * text on each tick and restores the hint on finish. The adShowing flag lives in the companion, so
 * every instance shares it.
 */
package com.brivalio.v.show.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.widget.bar.StripeProgressBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.dialog.MemberSpikeDialog
import com.brivalio.v.show.ui.dialog.MkggDialog
import com.brivalio.v.show.ui.util.FullRewardAdCallback
import com.brivalio.v.show.ui.util.ToastMkggHelper
import com.brivalio.v.utils.CountDownCallback
import com.brivalio.v.utils.ScaleAnimUtil
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.AdHelper
import unnamed.AppConfigHolder
import unnamed.AspectManager
import unnamed.LocalStorage
import unnamed.DensityUtils
import unnamed.SimplePopupListener
import unnamed.TimeUtils

class MkggView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnClickListener {
    companion object{
        /**
         * Static, so one flag covers all instances; it stops a second reset from queuing a
         * duplicate toast. It is cleared on finish, in resetState and when a reward ad starts.
         */
        var adShowing=false;
        @JvmStatic
        fun handleIvImgClickAspect(
            mkggView: MkggView,
            view: View?,
            joinPoint: JoinPoint
        ) {
            // Only image clicks act. During VIP time nothing opens; otherwise
            // shouldShowMkggMiaosha picks the spike dialog over the main dialog.
            if (view?.id == R.id.iv_img) {
                if (!VideoShowUtil.isInVipTime()) {
                     if (VideoShowUtil.shouldShowMkggMiaosha()) {
                            mkggView.showMemberSpikeDialog()
                        } else {
                            mkggView.showMkggDialog()
                        }

                }
            }
        }
        /**
         * Set once in the companion init, before any onClick can run, so Factory.makeJP in onClick
         * receives a built static part.
         */
        private var onClickStaticPart: JoinPoint.StaticPart?=null
        init {
            initOnClickJoinPoint()
        }

        private fun initOnClickJoinPoint() {
            // Describes onClick(View v) returning void on this class; onClick uses this
            // description when it builds each click join point.
            val factory = Factory("MkggView.kt", MkggView::class.java)
            onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.brivalio.v.show.ui.view.MkggView",
                    "android.view.View",
                    "v",
                    "",
                    "void"
                ),
                91
            )
        }
    }
    val TAG = "MkggView"
    private var showScaleAnimation: Boolean = true
    var dialogTitle: CharSequence? = null
    /**
     * Seconds of ad-free time, 300 by default; initDialogText overwrites it during init from the
     * app config.
     */
    var dialogDuration = 5 * 60L
    var dialogVipPrice: String? = null
    var miaoshaPrice: String? = null
    var memberDiscountRatio: String? = null
    var dramaId: String = ""
    var dramaName: String = ""
    lateinit var contentView: View
    lateinit var ivImg: ImageView
    lateinit var progressView: StripeProgressBar
    lateinit var tvText: TextView

    var mkggDialog: BasePopupView? = null
    var memberMiaoshaDialog: BasePopupView? = null


    lateinit var lottieShouzhi: LottieAnimationView
    /**
     * Posted by startHintTimer and removed by stopHintTimer, so the hand hint hides itself unless
     * a newer call cancels it first.
     */
    private val hideHintTask = Runnable {
        lottieShouzhi.gone()
    }


    init {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.MkggView
        )
        showScaleAnimation = array.getBoolean(R.styleable.MkggView_isShowScaleAnimation, true)

        // Inflated with attachToRoot false and then added with addView, so the layout root becomes
        // this FrameLayout's only child.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_mkgg, this, false)
        ivImg = contentView.findViewById(R.id.iv_img)
        progressView = contentView.findViewById(R.id.pb_progress)
        tvText = contentView.findViewById(R.id.tv_text)
        lottieShouzhi = contentView.findViewById(R.id.lottie_shouzhi);

        ivImg.setOnClickListener(this)
        addView(contentView)


        // Sets a starting value, but showFreeAdHint on the next line hides the bar until the first
        // tick shows it.
        progressView.setProgress(30)
        showFreeAdHint()

        // 调用initDialogText
        val vipMinPrice: String = AppConfigHolder.mAppConfigBean.getShort_play_config().getVip_min_price()
        val miaoShaPrice: String = AppConfigHolder.mAppConfigBean.getShort_play_config().getMiao_sha_price()
        // This config value is passed as the minutes argument, so it is read as minutes, not
        // seconds.
        val advertisingFreeDisplayTime: Long = AppConfigHolder.mAppConfigBean.getShort_play_config().getAdvertising_free_display_time()
        val memberDiscountRatio: String = AppConfigHolder.mAppConfigBean.getShort_play_config().getMember_discount_ratio()
        this.initDialogText(vipMinPrice, miaoShaPrice, advertisingFreeDisplayTime, memberDiscountRatio)


        // The typed array is recycled only after the attribute has been read.
        array.recycle()
    }

    fun getDuration(): Long {
        Log.d(TAG, "getDuration() called dialogDuration=$dialogDuration")
        return dialogDuration
    }

    /**
     * Receives callbacks from VideoShowUtil's countdown, which every attached instance shares.
     */
    private val countDownListener = object : CountDownCallback {
        override fun onCountDownReset() {
            stopHintTimer()
            // The flag is shared, so when several views get the reset, only the first queues a
            // toast.
            if (adShowing.not()) {
                adShowing = true
                postDelayed({
                    showRewardToast(this@MkggView)
                },300)
            }
        }

        private fun showRewardToast(mkggView: MkggView) {
            var spanUtils = SpanUtils()
                .apply {
                    append("恭喜获得奖励")
                    append("\n")
                    // Integer division drops the seconds: a dialogDuration of 300 shows "5:00",
                    // and 330 also shows "5:00".
                    append((mkggView.getDuration() / 60).toString() + ":00")
                    // SpanUtils applies this color to the time text appended just before it.
                    setForegroundColor(Color.parseColor("#FFFED330"))
                    append("后恢复广告")
                }
            var create = spanUtils
                .create()
            ToastMkggHelper.showToast(create,false)
        }
        override fun onTick2(millisUntilFinished: Long, countDownDuration: Long) {
            Log.d(TAG, "onTick() called with: millisUntilFinished = $millisUntilFinished, countDownDuration = $countDownDuration")
            // Each tick also cancels the pending hint hide and hides the hand animation.
            showProgressBar()
            // Example: a countdown of 300000 ms with 90000 ms left gives (1 − 0.3) × 100 = 70.
            progressView.setProgress((((1 - (millisUntilFinished * 1.0f / countDownDuration)) * 100).toInt()))
            // millisUntilFinished is in milliseconds and is truncated to whole seconds before formatting.
            tvText.text = TimeUtils.formatSeconds((millisUntilFinished / 1000).toInt()) + "后\n恢复广告"

        }

        override fun onFinish() {
            super.onFinish()
            Log.d(TAG, "onFinish() called")
            // Fills the bar and frees the shared flag for the next reset, then shows the idle hint
            // and the hand animation for five seconds.
            progressView.setProgress(100)
            adShowing =false
            showFreeAdHint()
            // 其他UI更新
            startHintTimer()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added here and removed on detach, so a detached view gets no ticks.
        VideoShowUtil.addListener(countDownListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VideoShowUtil.removeListener(countDownListener)
    }


    override fun onClick(v: View?) {
        // Hands this view, the clicked view and a join point built from onClickStaticPart to
        // aroundClick inside a closure; handleIvImgClickAspect takes the same three values.
        AspectManager.aspectOf()
            .aroundClick(
                MkggViewClickClosure(
                    arrayOf<Any?>(
                        this,
                        v,
                        Factory.makeJP(onClickStaticPart, this, this, v)
                    )
                ).linkClosureAndJoinPoint(69648)
            )
    }

    private fun grantAdFreeTime() {
        // Example: a dialogDuration of 300 stores an expiry of now plus 300000 ms and a duration
        // of 300000 ms, and starts a 300000 ms countdown.
        VideoShowUtil.resetDramaNum()
        LocalStorage.put("KEY_DRAMA_NO_AD_EXPIRATION_TIME", System.currentTimeMillis() + dialogDuration * 1000)
        LocalStorage.put("KEY_DRAMA_NO_AD_DURATION", dialogDuration * 1000)
        VideoShowUtil.startCountdown(dialogDuration * 1000L)
    }

    //UI相关
    private fun showFreeAdHint() {
        // In the idle state the bar is hidden and fixed text is shown instead of the remaining
        // time.
        progressView.gone()
        tvText.text = "免看广告\n清爽体验"

        if (showScaleAnimation) {
            ScaleAnimUtil.startScaleAnimation(this)
        }
    }

    private fun showRewardAd() {
        // Clears the shared flag before the ad, so the countdown reset that follows a reward can
        // show its toast.
        adShowing = false
        AdHelper.showRewardVideo(
            this.context as Activity?,
            "短剧免看广告",
            object : FullRewardAdCallback() {
                // Grants the time and counts one unlock for the day.
                override fun skip(count: Int) {
                    super.skip(count)
                    grantAdFreeTime()
                    VideoShowUtil.incrementDailyCount("_NUM_UNLOCK_MKGG")
                }

                override fun onAdClosed(count: Int) {
                    super.onAdClosed(count)
                }

                // An ad error still grants the time and counts the unlock. With an Activity
                // context it runs the interstitial check; otherwise it only adds one to the saved
                // ad count.
                override fun onAdError(adType: Int, msg: String?) {
                    showProgressBar()
                    grantAdFreeTime()
                    VideoShowUtil.incrementDailyCount("_NUM_UNLOCK_MKGG")
                    if (context != null && context is Activity) {
                        VideoShowUtil.checkShowInterFullAdByAdNum(context as Activity)
                    } else {
                        VideoShowUtil.saveAdNumPlusOne()
                    }
                }
            })
    }

    private var rewardDialog: BasePopupView? = null
    /**
     * Positions 0 and 1 open the main dialog over this one without dismissing it; position 2
     * dismisses it and opens the pay page.
     */
    private fun showMemberSpikeDialog() {
        val context = context
        // Touching outside does not dismiss the dialog, and its width is capped at 90% of the
        // screen.
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .maxWidth(
                (DensityUtils.getScreenWidth(context) * 0.9f).toInt()
            )
            .asCustom(
                MemberSpikeDialog(
                    context, memberDiscountRatio.orEmpty(), miaoshaPrice.orEmpty()
                ) { dialog, position: Int ->
                    when (position) {
                        0 -> {
                            showMkggDialog()
                        }
                        1 -> {
                            showMkggDialog()
                        }
                        2 -> {
                            dialog.dismiss()
                            openPayPage()
                        }
                    }
                }).show().also { this.memberMiaoshaDialog = it }
    }

    /**
     * Opens the pay page with scene TYPE3 and the drama set by setDrama; dramaId and dramaName
     * stay empty strings until setDrama is called.
     */
    private fun openPayPage() {
        VideoShowUtil.openVipWebView(
            this@MkggView.context,
            VideoShowUtil.getDialogActionType(),
            PaySceneId.TYPE3.sceneId,
            dramaId,
            dramaName
        )
    }

    private fun showProgressBar() {
        stopHintTimer()
        progressView.visible()
    }

    /**
     * The callback runs when the dialog is dismissed. The button text uses the spike price when
     * spike is enabled and shown, and the VIP price otherwise. Position 1 dismisses the dialog and
     * starts the reward ad; position 2 opens the pay page and leaves the dialog open.
     */
    fun showMkggDialog(callback: (() -> Unit)? = null) {
        val context = context
        XPopup.Builder(context).maxWidth(
            (DensityUtils.getScreenWidth(context) * 0.9f).toInt()
        )
            .setPopupCallback(object : SimplePopupListener() {
                override fun onDismiss(popupView: BasePopupView) {
                    callback?.invoke()
                }
            })
            .asCustom(
                MkggDialog(context, dramaId, dialogTitle ?: "",
                            (if (VideoShowUtil.isMiaoshaEnabledAndShown()) miaoshaPrice else dialogVipPrice) + "元\n开通"
                            )
                { dialog, position: Int ->
                    when (position) {
                        1 -> {
                            dialog.dismiss()
                            showRewardAd()
                        }
                        2 -> {
                            openPayPage()
                        }
                    }
                }).show().also {
                    mkggDialog = it
                }
    }

    fun setShowScaleAnimation(showScaleAnimation: Boolean) {
        this.showScaleAnimation = showScaleAnimation
    }

    /**
     * The animation is started or cleared before super runs, so hiding the view also stops the
     * scale animation.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            if (showScaleAnimation) {
                ScaleAnimUtil.startScaleAnimation(this)
            }
        } else {
            clearAnimation()
        }
        super.setVisibility(visibility)
    }

    fun initDialogText(
        dialogVipPrice: String,
        miaoshaPrice: String,
        minutes: Long,
        memberDiscountRatio: String
    ) {
        // Example: minutes 5 gives dialogDuration 300, which grantAdFreeTime turns into 300000 ms.
        dialogDuration = minutes * 60

        val spanUtils = SpanUtils()
            .apply {
                append(minutes.toString())
                setForegroundColor(Color.parseColor("#FFFC5431"))
                append("分钟广告特权")
            }
        dialogTitle = spanUtils.create()

        this.miaoshaPrice = miaoshaPrice
        this.dialogVipPrice = dialogVipPrice
        this.memberDiscountRatio = memberDiscountRatio
    }

    fun dismissRewardDialog() {
        rewardDialog?.apply {
            this.dismiss()
        }
    }

    fun dismissMkggDialog() {
        mkggDialog?.apply {
            this.dismiss()
        }
    }

    fun dismissMemberSpikeDialog() {
        memberMiaoshaDialog?.apply {
            this.dismiss()
        }
    }

    fun setDrama(dramaId: String, dramaName: String) {
        this.dramaId = dramaId
        this.dramaName = dramaName
    }

    fun stopHintTimer() {
        // Cancels a pending hide before hiding the hint at once.
        removeCallbacks(hideHintTask)
        lottieShouzhi.gone()
    }
    fun startHintTimer() {
        // Removing first keeps at most one hide pending, so each call gives the hint a full five
        // seconds.
        removeCallbacks(hideHintTask)
        lottieShouzhi.visible()
        postDelayed(hideHintTask, 5000) // 运行5秒后隐藏提示动画
    }

    /**
     * Stops only the hand hint; the VideoShowUtil countdown keeps running.
     */
    fun stopCountdown() = stopHintTimer()

    fun resetState() {
        // Clears the flag shared by every instance, not just this one.
        adShowing = false
        showFreeAdHint()
    }

    /**
     * Only requests a redraw; labels and progress keep their current values.
     */
    fun refresh() = invalidate()

    /**
     * Updates prices only; dialogTitle and dialogDuration keep the values set by initDialogText.
     */
    fun setPriceInfo(dialogVipPrice: String, miaoshaPrice: String?, memberDiscountRatio: String?) {
        this.dialogVipPrice = dialogVipPrice
        this.miaoshaPrice = miaoshaPrice
        this.memberDiscountRatio = memberDiscountRatio
    }
}
