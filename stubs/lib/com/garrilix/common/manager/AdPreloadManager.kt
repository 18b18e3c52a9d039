// Stand-in for the ad SDK's reward-ad preloader (an ad service): the stand-in ads load when shown.
package com.garrilix.common.manager

object AdPreloadManager {
    /** Asks for the next reward ad ahead of time; the stand-in ads need nothing fetched. */
    @JvmStatic
    fun preload() {
    }
}
