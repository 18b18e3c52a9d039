package com.garrilix.setting.js_interaction

import android.app.Activity
import com.garrilix.common.webview.JsInteraction

/** The About-us page's bridge: its callNative("jumpToDestroyAccount") and close() reach the page's listener. */
class AboutUsJsInteraction(activity: Activity?) : JsInteraction(activity)
