/*
 * One shared presenter forwards an interstitial request for a scene position to AdHelper with an
 * empty callback; getInstance returns the same lazy object for any activity.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdHelper

/** Shows the interstitial full-screen ad of a scene through the ad facade. */
class InterFullSinglePresenter private constructor() {

    fun showInterFullAd(position: Int, activity: Activity) {
        AdHelper.showInterFullAd(activity, position) {}
    }

    companion object {
        private val instance by lazy { InterFullSinglePresenter() }

        fun getInstance(activity: Activity): InterFullSinglePresenter = instance
    }
}
