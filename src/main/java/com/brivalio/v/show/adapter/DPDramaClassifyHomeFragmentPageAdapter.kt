/*
 * Supplies one classify fragment per title to a view pager hosted in the given fragment's child
 * fragment manager, with only the visible page resumed. getItem builds each page once, passing the
 * title's id as the "classifyId" argument. It keeps the page in a per-position map that setTitles
 * does not clear.
 */
package com.brivalio.v.show.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoHomeClassifyFragment

class DPDramaClassifyHomeFragmentPageAdapter(fragment: Fragment) :
    FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var titles: List<DramaFenleiBean.Fenlei> = emptyList()
    private val fragments = HashMap<Int, Fragment>()

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        // A cached fragment is returned as it is, so it keeps the classifyId it was created with.
        var fragment: Fragment? = fragments[position]
        val id = titles[position].id
        if (fragment == null) {
            fragment = DPDramaVideoHomeClassifyFragment()
            val bundle = Bundle()
            bundle.putInt("classifyId", id)
            fragment.arguments = bundle
            fragments[position] = fragment
        }
        return fragment
    }

    fun setTitles(titleArray: List<DramaFenleiBean.Fenlei>) {
        titles = titleArray
        notifyDataSetChanged()
    }
}
