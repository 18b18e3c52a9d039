package com.garrilix.common.network.mvvm

import unnamed.OneArgCallback

class RequestManagerFailKT<T>(
    private val successCallback: OneArgCallback<T, Unit>,
    private val failedCallback: OneArgCallback<RequestFailModel, Unit> = OneArgCallback { it -> }
) :
    QdRequest.ResultCallback<T> {


    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        failedCallback.invoke(
            RequestFailModel(
                serverError,
                errCode,
                errMsg.toString()
            )
        )
    }

    override fun onSuccess(data: T, errCode: Int, errMsg: String?) {
        successCallback.invoke(data)
    }
}
