/*
 * Forwards successful request data to one callback and shows any error message as a short toast.
 */
package com.garrilix.common.network.mvvm

import unnamed.OneArgCallback
import unnamed.ToastUtils2

class SuccessRequestCallback<T>(private val successCallback: OneArgCallback<T, Unit>) : QdRequest.ResultCallback<T> {

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        // A null message shows as "null".
        ToastUtils2.showShort(errMsg.toString())
    }

    override fun onSuccess(data: T, errCode: Int, errMsg: String?) {
        successCallback.invoke(data)
    }
}
