package com.garrilix.common.bean

/** A bottom tab sent by the server. */
data class TabBean(var id: Int = 0, var name: String = "")
