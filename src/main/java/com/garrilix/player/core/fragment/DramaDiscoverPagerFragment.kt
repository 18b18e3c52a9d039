/*
 * Shows a vertically paged feed of drama videos in a ViewPager2 and plays one page at a time with
 * a single VideoView that is moved into whichever page holder should play. Results from the view
 * model's LiveData fill mVideoList, which the adapter reads directly: a refresh replaces the list
 * and a load-more appends to it. Playback goes through checkStartPlay, which first asks the
 * external PlayInterceptor whether to block; a blocked page is handed to interceptor.play with a
 * reward callback that later starts the selected page. Page-change callbacks decide whether to
 * pause, resume or start, and report scroll direction to a PlayStatsTracker. Interceptor and
 * listener events go through null-safe references, so they are dropped until setParams supplies
 * them.
 */
package com.garrilix.player.core.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.player.core.adapter.DramaDiscoverPagerAdapter
import com.garrilix.player.core.viewmodel.DramaDiscoverPagerViewModel
import com.garrilix.player.databinding.FragmentDramaDiscoverPagerBinding
import com.garrilix.player.widget.controller.TikTokController
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import unnamed.DramaActionListener
import unnamed.DramaListenerBuilder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PlayInterceptor
import unnamed.PlayStatsTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RenderFactory
import unnamed.VideoViewUtils
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

