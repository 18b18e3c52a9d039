/*
 * Bridges ad listener events: a skip posts a SkipEvent on the default EventBus, and a reward hands
 * the dispatcher's own module type, position and task id, plus extra, to dispatchCallback.
 */
package unnamed

import com.garrilix.common.event.SkipEvent
import org.greenrobot.eventbus.EventBus
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter

/**
 * 激励视频/全屏回调。
 */
open class RewardAdCallbackAdapter(private var compat: RewardDispatcher) : BestInterFullRewardAdPresenter.AdListener {
    override fun skip(adType: Int) {
        super.skip(adType)
        EventBus.getDefault().post(SkipEvent())
    }

    override fun onReward(adType: Int, extra: String?) {
        super.onReward(adType, extra)
        compat.dispatchCallback(compat.moduleType, compat.position, compat.taskId, extra)
    }
}
