/*
 * Full-screen popup that loads the given URL into a WebView. JavaScript is enabled, UTF-8 is the
 * default encoding, and the background is a fixed colour. Tapping the root layout closes it.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R

@SuppressLint("ViewConstructor")
class ClockInTipsDialog(context: Context, private val webUrl: String) :
    FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clock_in_tips
    }

    @SuppressLint("ResourceType", "SetJavaScriptEnabled")
    override fun onCreate() {
        super.onCreate()
        val webView = findViewById<WebView>(R.id.webview)
        val webSet: WebSettings = webView.settings
        //打开js支持
        webSet.javaScriptEnabled = true
        // Used only for pages that declare no charset of their own.
        webSet.defaultTextEncodingName = "utf-8"
        // Set before loading, so this colour shows behind the page while it loads and wherever the
        // page is transparent.
        webView.setBackgroundColor(Color.parseColor("#FFFDEC")) // 设置背景色
        webView.loadUrl(webUrl);
        findViewById<View>(R.id.clRoot).setOnClickListener { dismiss() }
    }


}
