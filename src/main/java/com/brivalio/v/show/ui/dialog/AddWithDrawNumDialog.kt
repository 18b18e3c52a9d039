/*
 * Full-screen popup that shows progress on a counted task as "current/total" with a progress bar,
 * and offers a button that plays a reward ad. onCreate fills the view once from the constructor
 * values, and outside code can call updateProgress again later to refresh it. Once the count
 * reaches the total, the popup shows a toast and closes itself. The ad button logs a click event
 * and then builds a RewardDispatcher, which it passes to the ad presenter through a callback
 * adapter.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.event.RewardEventType
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import unnamed.RewardAdCallbackAdapter
import unnamed.RewardDispatcher
import unnamed.StatTracker
import unnamed.ToastUtils2

//提现任务次数详情
class AddWithDrawNumDialog(
    context: FragmentActivity,
    private val currentNum: Int,
    private val totalNum: Int
) :
    FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_with_draw_num
    }

    //更新任务进度
    fun updateProgress(currentNum: Int, total: Int) {
        findViewById<TextView>(R.id.tvStartNum).text = "$currentNum"
        findViewById<TextView>(R.id.tvEndNum).text = "/$total"
        // Integer percentage that rounds down: 3 of 8 gives 300 / 8 = 37.
        findViewById<ProgressBar>(R.id.progressBar).progress = (currentNum * 100) / total
        // A count above the total also counts as done. Since onCreate calls this method, a popup
        // that is built already complete closes straight away.
        if (currentNum >= total) {
            ToastUtils2.showToast("\u4efb\u52a1\u5df2\u5b8c\u6210\uff0c\u53ef\u4ee5\u53bb\u63d0\u73b0\u5566")
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // Logged on every show, not once per instance.
        StatTracker.getInstance().trackEvent(AppBuildConfig.appConfig, "drawouttask_popup_show")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        updateProgress(currentNum, totalNum)
        /** 关闭 **/
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        /** 去赚钱 **/
        findViewById<ImageView>(R.id.ivToVideo).setOnClickListener {
            StatTracker.getInstance().trackEvent(AppBuildConfig.appConfig, "drawouttask_popup_click")
            // Always reports the DRAW_OUT_REWARD event type for this button.
            showRewardAd(RewardEventType.DRAW_OUT_REWARD)
        }
    }

    private fun showRewardAd(eventType: Int) {
        // Returns without showing an ad only when context is null. A non-Activity context would
        // fail the cast instead.
        val activity = context as Activity? ?: return
        val moSiInterFullRewardAdPresenter =
            BestInterFullRewardAdPresenter.getInstance(activity)
        val rewardDispatcher = RewardDispatcher(activity, 16000)
        rewardDispatcher.setTaskInfo(eventType, "", "")
        rewardDispatcher.setDialog(null)
        // The adapter wraps the dispatcher so the presenter's ad callbacks reach it, under the
        // dispatcher's own module name.
        moSiInterFullRewardAdPresenter.showAd(
            activity,
            rewardDispatcher.moduleName,
            RewardAdCallbackAdapter(rewardDispatcher)
        )

    }
}
