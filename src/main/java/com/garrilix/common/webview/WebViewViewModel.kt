/*
 * Sends an error message to the server through QdRequest and ignores the outcome.
 */
package com.garrilix.common.webview

import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebViewViewModel : BaseViewModel() {

    fun requestAlipayReport(message: String) {
        // Both callbacks are empty, so success and failure have no effect here.
        QdRequest().reportError(message, RequestManagerFailKT({}, {}))
    }
}
