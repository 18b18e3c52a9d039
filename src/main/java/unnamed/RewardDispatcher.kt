/*
 * Turns a finished reward-ad callback into app reactions for one activity. dispatchCallback clears
 * the app's showing-ad flag, maps the callback type to an EventBus post or, for type 2000, to a
 * gold request whose result is shown in the attached dialog, then records a completion stat.
 * setTaskInfo and setDialog must be called beforehand for that request to carry the task ids and
 * to show its outcome; resolveModuleName gives a label for a type and position.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.event.BackEvent
import com.garrilix.common.event.NewUserPacketEvent
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.SignEvent
import com.garrilix.common.event.TaskStatusEvent
import org.greenrobot.eventbus.EventBus

/**
 * 广告回调分发器。
 *
 * 分发器持有：
 *  - 模块类型 [moduleType]
 *  - 当前任务信息 [position]/[taskId]/[did]
 *  - 可选的 [dialog] 引用，用于对翻倍（2000）请求金币接口后回显
 */
class RewardDispatcher(
    val activity: Activity,
    val moduleType: Int,
) {
    private val tag = RewardDispatcher::class.java.simpleName
    var position: Int = 0
        private set
    var taskId = ""
        private set
    private var did = ""
    private var dialog: RewardDialog? = null

    /**
     * Recomputed on every read from moduleType and the current position, and each read also logs
     * the result.
     */
    val moduleName: String
        get() = resolveModuleName(moduleType, position)

    fun setDialog(dialog: RewardDialog?) {
        this.dialog = dialog
    }

    /**
     * Null ids are stored as empty strings; position and taskId are what the adapter later passes
     * back into dispatchCallback.
     */
    fun setTaskInfo(position: Int, taskId: String?, did: String?) {
        this.position = position
        this.taskId = taskId ?: ""
        this.did = did ?: ""
        LogUtils.i(tag, "Position = ${this.position} taskId = ${this.taskId}")
    }

    /**
     * Works from its arguments, not the fields; an unmatched type posts nothing, but the stat
     * event is still recorded.
     */
    fun dispatchCallback(type: Int, position: Int, mTaskId: String, extra: String?) {
        val app = AppBuildConfig.app
        app.isShowingAd = false

        LogUtils.d(tag, "setCallback type = $type mPosition = $position")
        when (type) {
            2000 -> requestDoubleReward()
            4000 -> EventBus.getDefault().post(RewardEvent(4000, position))
            5000 -> EventBus.getDefault().post(RewardEvent(5000, position))
            7000 -> EventBus.getDefault().post(RewardEvent(7000, position))
            8000 -> EventBus.getDefault().post(SignEvent(position))
            9000 -> EventBus.getDefault().post(RewardEvent(true, "ad", RewardEvent.TYPE_AD, ""))
            11000 -> EventBus.getDefault().post(NewUserPacketEvent(false))
            11001 -> EventBus.getDefault().post(NewUserPacketEvent(true))
            // For these two types, extra is parsed through NumberUtil and divided by 100 before
            // formatting; an extra of "250", for example, is formatted as 250 / 100.
            16000,
            19000 -> EventBus.getDefault().post(
                RewardEvent(position, type, NumberUtil.format(NumberUtil.parseInt(extra, 0) / 100))
            )
            17000 -> EventBus.getDefault().post(BackEvent())
            20010,
            20020,
            20060,
            20070 -> EventBus.getDefault().post(TaskStatusEvent(mTaskId, position))
        }
        StatTracker.getInstance().onEvent(
            AppBuildConfig.app,
            "count_reward_video_play_complete",
            if (ConfigUtils.isOldVersion) "old" else "new"
        )
        LogUtils.d(tag, "rewardVideoAd Callback")
    }

    /**
     * 金币翻倍：向后端请求增幅后回显给 RewardDialog。
     */
    private fun requestDoubleReward() {
        LogUtils.d(tag, "---------- did =$did mTaskId = $taskId")
        // Without a login no request is made and the dialog is left unchanged.
        if (!LoginChecker.isLogin(activity)) return
        GoldRequest(object : GoldCallback<GoldBean> {
            override fun onError(errMsg: String, code: Int) {
                dialog?.showError("网络错误、请稍后重试")
            }

            override fun onSuccess(bean: GoldBean?, code: Int) {
                // A null bean ends silently; any code other than 200 shows the bean's message both
                // as a toast and in the dialog.
                bean ?: return
                if (code == 200) {
                    dialog?.showReward(bean.gold, "double")
                } else {
                    ToastUtils2.showShort(bean.msg)
                    dialog?.showError(bean.msg)
                }
            }
        }).request(AdCacheManager.getInstance().getUid(), did, taskId)
    }

    /**
     * Returns an empty string for unlisted types. For 16000 an unlisted position falls back to the
     * default label, and 5000 gets a label only for RewardEvent.DRAMA_UNLOCK.
     */
    fun resolveModuleName(callBackType: Int, position: Int): String = when (callBackType) {
        2000 -> "翻倍"
        5000 -> if (position == RewardEvent.DRAMA_UNLOCK) "尊享好剧解锁视频" else ""
        8000 -> "签到"
        11000 -> "新人红包"
        16000 -> when (position) {
            RewardEvent.DAILY_TASK_PACKET -> "每日任务红包任务界面"
            RewardEvent.NEW_USER_PACKET -> "新人红包"
            RewardEvent.HOME_WHEEL_PACKET -> "首页转圈红包"
            RewardEvent.HOME_GOLD_PACKET -> "首页元宝红包"
            RewardEvent.DAILY_TASK_GOLD -> "每日任务领金元宝"
            1087 -> "刷视频中间领现金"
            1088 -> "刷剧转圈红包"
            RewardEvent.WITHDRAW_POPUP_CASH -> "红包提现弹窗立即赚钱"
            RewardEvent.WITHDRAW_POPUP_GOLD -> "元宝提现弹窗立即赚钱"
            1089 -> "刷剧解锁剧集"
            1090 -> "猜歌翻倍奖励"
            1092 -> "猜歌自动领取翻倍奖励"
            1091 -> "猜歌抽提现特权"
            else -> "首页短视频界面"
        }
        17000 -> "退出app红包"
        19000 -> "去打卡"
        20010 -> "支付宝签到第一次提现"
        20020 -> "支付宝签到第二次提现"
        20060 -> "同城红包群领取红包"
        20070 -> "同城红包群红包券翻倍"
        20090 -> "猜歌自动领取翻倍奖励"
        20091 -> "猜歌翻倍奖励"
        20092 -> "猜歌抽提现特权"
        else -> ""
    }.also {
        Log.d(tag, "setModuleType  module_type = $it callBackType = $callBackType")
    }
}
