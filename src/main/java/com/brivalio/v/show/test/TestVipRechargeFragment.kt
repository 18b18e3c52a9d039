/*
 * A hand-driven test screen for the member flash-sale ("miaosha") and VIP recharge dialogs, with a
 * live readout of the config and daily counters that decide when they appear. The layout calls
 * methods on a bound Controller. Each action asks VideoShowUtil whether a dialog is due, shows a
 * dialog or a toast, may bump a daily counter, then calls refreshConfigInfo to redraw tvInfo.
 * State is shared through the in-memory short_play_config in AppConfigHolder and the daily counts,
 * read by string keys such as "_NUM_UNLOCK_MKGG".
 */
package com.brivalio.v.show.test

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.databinding.FragmentTestViprechargeBinding
import com.brivalio.v.show.ui.dialog.MemberSpikeDialog
import com.brivalio.v.show.ui.dialog.UnsubscribeDialog
import com.brivalio.v.show.ui.dialog.VipRechargeDialog2
import com.brivalio.v.show.ui.util.ToastCustomViewHelper
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigHolder
import unnamed.DensityUtils
import unnamed.SimplePopupListener
import unnamed.ToastUtils2

/**
 * VIP充值弹窗业务控制测试类
 */
class TestVipRechargeFragment : BaseDbFragment<BaseViewModel, FragmentTestViprechargeBinding>(),View.OnClickListener {
    /**
     * The controller is bound before the first refreshConfigInfo, so the info text is filled in
     * before any button is pressed; refreshConfigInfo writes to mDatabind, so it needs the binding
     * set up here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setController(Controller())
        refreshConfigInfo()
        mDatabind.titleBar.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A new QdRequest is built per call, and the dialog action type from VideoShowUtil is sent as
     * its decimal string.
     */
    fun requestDramaInfo(dramaId: String, callback: QdRequest.ResultCallback<DramaUserActionBean>) {
        val netRequest = QdRequest()
        netRequest.loadDramaUserAction(dramaId, VideoShowUtil.getDialogActionType().toString(), callback)
    }
    /**
     * Inner so its methods can reach requireContext and refreshConfigInfo of the enclosing
     * fragment; the layout invokes these methods through setController.
     */
    inner class Controller {
        fun toggleMiaoSha() {
            val shortPlayConfig = AppConfigHolder.config.getShort_play_config()
            // Only 1 counts as on: 1 becomes 0 and any other value becomes 1, e.g. 0 -> 1 and 2 ->
            // 1. This changes the in-memory config object, which the redraw then reads.
            shortPlayConfig.setIs_miao_sha(if (shortPlayConfig.getIs_miao_sha() == 1) 0 else 1)
            refreshConfigInfo()
        }

        fun goHome() {
            // The decision reads the counter before this call's increment below; the toast in the
            // lambda runs only when the dialog reports callback type 1.
            if (VideoShowUtil.shouldShowHomeMiaosha()) showMiaoshaDialog {
                ToastUtils2.show("首页关闭不需要弹窗")
            } else {
                ToastUtils2.show("返回首页次数：" + VideoShowUtil.getDailyCount("_NUM_GOBACK_HOME"))
            }
            // The home-return counter only grows while the flash-sale state is active; otherwise a
            // toast explains that counting has not started.
            if (VideoShowUtil.isMiaoshaEnabledAndShown()) VideoShowUtil.incrementDailyCount("_NUM_GOBACK_HOME") else ToastUtils2.show("秒杀状态后，才开始计算")
            refreshConfigInfo()
        }

        fun showUnsubscribeDialog() {
            val dialog = XPopup.Builder(requireContext())
                .asCustom(UnsubscribeDialog(requireActivity()) { dialog ->
                    QdRequest().cancelSubscription(
                        RequestManagerFailKT({
                            ToastCustomViewHelper.showToast("取消订阅成功\n到期后不再自动续费")
                            dialog.dismiss()
                        }, {
                            ToastCustomViewHelper.showToast("取消订阅失败")
                        })
                    )
                })
            dialog.show()
        }

        fun dramaUnlock() {
            if (VideoShowUtil.shouldShowDramaUnlockMiaosha()) showMiaoshaDialog {
                ToastUtils2.show("弹出剧集解锁弹窗")
            }else {
                ToastUtils2.show("短剧解锁弹窗次数：" + VideoShowUtil.getDailyCount("_NUM_UNLOCK_DRAMA_DIALOG"))
            }
            // Incremented whether or not the dialog showed, after the check, so with a count of 2
            // the decision sees 2 and the count becomes 3.
            VideoShowUtil.incrementDailyCount("_NUM_UNLOCK_DRAMA_DIALOG")
            refreshConfigInfo()
        }

        fun adFreeUnlock() {
            if (VideoShowUtil.shouldShowMkggMiaosha()) showMiaoshaDialog {
                ToastUtils2.show("弹出免广告特权弹窗")
            }else {
                ToastUtils2.show("免广告解锁次数：" + VideoShowUtil.getDailyCount("_NUM_UNLOCK_MKGG"))
            }
            // Same order as dramaUnlock: check with the old count, then increment unconditionally.
            VideoShowUtil.incrementDailyCount("_NUM_UNLOCK_MKGG")
            refreshConfigInfo()
        }

        /**
         * Clears all five daily keys that refreshConfigInfo displays, including the show count and
         * the "no show again" flag, so every gate starts from zero.
         */
        fun resetCounts() {
            VideoShowUtil.resetDailyCount("_NUM_UNLOCK_DRAMA_DIALOG")
            VideoShowUtil.resetDailyCount("_NUM_UNLOCK_MKGG")
            VideoShowUtil.resetDailyCount("_NUM_GOBACK_HOME")
            VideoShowUtil.resetDailyCount("_NUM_NO_SHOW_AGAGIN")
            VideoShowUtil.resetDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
            refreshConfigInfo()
        }

        fun showVipRechargeDialog(type: Int) {
            val accountTaskId = when (type) {
                // Types 0 and 1 get task id "p055" and a fixed title string; any other type gets
                // empty strings for both.
                0, 1 -> "p055"
                else -> ""
            }
            XPopup.Builder(requireContext())
                .asCustom( VipRechargeDialog2(requireContext(),accountTaskId, if (type == 0 || type == 1) "非你不娶" else "",actionType = type))
                .show()
            // Runs right after show, so the text reflects state at opening, not the dialog's
            // outcome.
            refreshConfigInfo()
        }

        fun showMiaoshaDialogSimple() {
            showMiaoshaDialog(null)
        }

        fun showDramaMiaoshaDialog() {
            // Uses the fixed drama id "xvr" and passes only a success handler; null fields in the
            // response fall back to empty strings.
            requestDramaInfo("xvr", RequestManagerFailKT({
                    // Back press and outside touches cannot close this dialog, its button callback
                    // does nothing, and its width is capped at 90% of the screen width.
                    XPopup.Builder(requireContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .maxWidth((DensityUtils.getScreenWidth(getContext()) * 0.9f).toInt())
                        .asCustom(
                            MemberSpikeDialog(
                                requireContext(),
                                it?.member_discount_ratio ?: "",
                                it?.miao_sha_price ?: ""
                            ) { _, _ ->
                            }
                        )
                        .show()
                }

            ))
        }

        /**
         * Callback type 0 only redraws, 1 runs dismissCallback then redraws, and 2 opens the VIP
         * recharge dialog with the current action type; a null dismissCallback, as from
         * showMiaoshaDialogSimple, makes type 1 a plain redraw.
         */
        fun showMiaoshaDialog(dismissCallback: (() -> Unit)?) {
            XPopup.Builder(requireContext())
                .setPopupCallback(object: SimplePopupListener(){
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        // Redraws on every dismissal, whichever way the dialog closes.
                        refreshConfigInfo()
                    }

                })
                .maxWidth((DensityUtils.getScreenWidth(getContext()) * 0.9f).toInt())
                .asCustom(
                    MemberSpikeDialog(
                        requireContext(),
                    ) { _, type ->
                        when (type) {
                            0 -> {
                                refreshConfigInfo()
                            }

                            1 -> {
                                dismissCallback?.invoke()
                                refreshConfigInfo()
                            }

                            2 -> {
                                showVipRechargeDialog(VideoShowUtil.getDialogActionType())
                            }
                        }
                    }
                )
                .show()
            // Redraws right after show so counters changed while opening the dialog appear at
            // once.
            refreshConfigInfo()
        }
    }

