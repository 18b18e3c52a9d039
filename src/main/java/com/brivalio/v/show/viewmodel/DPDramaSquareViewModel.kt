package com.brivalio.v.show.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigHolder
import unnamed.VipHelper

/**
 * The drama square's state: whether the VIP channel banner is offered (a non-member, with the
 * member page configured).
 */
class DPDramaSquareViewModel : BaseViewModel() {

    fun isVipChannelEnabled(): Boolean {
        return !VipHelper.isVip() &&
                AppConfigHolder.config.short_play_config.open_vip_video_h5.isNotEmpty()
    }
}
