/*
 * Gives Java and Kotlin one static call that keeps a MagicIndicator following a ViewPager's page
 * changes.
 */
package com.brivalio.v.utils

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/** Keeps a MagicIndicator in step with its pager. */
object MagicIndicatorHelper {
    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager) = ViewPagerHelper.bind(indicator, viewPager)
}
