/*
 * Shows the user's drama viewing history as a pull-to-refresh list with loading, empty and content
 * states, and opens a drama's detail screen when a child view inside a row is tapped. The view
 * model is asked for history on every resume, on pull-to-refresh and from the state layout's
 * refresh callback. Each result on historyLiveData ends the refresh spinner, replaces the
 * adapter's list and picks the empty or content state. The adapter is lateinit and built in
 * initRecyclerView, so it must exist before any history result arrives.
 */
package com.brivalio.v.show.ui.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPDramaHistoryAdapter
import com.brivalio.v.show.databinding.FragmentDpdramaHistoryBinding
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.viewmodel.DPDramaHistoryViewModel
import me.hgj.jetpackmvvm.ext.util.dp2px
import unnamed.ActivityUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SingleClick

/**
 * @description 历史记录
 *
 */
class DPDramaHistoryFragment : BaseDbFragment<DPDramaHistoryViewModel, FragmentDpdramaHistoryBinding>(),
    OnRefreshLoadMoreListener {

    lateinit var adapter: DPDramaHistoryAdapter

    /**
     * Launcher passed to the detail screen; its result callback is empty, so coming back only
     * leads to the reload in onResume.
     */
    private lateinit var activitylaucher: ActivityResultLauncher<Intent>

    override fun createObserver() {
        super.createObserver()
        // Each emission is the complete history, so setList replaces rather than appends; an empty
        // list switches the state layout to its empty view.
        mViewModel.historyLiveData.observe(this) {
            mDatabind.refreshLayout.finishRefresh()
            adapter.setList(it)
            if (it.isEmpty()) {
                mDatabind.state.showEmpty()
            } else mDatabind.state.showContent()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initRecyclerView()
        // Pull-to-refresh reloads the whole history through onRefresh.
        mDatabind.refreshLayout.setOnRefreshListener(this)
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                activity?.finish()
            }
        })

        activitylaucher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {}
    }

    override fun initData() {
        super.initData()
        // The state layout's refresh callback issues the history request; showLoading below keeps
        // the loading view up until the observer switches to empty or content.
        mDatabind.state.onRefresh {
            mViewModel.requestHistory()
        }
        mDatabind.state.showLoading()
    }

    private fun initRecyclerView() {
        adapter = DPDramaHistoryAdapter()
        // Child-view clicks, not whole-row clicks, open the detail; the item is cast to the view
        // model's history bean, and its dramaData supplies the id and current value passed on.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as DPDramaHistoryViewModel.DPDramaHistoryBean
            jumpToDramaDetail(data.dramaData)
        }
        mDatabind.recyclerView.apply {
            adapter = this@DPDramaHistoryFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every row gets a 16dp top inset and 15dp side insets; only the row whose
                    // adapter position equals itemCount - 1 also gets a 15dp bottom inset, e.g.
                    // with 5 items only position 4. A null adapter count is treated as 0.
                    val pos = parent.getChildAdapterPosition(view)
                    val size = parent.adapter?.itemCount
                    outRect.top = dp2px(16)
                    outRect.left = dp2px(15)
                    outRect.right = dp2px(15)
                    if (pos == (size ?: 0) - 1) outRect.bottom = dp2px(15)
                }
            })
        }
    }

    private fun initStatusBar() {
        ActivityUtils.setStatusBarTranslucent(activity)
        ActivityUtils.setStatusBarLightMode(activity)
    }

    @SingleClick
    private fun jumpToDramaDetail(dpDrama: DramaBean) {
        DPDramaDetailFragment3.startForResult(requireActivity(), dpDrama.id, dpDrama.current, activitylaucher)
    }

    /**
     * Reloading on every resume keeps the list current after returning from the detail screen,
     * whose result is otherwise ignored.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.requestHistory()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.requestHistory()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

}
