/*
 * Supplies ViewPager2 pages from a list of classify entries, one DPDramaVideoHomeClassifyFragment
 * per entry, with the entry id passed in as the "classifyId" argument. Pages are identified by
 * entry id rather than by position: createFragment caches by id, getItemId returns it, and
 * containsItem looks it up. FragmentStateAdapter uses these to keep or drop fragments when the
 * list changes.
 */
package com.brivalio.v.show.adapter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garrilix.common.bean.drama.DramaFenleiBean;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoHomeClassifyFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DPDramaClassifyHomeFragmentStateAdapter extends FragmentStateAdapter {
    /**
     * Only createFragment adds to this map and nothing here removes from it, so an id seen once
     * gets the same fragment instance back on every later call.
     */
    private HashMap<Integer, Fragment> fragmentMap = new HashMap<>();
    private List<DramaFenleiBean.Fenlei> fenleiList;

    @Override
    public Fragment createFragment(int position) {
        int id = fenleiList.get(position).getId();
        // Fragments are cached by classify id
        Fragment fragment = fragmentMap.get(id);
        int classifyId = fenleiList.get(position).getId();
        if (fragment == null) {
            Log.e("DPDramaVideoHomeClassifyFragment",
                    "\u521b\u5efa\u65b0\u7684fragmentcreateFragment() called with: position = " + position);
            fragment = new DPDramaVideoHomeClassifyFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("classifyId", classifyId);
            fragment.setArguments(bundle);
            fragmentMap.put(id, fragment);
        }
        return fragment;
    }
    
    @Override
    public int getItemCount() {
        return fenleiList.size();
    }
    
    @Override
    public long getItemId(int position) {
        return fenleiList.get(position).getId();
    }
    
    @Override
    public boolean containsItem(long itemId) {
        // Linear scan of the list: an itemId matches when it equals an entry id widened from int
        // to long.
        Iterator<DramaFenleiBean.Fenlei> iterator = fenleiList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == itemId) {
                return true;
            }
        }
        return false;
    }
    
    protected DPDramaClassifyHomeFragmentStateAdapter(Fragment fragment, List<DramaFenleiBean.Fenlei> fenleiList) {
        super(fragment);
        this.fenleiList = fenleiList;
    }
}
