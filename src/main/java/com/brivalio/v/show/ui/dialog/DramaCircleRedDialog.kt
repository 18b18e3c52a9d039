/*
 * Shows a centred popup for a drama red packet and runs its claim flow. onCreate binds the layout,
 * subscribes to EventBus and loads the packet details, which refreshContent renders once they
 * arrive. Tapping take plays a reward video; the matching RewardEvent sends a claim request. A
 * claim answer carrying getRedId triggers a second request with its red_id, and any other answer
 * passes gold and yb to takeSuccessListener and dismisses the popup, which then calls
 * closeListener.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.drama.DramaCircleRedBean
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogDramaCircleRedBinding
import com.brivalio.v.show.viewmodel.DramaRedViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdHelper
import unnamed.DensityUtils
import unnamed.PopupHelper
import unnamed.StatTracker

@SuppressLint("ViewConstructor")
class DramaCircleRedDialog(
    private val mActivity: Activity,
    private val takeSuccessListener: (String, String) -> Unit,
    private val closeListener: () -> Unit,
) : BaseCenterPopup(mActivity), Retryable {

    private val vm by lazy { DramaRedViewModel() }
    private var binding: DialogDramaCircleRedBinding? = null
    private var redBean: DramaCircleRedBean? = null


    companion object {
        /**
         * Holds the last popup built by show, so a new call can dismiss one that is still visible
         * and only one of these dialogs is on screen at a time.
         */
        private var currentPopupView: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(mActivity: Activity, takeSuccessListener: (String, String) -> Unit, closeListener: () -> Unit) {
            if (currentPopupView != null && currentPopupView!!.isShow) {
                currentPopupView?.dismiss()
            }
            val builder = PopupHelper.createBuilder(mActivity)
            // Lets the popup be as wide as the screen.
            builder.maxWidth(DensityUtils.getScreenWidth(mActivity))
            val view = DramaCircleRedDialog(
                mActivity,
                { gold, yb -> takeSuccessListener(gold, yb) },
                { closeListener() }
            )
            builder.asCustom(view)
            view.show()
            currentPopupView = view
        }
    }


    private fun observeViewModel() {
        vm.circleRedLiveData.observe(this) {
            if (mActivity.isDestroyed) return@observe
            it ?: return@observe
            binding?.apply {
                // The layout receives the whole resource, not just its data, so it can reflect
                // loading and error states as well as success.
                resource = it
            }
            when (it.status) {
                Status.SUCCESS -> {
                    redBean = it.data
                    refreshContent()
                }
                else -> {}
            }
        }

        vm.redLiveData.observe(this) {
            if (mActivity.isDestroyed) return@observe
            it ?: return@observe
            // The claim takes two steps: an answer with getRedId is sent back with its red_id and
            // its adEcpm as the price, and only a later answer without the flag pays out.
            if (it.getRedId) {
                val adPrice = it.adEcpm ?: ""
                vm.requestDramaRed("1", adPrice, it.red_id ?: "", "")
            } else {
                val gold = it.gold ?: "0.0"
                val yb = it.yb ?: "0.0"
                takeSuccessListener.invoke(gold, yb)
                dismiss()
                // Clearing the value stops a stale result from being delivered again to a later
                // observer; the null check above skips the cleared value.
                vm.redLiveData.value = null
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshContent() {
        binding?.apply {
            tvTapTextOne.text = redBean?.sp_tap_text_one
            tvTapTextTwo.text = redBean?.sp_tap_text_two
        }

        // 最高金额
        val maxGold = StringBuilder().append(redBean?.zui_gao).append("元")
        val goldText = SpannableString(maxGold)
        // The span covers only the final character, the unit appended above; for a zui_gao of
        // "8.8" the text is "8.8元", length 4, so the span runs from 3 to 4 at 24dp.
        val start = goldText.length - 1
        goldText.setSpan(AbsoluteSizeSpan(24, true), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.apply {
            tvMaxGold.text = goldText
            // 描述
            tvDesc.text = Html.fromHtml(redBean?.str, Html.FROM_HTML_MODE_COMPACT)

            progressBar.max = redBean?.end ?: 0
            // start is a decimal string, so "3.0" becomes progress 3, while the label below shows
            // the raw string, for example "3.0/10".
            progressBar.progress = (redBean?.start ?: "0").toFloat().toInt()
            binding?.tvProgress?.text = (redBean?.start ?: "0") + "/" + (redBean?.end ?: 0)
        }
    }


    inner class ClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onTakeClick() {
            StatTracker.getInstance().onEvent(AppBuildConfig.config, "shuajuzqhb_click")
            val rewardParam = RewardVideoParam().apply {
                // The same position value is checked in onDpRewardEvent, which links the finished
                // video to this dialog's claim request.
                position = 1088
                type = 16000
            }
            AdHelper.showRewardVideo(mActivity, rewardParam)
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_drama_circle_red
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: RewardEvent?) {
        if (mActivity.isDestroyed || event == null) return
        // Reward events from videos shown elsewhere carry other positions and are ignored here.
        if (event.position == 1088) {
            val adEcpm = event.getAdEcpm()
            vm.requestDramaRed("1", "0.9", "0", adEcpm)
        }
    }

    /**
     * Reloads the packet details; the dialog is handed to the layout as its callback in onCreate.
     */
    override fun retry() {
        vm.requestDramaCircleRed()
    }

    override fun onShow() {
        super.onShow()
        StatTracker.getInstance().onShow(null, "zqhbpopup_view")
        StatTracker.getInstance().onEvent(AppBuildConfig.config, "zqhongbao_show")
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal, whether from the close button or after a successful claim.
        closeListener.invoke()
        StatTracker.getInstance().onHide(null, "zqhbpopup_view")
    }

    override fun onCreate() {
        super.onCreate()
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            callback = this@DramaCircleRedDialog
            handler = ClickHandler()
            contentBinding?.root?.setBackgroundColor(Color.GRAY)
            val animation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            btnTake.animation = animation
            showAdEntry = !AppBuildConfig.config.isHideAd
        }

        observeViewModel()
        // Requested only after the observers are attached.
        vm.requestDramaCircleRed()
    }
}
