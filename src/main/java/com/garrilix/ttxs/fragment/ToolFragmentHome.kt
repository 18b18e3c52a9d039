/*
 * Fragment that shows a WebView page whose address comes from AppConfigHolder. initView styles the
 * title and status bars, attaches a JS bridge and a loading listener to the WebView, then loads
 * the URL. The listener keeps currentUrl, title visibility, the progress bar and the error text in
 * the binding in step with each load. retry reads the config again and reloads, and the WebView is
 * paused, resumed and destroyed along with the fragment. A jumpToDestroyAccount command from the
 * page opens ZXFragment in BaseReplaceFragmentActivity.
 */
package com.garrilix.ttxs.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.garrilix.common.destroy.ZXFragment
import com.garrilix.common.network.Retryable
import com.garrilix.common.webview.JsInteraction
import com.garrilix.mvvm.base.BaseDbNoVmFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ttxs.databinding.ToolFragmentHomeBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ActivityUtils
import unnamed.AppConfigHolder
import unnamed.KeyboardPaddingHelper
import unnamed.LogUtils
import unnamed.WebLoadingListener

class ToolFragmentHome : BaseDbNoVmFragment<BaseViewModel, ToolFragmentHomeBinding>(),
    Retryable  {
    private var currentUrl: String? = ""
    /**
     * Starts true, so the title bar shows until the first page start decides otherwise.
     */
    private var titleVisible= true

    override fun createObserver() {
    }

    override fun initData() {
        super.initData()
        mDatabind.callback = this
    }
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.root.setBackgroundColor(Color.WHITE)
        ActivityUtils.setupStatusBar(mActivity)
        mDatabind.titleVisible = titleVisible
        initWebView()
        KeyboardPaddingHelper.applyKeyboardPadding(mActivity.window)
        // Runs after initWebView, so the bridge and the listener are attached before the first
        // navigation.
        reloadUrl()
    }

    private fun initWebView(){
        mDatabind.webView.mActivity = mActivity
        val jsInteraction = JsInteraction(mActivity)
        jsInteraction.setJsHbyListener {
            handleJsCommand(it)
        }
        // Page scripts reach the bridge as the global object android, and their commands arrive in
        // handleJsCommand.
        mDatabind.webView.addJavascriptInterface(jsInteraction, "android")
        mDatabind.webView.setWebLoadingListener(object : WebLoadingListener{
            override fun onPageFinished(webView: WebView, url: String?) {
                currentUrl = url
            }

            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                currentUrl = url
                // A URL containing showTitle=1 hides the title bar, and so does a null URL; for
                // example, ...?showTitle=1 gives false and ...?page=2 gives true.
                titleVisible = url != null && !url.contains("showTitle=1")
                mDatabind.titleVisible = titleVisible
                // Clears the error at each page start, so an earlier failure does not linger.
                mDatabind.errorDes = ""
            }

            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                mDatabind.progressBar.setProgress(newProgress)
                // The bar hides once progress reaches 100 and shows again on the next load.
                mDatabind.progressBar.visibility =
                    if (newProgress >= 100) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                mDatabind.errorDes = error?.description.toString()
            }
        })
    }

    private fun reloadUrl(){
        // A missing config or URL becomes an empty string, which the check below handles.
        currentUrl = AppConfigHolder.config?.getToolH5Url()?:""
        LogUtils.log("网页链接",currentUrl.toString())
        mDatabind.errorDes =""
        // When the URL is empty, the error text is shown and nothing loads; retry reads the config
        // again.
        if (TextUtils.isEmpty(currentUrl)) {
            mDatabind.errorDes ="net::ERR_INTERNET_DISCONNECTED"
            return
        }
        mDatabind.webView.loadUrl(currentUrl.orEmpty())
    }

    override fun onDestroyView() {
        // The WebView's children are removed and the WebView destroyed before the superclass tears
        // down the view.
        mDatabind.webView.apply {
            removeAllViews()
            destroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.webView.onResume()
        ActivityUtils.resumeStatusBar(mActivity)
    }

    /**
     * Reloads from the config, not from currentUrl.
     */
    override fun retry() {
        reloadUrl()
    }

    private fun handleJsCommand(command: String?) {
        // Only jumpToDestroyAccount is acted on; any other command, or null, is ignored.
        if (TextUtils.equals(command, "jumpToDestroyAccount")) {
            val fragment = ZXFragment()
            BaseReplaceFragmentActivity.start(fragment, mActivity)
        }
    }
}
