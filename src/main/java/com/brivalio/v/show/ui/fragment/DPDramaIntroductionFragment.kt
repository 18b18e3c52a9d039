/*
 * Shows a paged, pull-to-refresh list of dramas for one category, with ad entries and drama
 * entries mixed in the same adapter. The category id travels through the fragment arguments from
 * newInstance to initView, and both refresh and load-more pass it to the view model. Each
 * dramasLiveData result either replaces the list or appends a page. The first lazy load and two
 * EventBus events, a permanent task reward and a successful VIP purchase, all call autoRefresh,
 * which routes back through onRefresh. The fragment subscribes to EventBus in initView and
 * unsubscribes in onDestroy.
 */
package com.brivalio.v.show.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.AdInsertData
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.event.RewardEventType
import com.garrilix.common.event.TaskDoneEvent
import com.garrilix.common.event.VipPaySuccessEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.NewDPDramaIntroAdapter
import com.brivalio.v.show.databinding.FragmentDpdramaIntroductionBinding
import com.brivalio.v.show.viewmodel.DPDramaIntroductionViewModel
import com.brivalio.v.utils.DramaDetailLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SingleClick

/**
 * @description 小短剧 介绍
 */
class DPDramaIntroductionFragment :
    BaseDbFragment<DPDramaIntroductionViewModel, FragmentDpdramaIntroductionBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Category id sent with every list request; it stays 0 when no argument was given.
     */
    private var classifyId = 0
    lateinit var adapter: NewDPDramaIntroAdapter

    companion object {
        /**
         * Stores classifyId under the CLASSIFY_ID key, which initView reads back, so the key
         * string must match in both places.
         */
        fun newInstance(classifyId: Int): DPDramaIntroductionFragment {
            val fragment = DPDramaIntroductionFragment()
            val bundle = Bundle()
            bundle.putInt("CLASSIFY_ID", classifyId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration here pairs with the unregister in onDestroy, so the two subscriber methods
        // below receive events.
        EventBus.getDefault().register(this)
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {}
        classifyId = arguments?.getInt("CLASSIFY_ID") ?: 0
        mDatabind.refreshLayout.setOnRefreshListener(this)

        // 初始化adapter
        adapter = NewDPDramaIntroAdapter(mActivity)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            @SingleClick
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as AdInsertData
                // Only entries with isAd == 0 are dramas; their normalData is cast to
                // DramaHomeItemBean and opened, while taps on ad entries do nothing.
                if (item.isAd == 0) {
                    val dramaItem = item.normalData as DramaHomeItemBean
                    DramaDetailLauncher.openDramaDetail(mActivity, dramaItem)
                }
            }
        })
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.addItemDecoration(IntroductionItemDecoration())
        mDatabind.recyclerView.adapter = adapter
    }


    inner class IntroductionItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every row, the first included, gets an 18dp bottom gap; layout position rather than
            // adapter position decides which row counts as the first.
            val layoutPosition = parent.getChildLayoutPosition(view)

            // 第一行额外留出顶部间距
            if (layoutPosition == 0) {
                outRect.top = DensityUtils.dp2px(17f)
            }
            outRect.bottom = DensityUtils.dp2px(18f)
        }
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        // autoRefresh shows the spinner and calls onRefresh, so the first page is requested as a
        // refresh.
        mDatabind.refreshLayout.autoRefresh()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.dramasLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (it.isSuccess) {
                    // A refresh replaces the list and re-enables load-more, undoing any earlier
                    // no-more-data mark.
                    if (it.isRefresh) {
                        adapter.setList(it.list)
                        mDatabind.refreshLayout.setNoMoreData(false)
                    } else {
                        // A short page ends paging: with pageSize 10 and 7 items returned,
                        // load-more is disabled but the 7 are still appended, while a full page of
                        // 10 leaves it on.
                        if (it.list.size < mViewModel.pageSize) {
                            // 到底了
                            mDatabind.refreshLayout.setNoMoreData(true)
                        }
                        adapter.addData(it.list)
                    }
                }
            }
            // The refresh and load-more spinners are ended even when the result is null or failed,
            // so they never hang.
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true marks the request as a refresh, which the observer answers with setList.
        mViewModel.requestDramasList(mActivity, true, classifyId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // false makes the observer treat the result as a further page and append it with addData.
        mViewModel.requestDramasList(mActivity, false, classifyId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: TaskDoneEvent?) {
        // 来自：完成任务的广播
        if (isDetached || event == null) {
            // The isDetached check keeps the handler from touching the binding once the fragment
            // has left its activity.
            return
        }
        // Only TASK_PERMANENT_GAIN_EVENT reloads the list; other task types are ignored.
        if (event.type == RewardEventType.TASK_PERMANENT_GAIN_EVENT) {
            mDatabind.refreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipPaySuccessEvent?) {
        // 来自：购买vip成功后的广播
        if (isDetached || event == null) {
            return
        }
        // Any VIP purchase event reloads the list from the first page, since autoRefresh goes
        // through onRefresh.
        mDatabind.refreshLayout.autoRefresh()
    }
}
