package com.garrilix.common.helper

/** True when the app does not open [url] in its web page (the check of [UrlHelper.shouldSkipUrl]). */
fun interceptUrl(url: String?): Boolean = UrlHelper.shouldSkipUrl(url)
