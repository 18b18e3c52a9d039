package com.garrilix.common.app

import unnamed.LocalStorage

/** App-wide helpers. */
object AppKT {
    /** The tool style (KEY_TO_MAIN_ACTIVITY == 1, the default), as the splash picks it. */
    @JvmStatic
    fun isToolApp(): Boolean = LocalStorage.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1
}
