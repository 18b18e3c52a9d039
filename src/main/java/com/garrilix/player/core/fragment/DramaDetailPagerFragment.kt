/*
 * Runs a vertically paged short-drama player: a ViewPager2 shows one page per entry in videoList,
 * and one shared VideoView is moved into whichever page should play. Loaded pages come from the
 * view model's dramasLiveData through handleResult, which fills the list and starts the first play
 * if the fragment is resumed; lazyLoadData does the same if data already arrived. Every play
 * attempt, whether from page selection, first play or a page's tryPlay, goes through
 * checkStartPlayAt, which asks the optional PlayInterceptor whether to block and otherwise posts
 * startPlay2. Player states and scroll direction are reported to the interceptor and the stats
 * tracker, and setParams2 supplies the interceptor, category id and start index that initView
 * reads.
 */
package com.garrilix.player.core.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.bean.drama.DramasListBean
import com.garrilix.player.core.adapter.DramaDetailPagerAdapter
import com.garrilix.player.core.viewmodel.DramaDetailPagerViewModel
import com.garrilix.player.databinding.FragmentDramaDetailPagerBinding
import com.garrilix.player.widget.TikTokView
import com.garrilix.player.widget.controller.TikTokController
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import unnamed.PlayInterceptor
import unnamed.RenderFactory
import unnamed.PlayStatsTracker
import unnamed.VideoViewUtils
import unnamed.DramaListResult
import unnamed.LogUtils
import unnamed.DramaPagerParams
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 描述　:普通的短视频播放器
 */
class DramaDetailPagerFragment : BaseVmVbFragment<DramaDetailPagerViewModel, FragmentDramaDetailPagerBinding>() {
    val TAG = "DramaDetailPagerFragment"
    /**
     * True between onResume and onPause; handleResult starts the first play only while this is
     * set.
     */
    private var resumed = false
    //播放器当前的播放状态
    var playState = -1
    /**
     * Read by startPlay2 so a play posted just before onPause is paused as soon as it starts.
     */
    private var isPaused = false
    /**
     * Set after the first successful load; lazyLoadData plays only once this is true.
     */
    private var dataLoaded = false
    /**
     * Swallows the first selection of page 0, which firstPlay2 handles itself instead of
     * onPageSelected.
     */
    private var initialPageSelected = false
    //参数数据
    private var params: DramaPagerParams? = null
    /**
     * Fallback start page when the arguments carry no ARG_INDEX.
     */
    private var firstPlayIndex = 0
    //视频数据列表
    private val videoList = ArrayList<DramasListBean.Data>()

    //适配器
    private var adapter: DramaDetailPagerAdapter? = null
    /**
     * Created in initView and dereferenced with !! in the scroll callbacks, startPlay2 and
     * onDestroy, so those need initView to have run.
     */
    private var playTracker: PlayStatsTracker? = null

    private var controller: TikTokController? = null
    lateinit var videoView: VideoView
    //当前播放的位置
    private var playingPosition = 0

    /**
     * Comes from setParams2; when null, checkIsNeedBlock2 returns false and every interceptor
     * callback is skipped.
     */
    private var playInterceptor: PlayInterceptor?=null
    private lateinit var viewPager: ViewPager2
    //viewpager下的唯一recyclerView
    private var recyclerView: RecyclerView? = null


    /**
     * Plays mCurViewPagerPos once the reward arrives, that is, the page current at that moment,
     * not necessarily the one that was blocked.
     */
    private val rewardCallback=object :PlayInterceptor.RewardCallback{
        override fun onDramaRewardArrived() {
            Log.d(TAG, "onDramaRewardArrived() called")
            startPlay2(mCurViewPagerPos)
        }

    }

    override fun createObserver() {
        mViewModel.dramasLiveData.observe(this) { result ->
            handleResult(result)
        }
    }

    override fun dismissLoading() {
    }


