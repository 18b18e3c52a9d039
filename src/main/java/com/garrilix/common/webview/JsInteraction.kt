/*
 * Methods marked @JavascriptInterface run on a WebView background thread, so each posts to
 * HandlerUtil before touching the listener. The listener is read only when the posted block runs,
 * and a command arriving while none is set is dropped. The lambda overload builds a listener whose
 * close() finishes the activity.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import unnamed.HandlerUtil
import unnamed.JsHbyListener

/** The JavaScript bridge ("android"): the page's callNative(command) and close() reach the listener on the main thread. */
open class JsInteraction(protected val activity: Activity?) {
    private var listener: JsHbyListener? = null

    fun setJsHbyListener(listener: JsHbyListener) {
        this.listener = listener
    }

    fun setJsHbyListener(onCommand: (String?) -> Unit) {
        listener = object : JsHbyListener {
            override fun callNative(command: String?) = onCommand(command)
            override fun close() {
                activity?.finish()
            }
        }
    }

    @JavascriptInterface
    fun callNative(command: String?) {
        HandlerUtil.post { listener?.callNative(command) }
    }

    @JavascriptInterface
    fun close() {
        HandlerUtil.post { listener?.close() }
    }
}
