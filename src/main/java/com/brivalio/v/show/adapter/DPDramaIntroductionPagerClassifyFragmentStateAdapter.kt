/*
 * Pages one introduction fragment per tab, each created through
 * DPDramaIntroductionFragment.newInstance with that tab's id. Before setTabList is called the
 * count is zero, so getItem and its non-null assertion on tabList are not reached. Fragments are
 * cached per position and kept across later setTabList calls.
 */
package com.brivalio.v.show.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.brivalio.v.show.ui.fragment.DPDramaIntroductionFragment

class DPDramaIntroductionPagerClassifyFragmentStateAdapter(fragment: Fragment) :
    FragmentStatePagerAdapter(
        fragment.childFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    private var tabList: List<DramaFenleiBean.Fenlei>? = null
    private val fragments = HashMap<Int, Fragment>()

    override fun getCount(): Int {
        return tabList?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? =
            fragments[position]
        if (fragment == null) {
            fragment = DPDramaIntroductionFragment.newInstance(tabList!![position].id)
            fragments[position] = fragment
        }
        return fragment
    }

    fun setTabList(tabList: List<DramaFenleiBean.Fenlei>) {
        this.tabList = tabList
        notifyDataSetChanged()
    }
}
