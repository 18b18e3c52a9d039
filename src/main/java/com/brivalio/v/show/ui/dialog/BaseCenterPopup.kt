/*
 * Shared base for centre popups. loadBottomAd shows a banner ad in a supplied container, or hides
 * that container for VIP users or when the dialog-bottom-ad switch is off. onDismiss removes any
 * EventBus registration of this popup before the base dismissal runs, so subclasses that subscribe
 * need not unregister themselves. onCreate obtains the reward-ad presenter instance for the
 * activity.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.SplashPreloader
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder

abstract class BaseCenterPopup(private val mActivity: Activity, private val callback: (() -> Unit)? = null) : CenterPopupView(mActivity) {
    /**
     * bannerView may be null; it is then neither hidden nor filled. The VIP check runs before the
     * switch check, and either one stops the ad.
     */
    fun loadBottomAd(bannerView: FrameLayout?, param: BottomADParam) {
        if (AppBuildConfig.appConfig.isVip) {
            bannerView?.gone()
            return
        }
        if (!AppConfigHolder.instance.isDialog_bottom_ad_switch) {
            bannerView?.gone()
            return
        }
        SplashPreloader.getInstance(mActivity)
            .apply {
                setAdParams(param.isDialog,param.module_type, param.did)
            }.showAd(mActivity, bannerView)
    }


    override fun onDismiss() {
        val bus = EventBus.getDefault()
        // Unregisters only when registered, so popups that never subscribed pass through.
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
        super.onDismiss()
    }
    override fun onCreate() {
        super.onCreate()
        // The returned presenter is not kept.
        BestInterFullRewardAdPresenter.getInstance(mActivity)
    }

}