    override fun initData() {
        super.initData()

        mViewBind.stateLayout.onRefresh {
            // The interceptor is told to refresh with an empty list before the new request, and
            // handleResult clears videoList when the result is flagged as a refresh.
            playInterceptor?.onRefresh(emptyList())
            mViewModel.requestDramas(true)
        }

        mViewBind.stateLayout.showLoading()

    }
    override fun lazyLoadTime(): Long {
        return 0
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Runs after setParams2; without params the category id becomes an empty string, and
        // buildStatParams reports it.
        mViewModel.categoryId=params?.categoryId ?: ""
        Log.d(TAG, "initView() called with: savedInstanceState = $savedInstanceState")

        initViewPager()
        initPlayer()
        playTracker=PlayStatsTracker.getInstance(requireContext())
    }

    private fun initPlayer() {
        // Releases any earlier player before a new one replaces it, so a re-created view does not
        // leave the old player running.
        if (::videoView.isInitialized) videoView.release()
        videoView = VideoView(requireContext())
        videoView.setRenderViewFactory(RenderFactory.create())
        controller = TikTokController(requireContext())
        videoView.setVideoController(controller)
        videoView.addOnStateChangeListener(playStateListener)

    }


    /**
     * 播放被拦截时交给拦截器处理，奖励到达后再播放当前位置。
     */
    private fun interceptPlay(position: Int) {
      playInterceptor?.onPlayBlocked(Any(),position,rewardCallback, listOf())

    }

