/*
 * Creates a fresh FrameLayout, asks the shared SplashPreloader to show the scene's ad into it, and
 * keeps the container as adView for a list row.
 */
package com.brivalio.v.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.SplashPreloader

/**
 * Loads the ad a list inserts between its dramas (scene names the screen). The ad is shown into a
 * container of its own, kept as [adView] for a list row (AdInsertData(isAd = 1, adView)).
 */
class AdInsertHelper {
    var adView: View? = null
        private set

    fun loadInsertAd(activity: Activity, scene: String) {
        val container = FrameLayout(activity)
        with(SplashPreloader.getInstance(activity)) {
            // The params are set before showAd, so the ad is requested for this scene. adView is
            // set once showAd returns, whether or not the ad has filled the container yet.
            setAdParams(false, scene, "")
            showAd(activity, container)
        }
        adView = container
    }
}
