/*
 * The init block installs both clients once. They forward to whatever listener is set when each
 * event arrives, so setWebLoadingListener takes effect even after construction. A file chooser
 * request stores the page's callback and starts the chooser intent through mActivity. The activity
 * must later pass its result to dataCallback, which answers and then clears that callback.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's WebView: JavaScript on, page events to a WebLoadingListener, and the page's file
 * chooser answered by dataCallback with what the activity picked.
 */
@SuppressLint("SetJavaScriptEnabled")
class JLWebView : WebView {
    var mActivity: Activity? = null
    private var listener: WebLoadingListener? = null
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * With this constructor mActivity and the listener stay null until assigned, so events are
     * dropped and file choosers are refused.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(activity: Activity, listener: WebLoadingListener) : super(activity) {
        mActivity = activity
        this.listener = listener
    }

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only main-frame failures are reported, so a failing sub-resource is ignored.
                // HTTP errors below are forwarded for every request.
                if (request.isForMainFrame) listener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                listener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                fileCallback = callback
                // When mActivity is null the Elvis returns false. Otherwise the activity must
                // match FILE_CHOOSER in onActivityResult before calling dataCallback.
                mActivity?.startActivityForResult(params.createIntent(), FILE_CHOOSER) ?: return false
                return true
            }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener) {
        this.listener = listener
    }

    /**
     * Null reports a cancelled pick. Clearing afterwards makes a second call with no pending
     * chooser do nothing.
     */
    fun dataCallback(results: Array<Uri>?) {
        fileCallback?.onReceiveValue(results)
        fileCallback = null
    }

    companion object {
        const val FILE_CHOOSER = 1001
    }
}
