package com.brivalio.v.show.ui.view

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.HomePageBean
import unnamed.CountdownListener
import unnamed.RewardCallback

/**
 * The detail screen's floating circle timer: a DpRewardCircleView whose states are -1 reset (no
 * data), 0 paused, 1 running, 2 done, 3 clicked, 4 refilled. A finished circle starts the next
 * one; when all circles are done the listener's onComplete runs.
 */
class DramaCountdownView(activity: Activity, private val listener: CountdownListener) {
    private val circle: DpRewardCircleView = DpRewardCircleView(activity, object : RewardCallback {
        override fun onRewardReady() = listener.onComplete()

        override fun onCircleCompleted() {
            circle.setDpStatus(4)
            circle.setDpStatus(1)
        }
    })

    init {
        circle.setDpStatus(-1)
    }

    fun getState(): Int = circle.dpStatus

    fun setState(state: Int) = circle.setDpStatus(state)

    /** Takes the circle length and counts, then refills the circle (state 4). */
    fun setData(bean: HomePageBean?) {
        bean ?: return
        circle.initData(bean)
        circle.setDpStatus(4)
    }

    fun onPause() = circle.hideView()

    fun onResume(activity: FragmentActivity) = circle.updateActivity(activity)

    fun release() = circle.onDestroy()
}
