package com.brivalio.v.show.viewmodel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.HonourDramaModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigHolder
import unnamed.VipHelper
import unnamed.createRepository

/**
 * Honour drama groups (Hlkk/zunXiangJuJi): each opens once the user has watched its number of
 * ads; a finished ad is recorded and the groups are loaded again.
 */
class HonourDramaViewModel : BaseViewModel() {
    private val dramaResult = MutableLiveData<HonourDramaModel.Result>()

    fun dramaResultLiveData(): LiveData<HonourDramaModel.Result> = dramaResult

    fun loadDramaList() {
        createRepository().loadHonourDramaList(
            RequestManagerFailKT<HonourDramaModel.Result?>(
                success = { result -> if (result != null) dramaResult.value = result }
            )
        )
    }

    /** The VIP banner is offered to non-members when the member page is configured. */
    fun shouldShowVip(): Boolean {
        return !VipHelper.isVip() &&
                AppConfigHolder.config.short_play_config.open_vip_video_h5.isNotEmpty()
    }

    /** An ad was watched to the end: record it, then reload so the groups show the new count. */
    fun onTaskDone() {
        createRepository().recordAdNum(
            RequestManagerFailKT<Any?>(
                success = { loadDramaList() },
                fail = { loadDramaList() }
            )
        )
    }
}