    private fun initViewPager(){
        viewPager = mViewBind.vpPlayer
        // 缓存 4 个页面
        viewPager.offscreenPageLimit = 4
        adapter = DramaDetailPagerAdapter(videoList)
        adapter?.setPlayCtrlListener(tikTokListener)
        viewPager.adapter = adapter
        viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Page shown when the current drag began, used to judge the scroll direction.
            private var lastPosition = 0
            //true:backward false:forward
            private var scrolledBackward = false

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.currentItem
                }
                //滑动结束
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    playTracker!!.onScrollIdle(playingPosition, scrolledBackward)
                } else {
                    playTracker!!.onScrolling(playingPosition, scrolledBackward)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Example: with lastPosition 5, dragging back reports position 4, so
                // scrolledBackward turns true; dragging forward keeps reporting 5 and returns here
                // until page 6 settles and sets it to false.
                if (position == lastPosition) {
                    return
                }
                scrolledBackward = position < lastPosition
            }
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                //首次选中第 0 页时不处理
                if (!initialPageSelected && position == 0) {
                    initialPageSelected = true
                    return
                }

                Log.w(TAG, "onPageSelected() called with:mCurViewPagerPos = " + mCurViewPagerPos + " position = " + position+" isDataLoaded = "+dataLoaded)
                // Any page other than the playing one stops the shared player before the new page
                // is checked.
                if(position!=playingPosition){
                    videoView.release()
                }
                // Re-selecting the page already recorded does nothing more, which also keeps one
                // selection from starting play twice.
                if (mCurViewPagerPos == position) {
                    Log.e(TAG, "onPageSelected() called with: mCurViewPagerPos == mCurPos")
                    return
                }

                //更新当前位置的标签
                mCurViewPagerPos = position
                playInterceptor?.onPositionSelected(position, listOf())

                checkStartPlayAt(position)


            }
        })
        // ViewPager2 keeps its pages in one internal RecyclerView as its first child; startPlay2
        // looks for the target page's holder there.
        recyclerView = viewPager.getChildAt(0) as RecyclerView
    }


    override fun lazyLoadData() {
        if(dataLoaded){
            Log.e(TAG, "lazyLoadData() called --firstPlay ")
            firstPlay2()
        }
    }


    override fun showLoading(message: String) {

    }


    private val playStateListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayStateChanged(playState: Int) {
            Log.d(TAG, "onPlayStateChanged() called with: playState = $playState")
            when (playState) {
                // State values follow the comments below: 3 playing, 4 paused, 5 completed.
                3 ->{
                    //播放中
                    if (this@DramaDetailPagerFragment.playState == 4) {
                        playInterceptor?.onPlayResumed(buildStatParams(playingPosition))
                    }else{
                        playInterceptor?.onPlayStarted(buildStatParams(playingPosition))

                    }
                }
                4 -> {
                    //播放暂停
                    playInterceptor?.onPlayPaused(buildStatParams(playingPosition))
                }
                5 -> {
                    //播放结束
                    playInterceptor?.onPlayCompleted(buildStatParams(playingPosition))
                }
            }
            // Stored only after dispatch so that the check for a resume sees the previous state.
            this@DramaDetailPagerFragment.playState = playState

        }
        override fun onPlayerStateChanged(playerState: Int) {
            Log.d(TAG, "onPlayerStateChanged() called with: playerState = $playerState")
        }
    }


    //<editor-fold desc="tiktok监听">
    private val tikTokListener = object : TikTokView.OnPlayCtrlListener {
        override fun tryPlay() {
            // A page's own play request goes through the same blocking check as a page change.
            checkStartPlayAt(mCurViewPagerPos)
            //尝试去播放对应的位置。
        }

        override fun isPlay(): Boolean {
            Log.d(TAG, "isPlay() called -checkIsNeedBlock")
            return checkIsNeedBlock2(mCurViewPagerPos)
        }


    }

    //</editor-fold>

    private fun checkStartPlayAt(position: Int) {
        // Blocked positions go to the interceptor and wait for rewardCallback; allowed ones start
        // on a later frame through viewPager.post so the selected page's holder is laid out before
        // startPlay2 looks for it.
        Log.d(TAG, "checkStartPlay() called with: position = $position - -checkIsNeedBlock")
        val checkIsNeedBlock = checkIsNeedBlock2(position)
        if(checkIsNeedBlock){
            interceptPlay(position)
            return
        }
        viewPager.post(Runnable {
            startPlay2(position)
        })
    }
    private fun handleResult(result: DramaListResult<DramasListBean.Data>) {
        if (result.isSuccess) {
            mViewBind.stateLayout.showContent()
            // Example: with 10 old items and 8 new ones on refresh, rows 0 to 9 are removed,
            // startIndex becomes 0 and 8 rows are inserted; without refresh they would be inserted
            // from index 10.
            if (result.isRefresh) {
                val oldSize = videoList.size
                videoList.clear()
                adapter!!.notifyItemRangeRemoved(0, oldSize)
            }
            val startIndex = videoList.size
            videoList.addAll(result.dataList)
            adapter!!.notifyItemRangeInserted(startIndex,videoList.size - startIndex)
            playInterceptor?.onDataLoaded(ArrayList())
            dataLoaded = true

            // When the fragment is not resumed yet, lazyLoadData starts the play later instead.
            if(resumed){
                Log.e(TAG, "createObserver() called -firstPlay")
                firstPlay2()
            }
        } else {
            mViewBind.stateLayout.showError()
            playInterceptor?.onLoadFailed(0,"请求失败，请稍后再试", emptyList())
        }
    }

    private fun checkIsNeedBlock2(position: Int):Boolean{
        //根据条件阻塞播放
        val isNeedBlockPlay = playInterceptor?.isNeedBlock(Any(),position, emptyMap())?:false
        Log.w(TAG, "checkIsNeedBlock() called position =$position, IsNeedBlock = $isNeedBlockPlay")
        return isNeedBlockPlay
    }
    private fun firstPlay2(){
        // Skips when already playing, so repeated data or lazy-load callbacks do not restart
        // playback.
        if(videoView.isPlaying){
            return
        }
        val index=arguments?.getInt(ARG_INDEX,firstPlayIndex)?: firstPlayIndex
        Log.d(TAG, "firstPlay() called index = $index firstPlayIndex =$firstPlayIndex")
        viewPager.post(Runnable {
            // Selecting page 0 while already on it fires no onPageSelected, so the position is set
            // and checked by hand; any other index goes through setCurrentItem and onPageSelected.
            if(index==0){
                mCurViewPagerPos=index
                playInterceptor?.onPositionSelected(index, emptyList())
                checkStartPlayAt(index)
            }else{
                Log.e(TAG, "firstPlay() called setCurrentItem")
                viewPager.setCurrentItem(index,false)
            }
        })
    }


    private fun startPlay2(position:Int){
        // Only attached children are scanned, so if no holder reports the position, nothing
        // starts.
        val count = recyclerView!!.childCount
        for (i in 0 until count) {
            val itemView = recyclerView!!.getChildAt(i)
            val viewHolder = itemView.tag as DramaDetailPagerAdapter.ViewHolder
            //找到要播放的位置
            if (viewHolder.position != position) {
                continue
            }
            // The shared player is stopped and detached from its previous page before it moves to
            // the new page's container.
            videoView.release()
            VideoViewUtils.removeFromParent(videoView)
            val videoUrl = videoList[position].originalVideoUrl
            playTracker!!.onStartPlay(videoUrl)
            LogUtils.d(TAG, "startPlay: position: $position  url: ${videoUrl}")
            Log.d(TAG, "startPlay() called with: position = $position")
            videoView.setUrl(videoUrl)
            // Each new page's views are attached to the shared controller before the player
            // starts.
            controller!!.addControlComponent(viewHolder.tiktokView, true)
            controller!!.addControlComponent(viewHolder.prepareView, true)
            controller!!.addControlComponent(viewHolder.errorView, true)

            // Index 0 puts the video under the page's other views.
            viewHolder.container.addView(videoView, 0)
            videoView.start()
            playingPosition = position
            //当前Fragment已经处于onPause状态，要保证视频也暂停
            if (isPaused) {
                Log.w(TAG, "startPlay() Fragment已经onPause了，这里需要暂停video-》 mVideoView.pause()")
                videoView.pause()
            }
            break
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy() called")
        // Releasing here and then the tracker needs initView to have created both.
        videoView.release()

        playTracker!!.release()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause() called")
        resumed = false;
        isPaused = true
        // Pausing in onPause pairs with isPaused, which covers a play that starts only after this
        // point.
        videoView.pause()
    }

    override fun onResume() {
        Log.d(TAG, "onResume() called")
        resumed = true;
        isPaused = false
        super.onResume()
        Log.d(TAG, "onResume() called -checkIsNeedBlock mCurViewPagerPos=$mCurViewPagerPos")

        // Resumes the paused player without checking whether the current page is blocked.
        videoView.resume()

    }

    companion object {
        private const val ARG_INDEX = "index"



    }

    fun setCurrentDramaIndex2(position: Int, smoothScroll: Boolean) {
        Log.e(TAG, "setCurrentDramaIndex() called with: position = $position, smoothScroll = $smoothScroll")
        // Page changes requested from outside go through onPageSelected and its blocking check.
        if(mViewBind != null&&mViewBind.vpPlayer!=null){
            mViewBind.vpPlayer.setCurrentItem(position, smoothScroll)
        }
    }

    fun pausePlayer() {
        videoView.pause()
    }

    fun setParams2(params: DramaPagerParams) {
        Log.d(TAG, "setParams() called with: params = $params")
        this.params = params
        // The interceptor and start index are kept here; initView reads the category id from
        // params.
        playInterceptor = params.interceptor
        firstPlayIndex = params.startIndex
    }
    /**
     * Starts at -1 so the first selection of any page differs from it and is handled.
     */
    private var mCurViewPagerPos = -1
    fun getCurViewPagerPos(): Int {
        return mCurViewPagerPos
    }
    /**
     * The category id is sent under the key dramaId, together with the page position and the
     * current list size.
     */
    fun buildStatParams(position: Int): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        params["dramaId"] = mViewModel.categoryId
        params["position"] = position
        params["total"] = videoList.size
        return params
    }
}