@SuppressLint("NotifyDataSetChanged")
class DramaDiscoverPagerFragment : BaseVmVbFragment<DramaDiscoverPagerViewModel, FragmentDramaDiscoverPagerBinding>(),
    OnRefreshLoadMoreListener, DramaDiscoverPagerAdapter.ItemListener {

    val logTag = "DramaDiscoverPagerFragment"

    companion object {
        /**
         * Argument key for the page to open first; defaultPosition from setParams is the fallback
         * when it is absent.
         */
        private const val INDEX_KEY = "index"
    }

    // 播放拦截器与统计
    private var interceptor: PlayInterceptor? = null
    private var statsTracker: PlayStatsTracker? = null
    /**
     * Created in initVideoView and shared by every page; startPlay3 attaches the target holder's
     * own control views to it each time the player moves.
     */
    private var controller: TikTokController? = null // 抖音风格控制器

    private lateinit var mViewPager: ViewPager2

    // 是否已跳过首次页面选择
    private var firstSelectDone = false

    override fun createObserver() {
        // A refresh clears the list before oldSize is read, so its results replace the old ones; a
        // load-more only appends, e.g. 10 items plus 10 more notifies notifyItemRangeInserted(10,
        // 10).
        mViewModel.findVideoLiveData.observe(this) { resultState ->
            if (resultState.isSuccess) {
                mViewBind.stateLayout.showContent()
                if (resultState.isRefresh) {
                    mVideoList.clear()
                }
                val oldSize = mVideoList.size
                mVideoList.addAll(resultState.list)
                if (resultState.isRefresh) {
                    Log.d(logTag, "createObserver() called notifyDataSetChanged")
                    adapter!!.notifyDataSetChanged()
                } else {
                    Log.d(logTag, "createObserver() called notifyItemRangeChanged")
                    adapter!!.notifyItemRangeInserted(oldSize, mVideoList.size - oldSize)
                }
                // 数据就绪
                dataLoaded = true
                // 若已请求懒加载，则尝试跳转到目标索引
                if (lazyLoadRequested) {
                    if (resultState.isRefresh) {
                        restoreIndexFromArgs()
                    }
                }
                // A page shorter than pageSize counts as the last one, e.g. pageSize 10 with 7
                // items returned stops further load-more.
                if (resultState.list.size < mViewModel.pageSize) {
                    mViewBind.refreshLayout.setNoMoreData(true)
                } else {
                    mViewBind.refreshLayout.setNoMoreData(false)
                }
                mViewBind.refreshLayout.finishRefresh()
                mViewBind.refreshLayout.finishLoadMore()
            } else {
                // On failure the list and the state layout are left as they were; only the
                // interceptor is told, with code 0, and the refresh and load-more spinners are
                // stopped.
                interceptor?.onLoadFailed(0, "请求失败，请稍后再试", emptyMap())
                mViewBind.refreshLayout.finishRefresh()
                mViewBind.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initData() {
        super.initData()
        // A retry from the state layout refreshes the list and tells the interceptor; the loading
        // state stays until a successful result calls showContent.
        mViewBind.stateLayout.apply {
            onRefresh {
                interceptor?.onRetry(emptyMap())
                mViewModel.requestFindVideo(isRefresh = true)
            }
        }.showLoading()
    }


    /**
     * Empty overrides; loading feedback comes from stateLayout instead.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }


    override fun initView(savedInstanceState: Bundle?) {
        Log.d(logTag, "initView() called with: savedInstanceState = $savedInstanceState")

        // 初始化 ViewPager
        initViewPager()
        // 初始化播放器
        initVideoView()
        mViewBind.refreshLayout.setOnRefreshLoadMoreListener(this)
        // 初始化统计器
        statsTracker = PlayStatsTracker.create(requireContext())
    }

    // 延迟首帧加载标记
    private var lazyLoadRequested = false

    override fun lazyLoadData() {
        // 标记需要加载，数据已就绪时直接跳转到目标位置
        lazyLoadRequested = true
        // Data may already be here if the request finished before this fragment became visible.
        if (dataLoaded) {
            restoreIndexFromArgs()
        }
    }

    private var defaultPosition = 0

    /**
     * 接收外部传入的 `interceptor`、`actionListener` 与默认位置
     */
    fun setParams(params: DramaListenerBuilder) {
        // Values replace any set earlier; defaultPosition only matters for a later
        // restoreIndexFromArgs.
        Log.d(logTag, "setParams() called with: params = $params")
        this.interceptor = params.interceptor
        this.actionListener = params.actionListener
        defaultPosition = params.defaultPosition
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(logTag, "onDestroy() called")
        // The player and the tracker live for the fragment's whole life, not just its view's.
        videoView?.release()
        statsTracker?.release()
    }

    // 当前播放列表的下标
    private var currentPlayPosition: Int = 0
    /**
     * currentPlayPosition is the page holding the VideoView; currentPagerPosition is the selected
     * page, -1 until a selection is recorded. They differ while a blocked page waits for its
     * reward.
     */
    private var currentPagerPosition: Int = -1

    // 视频列表
    private val mVideoList = ArrayList<DramaFindBean>()

    // ViewPager2 内部的 RecyclerView
    private var recyclerView: RecyclerView? = null

    // 数据是否已加载完成
    private var dataLoaded = false

    /**
     * Readable from outside, but only replaced by initVideoView.
     */
    var videoView: VideoView? = null
        private set

    // ViewPager2 的适配器
    private var adapter: DramaDiscoverPagerAdapter? = null

    private val rewardListener = object : PlayInterceptor.RewardCallback {
        override fun onDramaRewardArrived() {
            Log.d(logTag, "onDramaRewardArrived() called")
            // Uses the page selected now, not the page passed to requestPlay, so if the user
            // swiped on meanwhile the newer page is started.
            startPlay3(currentPagerPosition) // 重新播放当前位置
        }
    }

    /**
     * A blocked page is not played here; it waits for rewardListener. startPlay3 only finds
     * holders already attached to the RecyclerView, and the post defers that search past the
     * current message.
     */
    private fun checkStartPlay(currentPagerPosition: Int) {
        // 检查是否需要拦截
        if (checkIsNeedBlock3(currentPagerPosition)) {
            requestPlay(currentPagerPosition)
            return
        }
        Log.e(logTag, "checkStartPlay() called with: position = $currentPagerPosition")
        // 延迟执行播放操作
        mViewPager.post {
            startPlay3(currentPagerPosition) // 播放当前位置
        }
    }

    private fun startPlay3(position: Int) {
        // Searches attached children for the holder bound to position; the cast relies on the
        // adapter storing its ViewHolder in itemView.tag. If no attached holder matches, nothing
        // plays and currentPlayPosition keeps its old value.
        val childCount = recyclerView!!.childCount
        for (i in 0 until childCount) {
            val itemView = recyclerView!!.getChildAt(i)
            val viewHolder = itemView.tag as DramaDiscoverPagerAdapter.ViewHolder
            val currentPosition = viewHolder.position
            if (currentPosition != position) continue;
            // 释放播放器、从原来的parent中移除
            videoView?.release()
            VideoViewUtils.removeFromParent(videoView)

            // DramaFindBean 中 获取url
            val bean: DramaFindBean = mVideoList[position]
            val url = bean.originalVideoUrl
            // 设置统计的URL
            statsTracker!!.setCurrentUrl(url)
            Log.d(logTag, "startPlay: position: $position  url: $url")

            // 设置视频地址
            videoView?.setUrl(url)
            controller!!.addControlComponent(viewHolder.controlView, true)
            controller!!.addControlComponent(viewHolder.prepareView, true)
            controller!!.addControlComponent(viewHolder.errorView, true)
            // Index 0 places the video beneath the holder's other children, so its overlays draw
            // on top.
            viewHolder.container.addView(
                videoView,
                0
            )
            Log.e("CustomExoMediaPlayer", "startPlay() called with: viewPagerStart ${lifecycle.currentState}")
            videoView?.start()
            Log.e("CustomExoMediaPlayer", "startPlay()222 called with: viewPagerStart ${lifecycle.currentState}")
            // Updated only once the player has actually moved, so onPageSelected can tell when a
            // page already owns it.
            currentPlayPosition = position
            break
        }
    }

    private fun restoreIndexFromArgs() {
        // 恢复到指定的index位置
        val index = arguments?.getInt(INDEX_KEY, defaultPosition) ?: defaultPosition
        mViewPager.post {
            // Selecting page 0 on a pager already at 0 gives no onPageSelected, and the first
            // selection of 0 is skipped anyway, so page 0 is started directly; any other index
            // goes through onPageSelected.
            if (index == 0) {
                currentPagerPosition = index
                interceptor?.onPageChanged(index, emptyMap())
                checkStartPlay(index)
                return@post
            } else mViewPager.setCurrentItem(index, false)
        }
    }

    private var actionListener: DramaActionListener? = null


    override fun onResume() {
        super.onResume()
        // video 恢复播放
        videoView?.resume()
    }


    private fun initVideoView() {
        // Any earlier player is released so only one instance holds decoder resources.
        videoView?.release()
        videoView = VideoView(requireContext())
        videoView?.setRenderViewFactory(RenderFactory.create())
        controller = TikTokController(requireContext())
        videoView?.setVideoController(controller)
        videoView?.addOnStateChangeListener(playStateListener)
    }

    // 播放状态监听
    var playState = -1
    /**
     * The outer playState keeps the previous state, updated after the when, so STATE_PLAYING can
     * tell a resume from a first start: PAUSED then PLAYING sends onPlayResumed, anything else
     * then PLAYING sends onPlayStarted.
     */
    private val playStateListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayStateChanged(playState: Int) {
            Log.d(logTag, "onPlayStateChanged() called with: playState = $playState")
            when (playState) {
                VideoView.STATE_PLAYING -> {
                    Log.e("CustomExoMediaPlayer", "onPlayStateChanged() called with: viewPagerStart ${lifecycle.currentState}")
                    // 从暂停恢复与首次开始播放分别通知
                    if (this@DramaDiscoverPagerFragment
                            .playState == VideoView.STATE_PAUSED
                    ) {
                        interceptor?.onPlayResumed(emptyMap())
                    } else {
                        interceptor?.onPlayStarted(emptyMap())
                    }
                }

                VideoView.STATE_PAUSED -> {
                    interceptor?.onPlayPaused(emptyMap())
                }

                VideoView.STATE_PLAYBACK_COMPLETED -> {
                    interceptor?.onPlayCompleted(emptyMap())
                }
            }
            this@DramaDiscoverPagerFragment.playState = playState
        }

        override fun onPlayerStateChanged(playerState: Int) {
            Log.d(logTag, "onPlayerStateChanged() called with: playerState = $playerState")
        }
    }

    override fun onPause() {
        super.onPause()
        Log.w("CustomExoMediaPlayer", "onPause() called with: viewPagerStart ${lifecycle.currentState}")
        // 仍需要暂停视频播放
        videoView?.pause()
        Log.w("CustomExoMediaPlayer222", "onPause() called with: viewPagerStart ${lifecycle.currentState}")
    }

    /**
     * 起播前判定是否需要拦截
     */
    private fun checkIsNeedBlock3(pos: Int): Boolean {
        // With no interceptor a page is never blocked.
        val isNeed = (interceptor?.isNeedBlock(Any(), pos, emptyMap()) ?: false)
        Log.d(logTag, "checkIsNeedBlock() called IsNeedBlock = $isNeed")
        return isNeed
    }

    private fun requestPlay(position: Int) {
        // The interceptor decides when to call rewardListener, which then starts the selected
        // page.
        interceptor?.play(Any(), position, rewardListener, emptyMap())
    }

    private fun initViewPager() {
        // 获取 ViewPager2
        mViewPager = mViewBind.vpPlayer
        // Keeps up to four pages on each side attached, so more holders exist for startPlay3 to
        // find.
        mViewPager.offscreenPageLimit = 4
        // 设置适配器
        adapter = DramaDiscoverPagerAdapter(mVideoList)
        adapter?.setListener(this)
        mViewPager.adapter = adapter

        mViewPager.overScrollMode = View.OVER_SCROLL_NEVER
        // 设置页面切换监听器
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var scrollingBackward = false
            private var lastPosition = 0

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // State 1 is dragging and 0 is idle: the page at drag start is remembered, idle is
                // reported as onPageIdle, and dragging or settling as onPageScrolling.
                if (state == 1) lastPosition = mViewPager.currentItem
                if (state == 0) statsTracker!!.onPageIdle(currentPlayPosition, scrollingBackward)
                else statsTracker!!.onPageScrolling(currentPlayPosition, scrollingBackward)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Dragging back from page 5 reports position 4, giving true; a forward drag keeps
                // position 5 and returns early, leaving the previous flag value.
                scrollingBackward = if (position == lastPosition) return
                                    else position < lastPosition
            }

            override fun onPageSelected(position: Int) {
                Log.d(logTag, "onPageSelected() called with: position = $position")
                super.onPageSelected(position)

                // The pager's own first selection of page 0 is ignored; restoreIndexFromArgs
                // handles the starting page.
                if (!this@DramaDiscoverPagerFragment.firstSelectDone && position == 0) {
                    // 跳过首次选择（进入场景）
                    this@DramaDiscoverPagerFragment.firstSelectDone = true
                    return
                }

                Log.w(logTag, "onPageSelected() called with:mCurViewPagerPos = $currentPagerPosition position = $position isDataLoaded = $dataLoaded")

                // 通知拦截器页面切换
                interceptor?.onPageChanged(position, emptyMap())

                // 更新当前ViewPager2的位置
                currentPagerPosition = position

                // 不是当前播放位置时暂停视频
                if (currentPagerPosition != currentPlayPosition) {
                    Log.d(logTag, "onPageSelected()-pause called with: position = $position")
                    videoView?.pause()
                }

                // 切换到新视频
                if (position == currentPlayPosition) {
                    Log.d(logTag, "onPageSelected()-start called with: position = $position")
                    videoView?.resume()
                    return
                }

                checkStartPlay(position)
            }
        })

        // ViewPager2's first child is its internal RecyclerView, which startPlay3 scans for
        // holders.
        val recyclerViewField: View = mViewPager.getChildAt(0)
        recyclerView = recyclerViewField as RecyclerView
    }

    fun setCurrentPage(position: Int, smoothScroll: Boolean) {
        if (mViewBind == null || mViewBind.vpPlayer == null) {
            return
        }
        // Goes through onPageSelected, so the usual pause, resume and start rules apply.
        mViewBind.vpPlayer.setCurrentItem(position, smoothScroll)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true marks a refresh, which replaces the list in createObserver.
        mViewModel.requestFindVideo(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // false appends the next page.
        mViewModel.requestFindVideo(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onPlayClick(bean: DramaFindBean) {
        // 转发到外部点击事件
        actionListener?.onDramaSelected(bean)
    }

    override fun onDetailClick(bean: DramaFindBean) {
        // The detail click is forwarded as onNextDrama.
        actionListener?.onNextDrama(bean)
    }

}
