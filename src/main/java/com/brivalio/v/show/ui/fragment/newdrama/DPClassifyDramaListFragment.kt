/*
 * Shows one category's dramas in a paged, pull-to-refresh list. The category id comes in through
 * the arguments set by newInstance. The refresh layout's refresh and load-more callbacks ask the
 * view model for data, and the observed result either replaces or extends the adapter's list. The
 * first load comes from autoRefresh in lazyLoadData, which triggers the refresh callback
 * registered in initData. Tapping an item opens its detail page.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPClassifyDramaListAdapter
import com.brivalio.v.show.databinding.FragmentDpClassifyDramaListBinding
import com.brivalio.v.show.viewmodel.SearchIntroductionViewModel
import com.brivalio.v.utils.DramaDetailLauncher
import unnamed.DramaListResult
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.DensityUtils
import unnamed.SingleClick

class DPClassifyDramaListFragment :
    BaseDbFragment<SearchIntroductionViewModel, FragmentDpClassifyDramaListBinding>() {

    companion object {

        /**
         * 返回分类片剧
         */
        fun newInstance(classifyId: Int): DPClassifyDramaListFragment {
            val fragment = DPClassifyDramaListFragment()
            val bundle = Bundle().apply {
                putInt("CLASSIFY_ID", classifyId)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Runs for null or failed results as well, so closeHeaderOrFooter always ends the spinner.
         */
        private fun DPClassifyDramaListFragment.handleDramaList(result: DramaListResult<DramaHomeItemBean>?) {
            // 处理接口返回结果
            result?.let {
                if (it.isSuccess) {
                    if (it.isRefresh) {
                        // A refresh replaces the whole list with the returned page.
                        adapter.setList(it.list)
                    } else {
                        // 只有当返回的数据少于每页数量时才禁用加载更多
                        if (it.list.size < mViewModel.pageSize) {
                            // With pageSize 20, a page of 7 items turns load-more off. A full page
                            // of 20 leaves it on, so the next load-more may return an empty page
                            // before it stops.
                            mDatabind.refreshLayout.setNoMoreData(true)
                        }
                        adapter.addData(it.list)
                    }
                }
            }
            // 完成加载
            mDatabind.refreshLayout.closeHeaderOrFooter()
        }

    }

    // 分类ID
    private var classifyId = 0

    private val adapter: DPClassifyDramaListAdapter by lazy { DPClassifyDramaListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments fall back to category 0, which is still passed to every request.
        classifyId = arguments?.getInt("CLASSIFY_ID") ?: 0
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // One column with 15 dp spacing in both directions, each value converted to pixels for
            // the current screen.
            addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    DensityUtils.dp2px(requireContext(), 15f),
                    DensityUtils.dp2px(requireContext(), 15f),
                    true
                )
            )
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            @SingleClick
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Items reach the adapter only from DramaListResult<DramaHomeItemBean> lists, so
                // the cast matches what handleDramaList added.
                val clickedItem = adapter.getItem(position) as DramaHomeItemBean
                DramaDetailLauncher.openDramaDetail(mActivity, clickedItem)
            }
        })
        mDatabind.recyclerView.adapter = adapter
    }

    override fun createObserver() {
        super.createObserver()
        // 观察分页接口返回的数据
        mViewModel.dramaList.observe(viewLifecycleOwner) { result: DramaListResult<DramaHomeItemBean>? -> handleDramaList(result) }
    }

    override fun initData() {
        super.initData()
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // true marks a refresh and false a load-more. classifyId selects the category for
                // both.
                mViewModel.requestDramasList(true, classifyId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.requestDramasList(false, classifyId)
            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // autoRefresh runs the onRefresh callback registered in initData, so that listener must
        // already be set for the first page to load.
        mDatabind.refreshLayout.autoRefresh() // 触发刷新
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
