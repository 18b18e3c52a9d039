/*
 * Loads the pass-card task reward data for the sheet and exposes both that data and any failure
 * message as LiveData through getters.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaPassRenWuBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.createRepository

/** The pass-card tasks and counts of the "binge to win" sheet. */
class ZjyjlBottomDialogViewModel : BaseViewModel() {
    /**
     * The getters return these MutableLiveData objects themselves, so the sheet observes the same
     * instances this model writes.
     */
    private val passRenWuData = MutableLiveData<DramaPassRenWuBean>()
    private val toastMessage = MutableLiveData<String>()

    fun getPassRenWuData(): MutableLiveData<DramaPassRenWuBean> = passRenWuData

    fun getToastMessage(): MutableLiveData<String> = toastMessage

    fun loadPassRenWu() {
        // Each successful load replaces passRenWuData; a failure posts errMsg to toastMessage.
        createRepository().loadPassTaskReward(RequestManagerFailKT({ data ->
            passRenWuData.value = data
        }, { toastMessage.value = it.errMsg }))
    }
}
