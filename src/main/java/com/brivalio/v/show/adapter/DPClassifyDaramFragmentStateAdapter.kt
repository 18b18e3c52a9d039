/*
 * Pager adapter that shows one DPClassifyDramaListFragment per category tab, each built from that
 * tab's id.
 */
package com.brivalio.v.show.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.brivalio.v.show.ui.fragment.newdrama.DPClassifyDramaListFragment

class DPClassifyDaramFragmentStateAdapter(fragment: Fragment) :
    FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var tabList: MutableList<DramaFenleiBean.Fenlei>? = null
    /**
     * Fragments are created once per position and returned again on later getItem calls for that
     * position.
     */
    private val fragmentCache = HashMap<Int, Fragment>()

    override fun getCount(): Int {
        return tabList?.size ?: 0
    }

    /**
     * getItem is asked only for positions below getCount, which is 0 while tabList is null, so the
     * !! is reached only after setTabList.
     */
    override fun getItem(position: Int) =
        fragmentCache.getOrPut(position) { DPClassifyDramaListFragment.newInstance(tabList!![position].id) }

    fun setTabList(tabList: MutableList<DramaFenleiBean.Fenlei>) {
        this.tabList = tabList
        notifyDataSetChanged()
    }
}
