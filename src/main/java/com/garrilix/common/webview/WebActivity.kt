/*
 * Shows a web page in a full-screen activity whose URL, title and title-bar transparency arrive as
 * intent extras. jump and start pack those extras, and initView reads them, sets up the web view
 * and loads the URL, while onCreate styles the status bar and title bar. The web view writes load
 * errors into the binding, drives the progress bar, sends downloads to an external browser and
 * receives file-chooser results through onActivityResult. A JavaScript bridge lets the page open
 * ZXFragment, and finish steps back through web history before closing.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.garrilix.common.R
import com.garrilix.common.databinding.ActivityWebBinding
import com.garrilix.common.destroy.ZXFragment
import com.garrilix.common.helper.TitleBarHelper
import com.garrilix.common.network.Retryable
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ActivityUtils
import unnamed.DensityUtils
import unnamed.KeyboardPaddingHelper
import unnamed.LayoutUtils
import unnamed.LocalStorage
import unnamed.WebLoadingListener

class WebActivity : BaseDbActivity<WebViewViewModel, ActivityWebBinding>(), Retryable,
    DownloadListener {
    var url: String? = ""
    var title: String? = ""
    /**
     * Read from the extras in initView, and onCreate switches the title bar to the overlay style
     * when it is true.
     */
    var isTransparent = false
    override fun layoutId(): Int {
        return R.layout.activity_web
    }

    companion object {
        /**
         * Opens the page with an empty title and a transparent title bar.
         */
        @JvmStatic
        fun jump(activity: Activity, url: String) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "web_url" to url,
                    "web_title" to "",
                    "web_titlebar_bg_is_alpha" to true
                )
            )
            activity.startActivity(intent)
        }

        /**
         * A null url or title is carried in the extras as is, and a null url later means nothing
         * is loaded.
         */
        @JvmStatic
        fun start(activity: Activity, url: String?, title: String?, isTransparent: Boolean) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "web_url" to url,
                    "web_title" to title,
                    "web_titlebar_bg_is_alpha" to isTransparent
                )
            )
            activity.startActivity(intent)
        }
    }

    /**
     * Hands the URL to whichever app handles a browsable view intent, so the download happens
     * outside this activity.
     */
    private fun downloadByBrowser(url: String?) {
        //通过Intent传递URL地址
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeBackground.root.setBackgroundColor(Color.WHITE)
        val toolbar = mDatabind.includeTitleBar.tbTitleBar
        TitleBarHelper.setTitleBar(this, toolbar)
        // The extras are read before the title is set and the page is loaded, because both steps
        // depend on them.
        if (intent != null) {
            url = intent.getStringExtra("web_url")
            title = intent.getStringExtra("web_title")
            isTransparent = intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)
        }
        mDatabind.includeTitleBar.tvTitle.text = title
        initWebView()
        val window = window
        KeyboardPaddingHelper.applyKeyboardPadding(window)
        reloadUrl()
    }

    private fun initData() {
        // Gives the layout binding this activity as its Retryable callback.
        mDatabind.callback = this
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        val webView = mDatabind.webView
        webView.mActivity = this
        webView.setDownloadListener(this)
        // Messages from page scripts arrive here, and only the exact text jumpToDestroyAccount has
        // an effect: it opens ZXFragment through BaseReplaceFragmentActivity, while any other or
        // null message is ignored.
        val jsInteraction = JsInteraction(webView.mActivity)
        jsInteraction.setJsHbyListener { message ->
            if (TextUtils.equals(message, "jumpToDestroyAccount")) {
                BaseReplaceFragmentActivity.replaceFragment(
                    ZXFragment(),
                    this
                )
            }
        }
        // Exposed to page scripts under the name android, so a page calls its methods on
        // window.android.
        webView.addJavascriptInterface(jsInteraction, "android")
        webView.setWebLoadingListener(object : WebLoadingListener {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Clearing the error text at each new load removes a message left over from an
                // earlier failed page.
                mDatabind.errorDes = ""
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                val progressBar = mDatabind.progressBar
                progressBar.progress = newProgress
                // At 100 the bar is hidden, and any lower value, such as 45, keeps it visible at
                // that position.
                if (newProgress >= 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }

            override fun onPageFinished(view: WebView, url: String?) {}
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
            }

            // WebResourceError.getDescription needs API 23, hence the annotation, and a null error
            // yields the text "null".
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                mDatabind.errorDes = error?.description.toString()
            }
        })
    }

    private fun reloadUrl() {
        // A null URL loads nothing, but an empty string still goes to loadUrl.
        if (null != url) {
            mDatabind.webView.loadUrl(url!!)
        }
    }

    override fun finish() {
        // Every finish call first steps back in web history, so the activity closes only once the
        // web view has no earlier page.
        if (mDatabind.webView.canGoBack()) {
            mDatabind.webView.goBack()
        } else {
            super.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stays null unless the chooser returned RESULT_OK with a data string, which gives a
        // one-item array.
        var results: Array<Uri>? = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val dataString: String? = data.getDataString()
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
        }
        // Called on every result, cancelled ones included, so the web view is always handed the
        // outcome, null when nothing was picked.
        mDatabind.webView.dataCallback(results)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides any action bar so that only the layout's own title bar shows.
        if (supportActionBar != null) {
            if (supportActionBar!!.isShowing) {
                supportActionBar?.hide()
            }
        }
        // The status bar is made transparent, so flTranslucent is padded by its height to keep the
        // content below it.
        ActivityUtils.makeStatusBarTransparent(this)
        LayoutUtils.setStatusBarPadding(
            mDatabind.flTranslucent,
            ActivityUtils.getStatusBarHeight(this)
        )
        // isTransparent is assigned only in initView, so this reflects the extra only if initView
        // has already run by now, and otherwise it is still false.
        mDatabind.isTransparent = isTransparent
        if (isTransparent) {
            ActivityUtils.setFullScreen(this)
            mDatabind.flTranslucent.setBackgroundColor(Color.TRANSPARENT)
            val tvTitle = mDatabind.includeTitleBar.tvTitle
            tvTitle.gone()
            val toolbar = mDatabind.includeTitleBar.tbTitleBar
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            // A stored value of 1, which is also the default when nothing is stored, picks
            // ic_back_arrow, and any other value picks icon_back_nav.
            val backIconType = LocalStorage.getInt("KEY_TO_MAIN_ACTIVITY", 1)
            toolbar.setNavigationIcon(if (backIconType == 1) R.mipmap.ic_back_arrow else R.mipmap.icon_back_nav)
            val layoutParams = mDatabind.llContent.layoutParams as ConstraintLayout.LayoutParams
            // Pinning the content's top to the parent lets the page run under the transparent
            // title bar.
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            mDatabind.llContent.layoutParams = layoutParams
            val layoutParams1 = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            // The title bar is shrunk to 37 dp in this mode.
            layoutParams1.height = DensityUtils.dp2px(37)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = layoutParams1
        }
        initData()
    }

    override fun retry() {
        // Reloads the URL from the extras, not whatever page the user has navigated to since.
        reloadUrl()
    }

    override fun onDownloadStart(
        downloadUrl: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val url = downloadUrl
        // Null or empty download URLs are ignored, and the user agent, content disposition, MIME
        // type and length are not used.
        if (!TextUtils.isEmpty(url)) {
            downloadByBrowser(url!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the web view's processing along with the activity, and onResume resumes it the
        // same way.
        mDatabind.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.webView.onResume()
    }

    override fun onDestroy() {
        // Child views are removed and the web view is destroyed before super.onDestroy, while the
        // binding still holds it.
        mDatabind.webView.removeAllViews()
        mDatabind.webView.destroy()
        super.onDestroy()
    }
}
