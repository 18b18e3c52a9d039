/*
 * Holds the new-user reward decision: on a NewUserFlowEvent it reads the config and a stored flag
 * and posts 0 or 3 to adRewardState for screens to observe.
 */
package com.garrilix.common.app

import com.garrilix.common.event.NewUserFlowEvent
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AppConfigHolder
import unnamed.LocalStorage

/** App-wide helpers. */
object AppKT {
    /** The new-user step's answer: 0/1 show the new-user reward ad, 3/4 move on. */
    private val adRewardState = EventLiveData<Int>()

    /**
     * The object registers on first access, so it does not receive events posted before AppKT is
     * first used.
     */
    init {
        EventBus.getDefault().register(this)
    }

    @JvmStatic
    fun getInstance() = this

    fun getAdRewardState() = adRewardState

    /** A new user who has not had the new-user reward gets its ad; everyone else moves on. */
    @Subscribe
    fun onNewUserFlowEvent(event: NewUserFlowEvent) {
        val isNew = AppConfigHolder.config?.userData?.isNew == 1
        // Example: isNew 1 with KEY_NEW_USER_RED unset gives 0; a null config or isNew 0 gives 3.
        adRewardState.value = if (isNew && !LocalStorage.getBoolean("KEY_NEW_USER_RED", false)) 0 else 3
    }

    /** The tool style (KEY_TO_MAIN_ACTIVITY == 1, the default), as the splash picks it. */
    @JvmStatic
    fun isToolApp(): Boolean = LocalStorage.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1
}
