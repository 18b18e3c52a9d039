package com.garrilix.common.helper

/** Links the app does not open in its web page: empty ones, or ones that are not http(s). */
object UrlHelper {
    fun shouldSkipUrl(url: String?): Boolean = url.isNullOrBlank() || !(url.startsWith("http://") || url.startsWith("https://"))
}
