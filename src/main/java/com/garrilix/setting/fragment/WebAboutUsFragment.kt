/*
 * Shows the page named by the "web_url" argument in a WebView and bridges that page's JavaScript
 * to native actions. initView reads the URL, wires the JS interface and loading listener, installs
 * the back handler and then loads the page. The listener keeps url set to the page currently
 * starting or finished, so reloadUrl and retry reload the last address seen. The binding's
 * errorDes holds the error text; a failed load sets it and each new page start clears it. The
 * WebView's pause, resume and destroy follow the fragment's lifecycle.
 */
package com.garrilix.setting.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.garrilix.common.destroy.ZXFragment
import com.garrilix.common.network.Retryable
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.setting.R
import com.garrilix.setting.databinding.FragmentWebAboutUsBinding
import com.garrilix.setting.js_interaction.AboutUsJsInteraction
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ActivityUtils
import unnamed.JsHbyListener
import unnamed.KeyboardPaddingHelper
import unnamed.LogUtils
import unnamed.WebLoadingListener

class WebAboutUsFragment : BaseDbFragment<BaseViewModel, FragmentWebAboutUsBinding>(), Retryable {

    companion object {
        private const val TAG = "WebAboutUsFragment"
    }

    /**
     * When this is null or empty, reloadUrl shows a disconnected error instead of loading
     * anything.
     */
    private var url: String? = ""

    private fun initWebView() {
        mDatabind.jlWebView.run {
            val jsInteraction = AboutUsJsInteraction(this@WebAboutUsFragment.mActivity)
            jsInteraction.setJsHbyListener(object : JsHbyListener {
                override fun callNative(message: String?) {
                    // Only the exact message "jumpToDestroyAccount" opens ZXFragment in a new host
                    // activity; every other message is ignored.
                    if (TextUtils.equals(message, "jumpToDestroyAccount")) {
                        val fragment = ZXFragment()
                        BaseReplaceFragmentActivity.start(fragment, this@WebAboutUsFragment.mActivity)
                    }
                }

                override fun close() {
                    // finish is posted to the UI thread so it runs there whichever thread delivers
                    // close.
                    this@WebAboutUsFragment.mActivity.runOnUiThread { this@WebAboutUsFragment.mActivity.finish() }
                }
            })
            // Page scripts reach jsInteraction under the global name "android".
            addJavascriptInterface(jsInteraction, "android")
            setWebLoadingListener(object : WebLoadingListener {
                override fun onPageFinished(webView: WebView, url: String?) {
                    this@WebAboutUsFragment.url = url
                    LogUtils.d(TAG, "onPageFinished  $url")
                }

                override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                    this@WebAboutUsFragment.url = url
                    LogUtils.d(TAG, "onPageStarted  $url")
                    // Clearing the error at each page start removes the text left by an earlier
                    // failed load.
                    mDatabind.errorDes = ""
                }

                override fun onProgressChanged(webView: WebView, newProgress: Int) {

                    mDatabind.pbLoad.run {
                        progress = newProgress
                        // The progress bar stays visible below 100 and is hidden once loading
                        // reaches 100.
                        visibility = if (newProgress >= 100) {
                            View.GONE
                        } else View.VISIBLE
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    // A null error gives the text "null" here, because toString is called on the
                    // nullable description.
                    mDatabind.errorDes = error?.description.toString()
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?,
                ) {

                }
            })
        }
    }

    private fun reloadUrl() {
        if (TextUtils.isEmpty(url)) {
            // The error is shown directly, without touching the WebView, when no address is known.
            mDatabind.errorDes = "net::ERR_INTERNET_DISCONNECTED"
        } else {
            mDatabind.jlWebView.loadUrl(url ?: "")
        }

    }

    override fun initData() {
        // The binding receives this fragment, which implements Retryable, as its callback.
        mDatabind.callback = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeStatus.root.setBackgroundColor(Color.WHITE)
        ActivityUtils.setLightStatusBar(mActivity.window)
        arguments?.run {
            // A missing argument falls back to the empty string, which reloadUrl then treats as no
            // address.
            url = getString("web_url", "")
        }
        LogUtils.d(TAG, "url:$url")
        initWebView()
        //设置键盘适配窗口
        KeyboardPaddingHelper.applyKeyboardPadding(mActivity.window)

        // Back first steps through the WebView history and finishes the activity only when there
        // is no page to go back to.
        mActivity.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mDatabind.jlWebView.canGoBack()) {
                    mDatabind.jlWebView.goBack()
                } else {
                    mActivity.finish()
                }
            }
        })
        // The first load runs after initWebView, so the JS interface and listener are already
        // attached.
        reloadUrl()
    }

    override fun createObserver() {
    }

    override fun onDestroyView() {
        // Child views are removed and the WebView destroyed before super.onDestroyView releases
        // the view.
        mDatabind.jlWebView.run {
            removeAllViews()
            destroy()
        }
        super.onDestroyView()
    }


    override fun onPause() {
        super.onPause()
        mDatabind.jlWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The light status bar is applied again on every resume, this time through the activity.
        ActivityUtils.setLightStatusBar(mActivity)
        mDatabind.jlWebView.onResume()
    }

    override fun layoutId(): Int = R.layout.fragment_web_about_us

    override fun retry() {
        reloadUrl()
    }

}
