/*
 * Keeps the last list given to setTabs, replacing any earlier one. Before the first call the list
 * is empty, so getWithdrawTabIndex returns -1; when several tabs match, the first one wins.
 */
package com.garrilix.common.helper

import com.garrilix.common.bean.TabData

/** The feed main screen's tabs as built, so other screens can ask for a tab's position. */
object MainTabHelper {

    private var tabs: List<TabData> = emptyList()

    @JvmStatic
    fun setTabs(tabs: List<TabData>) {
        this.tabs = tabs
    }

    /** The position of the withdraw (red envelope, tab 21 or 35) tab, or -1 when there is none. */
    @JvmStatic
    fun getWithdrawTabIndex(): Int = tabs.indexOfFirst { it.id == 21 || it.id == 35 }
}
