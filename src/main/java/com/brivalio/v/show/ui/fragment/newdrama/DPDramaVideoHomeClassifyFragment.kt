/*
 * Shows a two-column grid of dramas for one classifyId, which it reads from the arguments.
 * DPDramaVideoAdapter3 renders the grid, and the view model's request fills it. Lazy loading calls
 * autoRefresh on the refresh layout. The layout then calls onRefresh or onLoadMore, and both reach
 * requestDramasList. Results come back through gridLiveData into handleListResult, which replaces
 * or appends items and switches load-more on or off. A tap either opens the drama through the
 * nearest DPDramaVideoFragment3 ancestor or first asks for an unlock count. While the fragment is
 * resumed it stays registered on EventBus, so after the first load a VIP payment reloads the first
 * page.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.bean.drama.DramaSvipDramaUnlockNumBean
import com.garrilix.common.event.VipPaySuccessEvent
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPDramaVideoAdapter3
import com.brivalio.v.show.databinding.FragmentDramaVideoClassifyGridBinding
import unnamed.DramaGridItem
import com.brivalio.v.show.ui.util.ToastDramaHelper
import com.brivalio.v.show.viewmodel.DPDramaVideoClassifyGridViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaListResult
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SingleClick
import unnamed.StatTracker

class DPDramaVideoHomeClassifyFragment : BaseDbFragment<DPDramaVideoClassifyGridViewModel, FragmentDramaVideoClassifyGridBinding>(),
    OnRefreshLoadMoreListener {


    private val logTag = "DPDramaVideoHomeClassifyFragment"

    /**
     * Assigned in initView; its span lookup reads items from the adapter, so the adapter must hold
     * data for every laid-out position.
     */
    private lateinit var gridLm: GridLayoutManager

    private val dramaAdapter: DPDramaVideoAdapter3 by lazy {
        DPDramaVideoAdapter3(activity)
    }

    /**
     * Becomes true only in lazyLoadData, so onResume and the pay event send no request before the
     * first load has been started.
     */
    private var isLazyData = false

    /**
     * 处理短剧列表请求结果
     */
    private fun handleListResult(result: DramaListResult<DramaGridItem>?) {
        // A null or failed result still closes the header and footer so the spinner stops, but the
        // list and the load-more state stay as they were.
        if (result == null || !result.success) {
                mDatabind.srlRefresh.closeHeaderOrFooter()
                Log.w(logTag, "createObserver() called mDatabind.srlRefresh.closeHeaderOrFooter()")
            return
        }

        // A load-more page is appended; any other result replaces the whole list, as after a
        // pull-to-refresh.
        if (result.isLoadMore) {
            dramaAdapter.addData(result.list)
        } else {
            dramaAdapter.setList(result.list)
        }
        // Load-more is re-enabled on every page that is not the last, so a refresh after reaching
        // the end lets the footer load again.
        if (result.isLastPage) {
            mDatabind.srlRefresh.setEnableLoadMore(false)
        } else {
            mDatabind.srlRefresh.setEnableLoadMore(true)
        }
        Log.w(logTag, "createObserver() called mDatabind.srlRefresh.closeHeaderOrFooter()")
        mDatabind.srlRefresh.closeHeaderOrFooter()
    }

    override fun createObserver() {
        super.createObserver()
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed and
        // mDatabind is no longer touched.
        mViewModel.gridLiveData.observe(viewLifecycleOwner) {
            handleListResult(it)
        }
    }

    override fun initView(bundle: Bundle?) {
        // classifyId falls back to 0 when no argument is given, and it is set here, before lazy
        // loading starts any request.
        arguments?.let { mViewModel.classifyId = it.getInt("classifyId", 0) }
        Log.d(logTag, "initView() called with: mViewModel.classifyId = " + mViewModel.classifyId)
        gridLm = GridLayoutManager(context, 2)
        // spanType 11 spans both columns as a full-width row; every other item takes one of the
        // two columns.
        gridLm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = dramaAdapter.getItem(position).spanType
                if (itemViewType == 11) {
                    return 2
                }
                return 1
            }
        }
        mDatabind.recyclerView.setLayoutManager(gridLm)
        mDatabind.recyclerView.setAdapter(dramaAdapter)
        // 添加Item装饰器，用于设置列表项的间距
        mDatabind.recyclerView.addItemDecoration(GridSpaceItemDecoration3(requireContext(), dramaAdapter, 0))
        dramaAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            @SingleClick
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val compilations = adapter.getItem(position) as DramaGridItem
                StatTracker.instance.track(AppBuildConfig.shuajuPage, "shuajupage_click")
                val bean = compilations.bean
                if (bean != null) {
                    bean.is_free
                    // An item with is_lock 0 goes through the unlock-count request when
                    // canShowVideo() is false; all other items open directly.
                    if (bean.is_lock == 0 && !mViewModel.canShowVideo()) {
                        mViewModel.requestUnlockNum(bean.compilationsId, RequestManagerFailKT<DramaSvipDramaUnlockNumBean>(
                            success = { data ->
                                if ((data?.ad_unlock_num ?: 0 )> 0) {
                                    val sb = SpanUtils().apply {
                                        append("再观看")
                                        append("${data?.ad_unlock_num}个")
                                        setForegroundColor(Color.parseColor("#FFFFD31A"))
                                        append("广告\n可解锁")
                                    }.create()
                                    ToastDramaHelper.showToast(sb)
                                } else {
                                    // With no ads left to watch, the first page is reloaded and
                                    // the drama is opened, with 0 as the last DramaBean argument.
                                    requestDramasList(true)
                                    deliverDrama(this@DPDramaVideoHomeClassifyFragment, DramaBean(bean.classifyId,bean.compositeRating, bean.coverImgUrl, bean.compilationsId, bean.introduce, bean.title, bean.totalOfEpisodes, 0))
                                }
                            },
                            fail = {

                            }
                        ))

                    } else {
                        // 点播放跳转页面
                        deliverDrama(this@DPDramaVideoHomeClassifyFragment, DramaBean(bean.classifyId,bean.compositeRating,bean.coverImgUrl, bean.compilationsId, bean.introduce, bean.title, bean.totalOfEpisodes, 0))
                    }
                }
            }
        })

        // 设置刷新监听器
        mDatabind.srlRefresh.setOnRefreshLoadMoreListener(this)
    }

    /**
     * 懒加载数据
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        Log.d(logTag, "lazyLoadData() called")
        // isLoading is set before the refresh starts, so onVipPaySuccessEvent ignores events that
        // arrive while this load is running.
        mViewModel.isLoading = true
        // Starts the header refresh with zero delay; the layout then calls onRefresh, which
        // requests the first page.
        mDatabind.srlRefresh.autoRefresh(0)
        isLazyData = true
    }

    override fun lazyLoadTime(): Long {
        return 0L
    }

    /**
     * 创建Fragment视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(
            logTag,
            "onCreateView() called with: inflater = $inflater, container = $container, savedInstanceState = $savedInstanceState"
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Fragment暂停时注销EventBus
     */
    override fun onPause() {
        super.onPause()
        Log.d(logTag, "onPause() called "+mViewModel.classifyId)
        // Pairs with the register call in onResume, so payment events posted while the fragment is
        // paused are not delivered here.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Fragment恢复时注册EventBus,并在必要时重新加载数据
     */
    override fun onResume() {
        super.onResume()

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        Log.d(logTag, "onResume() called "+mViewModel.classifyId+" isLazyData= "+isLazyData)
        // Every resume after the first load refreshes the first page.
        if (isLazyData){
            requestDramasList(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipPaySuccessEvent) {
        // Events arriving before the first load or during a load are dropped without a request.
        if (!isLazyData) {
            return
        }
        if (mViewModel.isLoading) {
            return
        }
        Log.d(logTag, "onVipPaySuccessEvent() called with: event = $event threadName:${Thread.currentThread().name}")
        Log.d("EventBus-PaySuccess", "onVipPaySuccessEvent() called with: event = $event " + " mViewModel.classifyId=${mViewModel.classifyId}"+" event.is_member=${event.isMember()}")
        event.markHandled()
        event.isMember()
        requestDramasList(true)
    }

    /**
     * 下拉刷新回调
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        Log.d(logTag, "onRefresh() called with: refreshLayout = $refreshLayout")
        requestDramasList(true)
    }

    /**
     * 请求短剧列表数据
     */
    fun requestDramasList(isRefresh: Boolean = false) {
        // isRefresh defaults to false, which onLoadMore relies on to ask for the next page instead
        // of the first.
        Log.e(logTag, "requestDramasList() called with: isRefresh = $isRefresh")
        mViewModel.requestDramasList(isRefresh)
    }

    /**
     * 上拉加载更多回调
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        Log.d(logTag, "onLoadMore() called with: refreshLayout = $refreshLayout")
        // Called with no argument, so isRefresh stays false for paging.
        requestDramasList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * 向上递归查找DPDramaVideoFragment3并交给其处理短剧
     */
    private fun deliverDrama(fragment: Fragment?, bean: DramaBean) {
        // Walks up the parentFragment chain; if no DPDramaVideoFragment3 is found, it reaches null
        // and the tap does nothing.
        if (fragment == null) return
        if (fragment is DPDramaVideoFragment3) {
            fragment.openDramaDetail(bean)
        } else {
            deliverDrama(fragment.parentFragment, bean)
        }
    }
}
