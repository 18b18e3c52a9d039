/*
 * Sets up a ViewPager2 as a non-swipeable host for a fixed fragment list, hands out the list's own
 * instances by position, and returns the same pager so calls can be chained.
 */
package com.garrilix.splash.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.bindFragments(
    fragment: FragmentActivity,
    fragments: List<Fragment>
): ViewPager2 {
    this.run {
        isUserInputEnabled = false//禁止滑动
        // Offscreen limit equals the page count, so each page stays alive once it has been
        // created.
        offscreenPageLimit = fragments.size//预加载
        adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int): Fragment =
                if (position < fragments.size) {
                    fragments[position]
                } else Fragment()
        }
    }
    return this
}