    /**
     * Rebuilds the whole text each time from the current config and daily counts; nothing is
     * cached between calls.
     */
    fun refreshConfigInfo() {
        val span = SpanUtils()
        val shortPlayConfig = AppConfigHolder.config.getShort_play_config()
        span.append("配置：").setBold()
        span.append("\n")
        // Shows true only for 1 but turns red only for 0, so a value of 2 reads false in black.
        span.append("是否开启秒杀弹窗：" + (shortPlayConfig.getIs_miao_sha() == 1))
            .setForegroundColor(if (shortPlayConfig.getIs_miao_sha() == 0) Color.parseColor("#ff0000") else Color.parseColor("#000000"))
        span.append("\n")
        span.append("剧集解锁多少次出现秒杀弹窗：" + shortPlayConfig?.getShow_miaosha_unlock_drama_num())
        span.append("\n")
        span.append("免广告解锁多少次出现秒杀弹窗：" + shortPlayConfig?.getShow_miaosha_unlock_mkgg_num())
        span.append("\n")
        span.append("一天最多主动出现多少次秒杀弹窗：" + shortPlayConfig?.getShow_miaosha_day_max_num())
        span.append("\n")
        span.append("出现秒杀弹窗的间隔：" + shortPlayConfig?.getShow_miaosha_interval())
        span.append("\n")
        span.append("动态数据：").setBold()
        span.append("\n")
        span.append("当前是否是会员秒杀状态：" + VideoShowUtil.isMiaoshaEnabledAndShown())
        span.append("\n")
        span.append("是否是会员(不包括单剧)：" + VideoShowUtil.isMember())
        span.append("\n")
        span.append("剧集解锁次数：" + VideoShowUtil.getDailyCount("_NUM_UNLOCK_DRAMA_DIALOG"))
        span.append("\n")
        span.append("免广告解锁次数：" + VideoShowUtil.getDailyCount("_NUM_UNLOCK_MKGG"))
        span.append("\n")
        span.append("返回首页次数(出现秒杀弹窗后开始算)：" + VideoShowUtil.getDailyCount("_NUM_GOBACK_HOME"))
        span.append("\n")
        span.append("秒杀弹窗出现次数：" + VideoShowUtil.getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW"))
            .setForegroundColor(if (VideoShowUtil.getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW") >= (shortPlayConfig?.getShow_miaosha_day_max_num() ?: 0)) Color.parseColor("#ff0000") else Color.parseColor("#000000"))
        span.append("\n")
        // The "no show again" key is treated as a flag: any count above 0 reads true and turns
        // red.
        span.append("秒杀弹窗不再提示：" + (VideoShowUtil.getDailyCount("_NUM_NO_SHOW_AGAGIN")>0))
            .setForegroundColor(if (VideoShowUtil.getDailyCount("_NUM_NO_SHOW_AGAGIN")>0) Color.parseColor("#ff0000") else Color.parseColor("#000000"))
        span.append("\n")

        // Writes to the binding, so this must not run after the view is destroyed.
        mDatabind.tvInfo.text = span.create()
    }

}
