package com.garrilix.common.bean

/** Parameters of a bottom banner ad in a dialog or page. */
class BottomADParam(var isDialog: Boolean, var module_type: String, var did: String)
