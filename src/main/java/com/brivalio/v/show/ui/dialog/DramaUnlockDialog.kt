/*
 * A centred popup that unlocks drama episodes in exchange for a reward video, in two server round
 * trips through the view model. The watch button starts a reward video tagged with position 1089,
 * and the EventBus reward event for that position requests a red bean. The observed bean is
 * handled in one of two ways. When its getRedId flag is set, a list of episodes is built and an
 * unlock request goes out. Otherwise the merged bean is handed to the caller and the popup closes.
 * The companion show() keeps at most one instance on screen.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.dp.DPDrama
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.drama.DramaRedBean
import com.garrilix.common.event.RewardEvent
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogUnlockDramaBinding
import com.brivalio.v.show.viewmodel.DramaRedViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdHelper
import unnamed.AdShowConfig
import unnamed.PopupHelper
import unnamed.DensityUtils
import unnamed.StatTracker

@SuppressLint("ViewConstructor")
class DramaUnlockDialog(
    private val mActivity: Activity,
    private val drama: DPDrama?,
    private var jiShu: Set<Int>,
    private val unlockCount: Int,
    private val unlockCountDes: String,
    private val tip: String,
    private val unlockSuccessListener: (DramaRedBean) -> Unit
) : BaseCenterPopup(mActivity) {
    /**
     * Episodes chosen for this unlock, starting with the current one; they are later appended to
     * the result bean's jiShu.
     */
    private val episodeList = mutableListOf<Int>()
    private val vm: DramaRedViewModel by lazy { DramaRedViewModel() }
    private var binding: DialogUnlockDramaBinding? = null

    inner class DialogActions {
        fun onCloseClick() {
            dismiss()
        }

        fun onWatchVideoClick() {
            StatTracker.getInstance().trackEvent(AppBuildConfig.instance, "shuajuunlockpopup_click")
            AdHelper.showRewardVideo(mActivity, RewardVideoParam().apply {
                this.position = 1089
                this.type = 16000
            })
        }
    }

    /**
     * Runs twice per unlock: first on the red-bean reply (getRedId true), which sends the unlock
     * request, then on the unlock reply (getRedId false), which completes the unlock.
     */
    private fun handleRedBean(bean: DramaRedBean?){
        if (mActivity.isDestroyed || bean == null) {
            return
        }
        if (bean.getRedId) {
            episodeList.add(drama?.current ?: 1)
            var current = drama?.current ?: 1
            repeat(unlockCount - 1) {
                // One lap over the episodes at most: when every other episode is unlocked or
                // already picked, nothing more is added.
                var steps = 0
                do {
                    // Wraps past the last episode back to 1. Example: total 10, current 9, jiShu
                    // {10}, unlockCount 3 gives the list "9,1,2". With a null drama the total is
                    // 0, so only episode 1 is sent.
                    current = if (current >= (drama?.total ?: 0)) 1 else current + 1
                    steps++
                } while ((jiShu.indexOf(current) != -1 || episodeList.contains(current)) && steps <= (drama?.total ?: 0)) // 跳过已解锁的
                if (steps <= (drama?.total ?: 0)) episodeList.add(current)
            }
            vm.requestDramaUnlock(
                "2",
                bean.adEcpm ?: "",
                bean.red_id ?: "",
                "",
                (drama?.id ?: 0).toString(),
                episodeList.joinToString(",")
            )
        } else {
            // When bean.jiShu is null, the chosen episodes are not merged into the bean, but the
            // listener still runs.
            bean.jiShu?.addAll(episodeList)
            bean.unlockCount = unlockCount
            unlockSuccessListener.invoke(bean)
            // Setting null makes the observer fire again with null, which handleRedBean ignores,
            // so the consumed bean is not handled twice.
            vm.getRed().value = null
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTexts() {
        binding?.let { binding ->
            binding.tvUnlockCount.text =
                Html.fromHtml(unlockCountDes, Html.FROM_HTML_MODE_COMPACT)
            binding.tvTip.text = Html.fromHtml(tip, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    private fun observeVm(){
        // The popup itself is the lifecycle owner, so updates stop once it is destroyed.
        vm.getRed().observe(this) { bean -> handleRedBean(bean) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: RewardEvent?) {
        if (mActivity.isDestroyed || event == null) return
        // Only the position set in onWatchVideoClick is handled; reward events from other
        // positions are ignored.
        when (event.position) {
            1089 -> vm.requestDramaRed(
                "2",
                "0.9",
                "0",
                event.adEcpm,
                ""
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Guards against registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { b ->
            b.actions = DialogActions()
            AdHelper.showContainerAd(
                mActivity,
                b.adContainer,
                AdShowConfig(positionName = "解锁剧情弹窗底部")
            )
            b.btnWatchVideo.animation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            // The ad area is hidden when isVioAd() returns true.
            b.showAd = !AppBuildConfig.instance.isVioAd()
        }

        bindTexts()
        observeVm()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_unlock_drama

    companion object {
        private var currentView: BasePopupView? = null
        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            mActivity: Activity,
            drama: DPDrama?,
            jiShu: Set<Int>,
            unlockCount: Int,
            unlockCountDes: String,
            tip: String,
            unlockSuccessListener: (DramaRedBean) -> Unit
        ): BasePopupView? {
            // Dismisses a still-visible earlier dialog first, so two unlock popups never stack.
            if (currentView?.isShow == true) {
                currentView?.dismiss()
                currentView = null
            }
            val builder = PopupHelper.createBuilder(mActivity)
                builder.maxWidth(DensityUtils.screenOption(mActivity))
            currentView = builder.asCustom(DramaUnlockDialog(
                    mActivity,
                    drama,
                    jiShu,
                    unlockCount,
                    unlockCountDes,
                    tip,
                    unlockSuccessListener = { bean ->
                        unlockSuccessListener.invoke(bean)
                    })).show()

            return currentView
        }
    }
}
