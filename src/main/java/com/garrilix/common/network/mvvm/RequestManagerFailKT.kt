/*
 * Adapts a request result callback into two plain callbacks, wrapping each failure into a
 * RequestFailModel before passing it on.
 */
package com.garrilix.common.network.mvvm

import unnamed.OneArgCallback

class RequestManagerFailKT<T>(
    private val success: OneArgCallback<T, Unit>,
    private val fail: OneArgCallback<RequestFailModel, Unit> = OneArgCallback { it -> }
) :
    QdRequest.ResultCallback<T> {


    // A null message becomes the text "null" through Kotlin's toString.
    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        fail.invoke(
            RequestFailModel(
                serverError,
                errCode,
                errMsg.toString()
            )
        )
    }

    // The result code and message are dropped on success.
    override fun onSuccess(data: T, errCode: Int, errMsg: String?) {
        success.invoke(data)
    }
}
