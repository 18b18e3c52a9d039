/*
 * Fixes both ids at construction; title, page and icon are assigned afterwards.
 */
package com.garrilix.common.bean

import androidx.fragment.app.Fragment

/** A bottom navigation tab: menu item id, server tab id, title, page and icon. */
class TabData(val navItemId: Int, val id: Int) {
    var title: String? = null
    /**
     * Because this is lateinit, reading content before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var content: Fragment
    var icon: Int = 0
}
