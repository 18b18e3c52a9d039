/*
 * Fetches update info: requestNewVersion calls the repository's checkAppUpdate, and a non-null
 * success result becomes the value of the LiveData returned by getUpdateInfo.
 */
package com.garrilix.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.mvvm.SuccessRequestCallback
import unnamed.createRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

    private var updateInfo = MutableLiveData<UpdateInfoBean>()

    fun requestNewVersion(version:String){
        createRepository().checkAppUpdate(version,"",SuccessRequestCallback {
            // Null results are dropped, so observers keep the previous value.
            if (it != null){
                getUpdateInfo().value = it
            }
        })
    }

    fun getUpdateInfo():MutableLiveData<UpdateInfoBean>{
        return updateInfo
    }
}
