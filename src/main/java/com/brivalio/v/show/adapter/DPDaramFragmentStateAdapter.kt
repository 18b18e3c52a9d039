/*
 * Pager adapter over a fixed fragment array from the caller; the page count and order follow that
 * array.
 */
package com.brivalio.v.show.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

class DPDaramFragmentStateAdapter(
    fragment: Fragment,
    private val fragments: Array<Fragment>
) :
    FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
