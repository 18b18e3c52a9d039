package com.garrilix.common.network.mvvm

import unnamed.OneArgCallback
import unnamed.ToastUtils

class SuccessRequestCallback<T>(private val successCallback: OneArgCallback<T, Unit>) : QdRequest.ResultCallback<T> {

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        ToastUtils.showToast(errMsg.toString())
    }

    override fun onSuccess(data: T, errCode: Int, errMsg: String?) {
        successCallback.invoke(data)
    }
}
