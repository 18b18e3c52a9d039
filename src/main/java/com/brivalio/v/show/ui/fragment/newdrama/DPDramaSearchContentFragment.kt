/*
 * Displays search results for the keyword held in an activity-scoped SearchVideoViewModel, which
 * sibling fragments in the same activity share. A keyword change triggers a first-page request.
 * Reaching the end of the list triggers a next-page request for the same keyword. Both kinds of
 * answer arrive through dramaList, and onSearchResult either replaces or appends the adapter
 * contents. It also switches the refresh layout's no-more-data state.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPClassifyDramaListAdapter
import com.brivalio.v.show.databinding.FragmentDramaSearchContentBinding
import com.brivalio.v.show.viewmodel.SearchVideoViewModel
import com.brivalio.v.utils.DramaDetailLauncher
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaListResult
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.DensityUtils
import unnamed.SingleClick

class DPDramaSearchContentFragment :
    BaseDbFragment<BaseViewModel, FragmentDramaSearchContentBinding>() {

    private val adapter: DPClassifyDramaListAdapter by lazy { DPClassifyDramaListAdapter() }
    /**
     * Taking the ViewModel from the activity lets this fragment see the keyword and results set by
     * other fragments of that activity.
     */
    private val sharedViewModel: SearchVideoViewModel by lazy {
        ViewModelProvider(mActivity)[SearchVideoViewModel::class.java]
    }


    override fun createObserver() {
        super.createObserver()
        // Every keyword emission restarts paging with a refresh request, including the value
        // LiveData replays when observation starts.
        sharedViewModel.keyword.observe(viewLifecycleOwner){
            onKeywordChanged(it)
        }
        sharedViewModel.dramaList.observe(viewLifecycleOwner){
            onSearchResult(it)
        }
    }

    /**
     * A failed or null result leaves the list untouched. With pageSize 20, a next page of 7 items
     * is appended and load-more is switched off, while a page of 20 keeps it on.
     */
    private fun onSearchResult(it: DramaListResult<DramaHomeItemBean>?) {
        if (it!=null&&it.isSuccess) {
            if (it.isRefresh) {
                adapter.setList(it.list)
                // A new search may have further pages even if the previous keyword ran out, so
                // load-more is re-enabled.
                mDatabind.refreshLayout.setNoMoreData(false)
            }else{
                if (it.list.size< sharedViewModel.pageSize){
                    mDatabind.refreshLayout.setNoMoreData(true)
                }
                adapter.addData(it.list)
            }
        }
        // This runs on every delivery, failures included, so the load-more footer never stays in
        // its loading state.
        mDatabind.refreshLayout.finishLoadMore()
    }

    override fun initData() {
        super.initData()
        mDatabind.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Passing false requests the next page, and reading the keyword from the shared ViewModel
        // keeps it matched to the list on screen.
        sharedViewModel.requestDramasList(false,sharedViewModel.keyword.value)
    }

    private fun onKeywordChanged(it: String?) {
        sharedViewModel.requestDramasList(true,it)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initList()

    }

    private fun initList() {
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The spacing is 15dp converted to pixels for a single column.
        mDatabind.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                DensityUtils.dp2px(this.requireContext(), 15f),
                DensityUtils.dp2px(this.requireContext(), 15f),
                true
            )
        )
        adapter.setOnItemClickListener(object : OnItemClickListener {
            @SingleClick
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var bean = adapter.getItem(position)
                // This cast assumes the adapter holds only DramaHomeItemBean items, and any other
                // item type throws ClassCastException.
                bean = bean as DramaHomeItemBean
                DramaDetailLauncher.openDramaDetail(mActivity, bean)
            }

        })
        mDatabind.recyclerView.adapter = adapter
        mDatabind.refreshLayout.setEnableRefresh(true)
        mDatabind.refreshLayout.setEnableLoadMore(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
