/*
 * cancelAccount sends the deletion request through QdRequest. On success the payload goes into
 * logoutResult for observers; on failure errMsg is shown as a toast and logoutResult is left
 * unchanged.
 */
package com.garrilix.common.destroy

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.QdRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ToastUtils2
import java.util.Objects

/** Account deletion: asks the backend to delete the account; logoutResult fires when it has. */
class UserMeSettingModel : BaseViewModel() {
    val logoutResult = MutableLiveData<Objects?>()

    fun cancelAccount() {
        // value is set directly, which LiveData allows only on the main thread.
        QdRequest().cancelAccount(RequestManagerFailKT<Objects?>({ logoutResult.value = it }) {
            ToastUtils2.showToast(it.errMsg)
        })
    }
}
