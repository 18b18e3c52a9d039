/*
 * Shows recommended dramas as a paged carousel whose side pages peek in, with the selected drama's
 * title and intro underneath. The view model's list flows through handleDramaList into the
 * adapter, and the pager then jumps to a far-off middle page so swiping either way feels endless.
 * Each page change updates the text. Once the user is a full list length away from that middle, a
 * one-time Lottie overlay plays. Pull-to-refresh asks for the list again, and both a new list and
 * an error end the refresh animation.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.animation.Animator
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.garrilix.common.bean.drama.DramaGoodRecommendListBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPDramGoodRecommendAdapter
import com.brivalio.v.show.databinding.FragmentDpddramaGoodRecommendBinding
import com.brivalio.v.show.viewmodel.DPDramGoodRecommendViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.math.abs

class DPDramGoodRecommendFragment : BaseDbFragment<DPDramGoodRecommendViewModel, FragmentDpddramaGoodRecommendBinding>(), OnRefreshListener {
    lateinit var dpDramGoodRecommendAdapter: DPDramGoodRecommendAdapter
    /**
     * This is the middle page chosen for the current list. It stays -1 until a list arrives and
     * becomes 0 for a null or empty list, which turns off the overlay check.
     */
    private var centerPosition = -1
    /**
     * Set when the overlay starts; nothing in this class sets it back to false, so the overlay
     * plays at most once per fragment instance.
     */
    private var lottieShowing = false

    override fun createObserver() {
        super.createObserver()
        mViewModel.getGoodDramaList().observe(this) { list ->
            handleDramaList(list)
        }
        mViewModel.getErrorMessage().observe(this) { error ->
            finishRefresh(error)
        }
    }

    /**
     * The adapter is lateinit and built in initViewPager, so this relies on initView having run
     * before the list arrives.
     */
    private fun handleDramaList(result: List<DramaGoodRecommendListBean.Data>?) {
        // 更新适配器数据
        dpDramGoodRecommendAdapter.setItems(result)
        val currentPosition = mDatabind.viewPager.currentItem
        // The middle page is the list size times 500. For example, 6 items give page 3000, with
        // 3000 pages on each side; a null list gives 0.
        val virtualCenter = result?.size?.times(500) ?: 0
        centerPosition = virtualCenter
        // 初始化定位到一个中间位置 模拟无限循环
        mDatabind.viewPager.setCurrentItem(virtualCenter, false)
        showDramaInfo(virtualCenter)
        // 结束刷新动画
        mDatabind.refreshLayout.finishRefresh()
    }

    override fun initData() {
        super.initData()
        mViewModel.requestGoodDramaDecommendation()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViewPager()
        mDatabind.refreshLayout.setOnRefreshListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.requestGoodDramaDecommendation()
    }

    private fun finishRefresh(message: String?) {
        mDatabind.refreshLayout.finishRefresh()
    }

    fun initViewPager() {
        // ViewPager2 keeps its pages in an internal RecyclerView that is its first child, so
        // padding that view lets the neighbouring pages show.
        val recyclerView = mDatabind.viewPager.getChildAt(0) as RecyclerView
        // Horizontal padding is 10% of the screen width, on each side.
        // clipToPadding = false lets the side pages draw into that padding.
        val padding = (ScreenUtils.getScreenWidth() * 0.1f).toInt()
        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.clipToPadding = false
        dpDramGoodRecommendAdapter = DPDramGoodRecommendAdapter(requireContext())
        mDatabind.viewPager.adapter = dpDramGoodRecommendAdapter
        dpDramGoodRecommendAdapter.setOnItemClickListener(object :DPDramGoodRecommendAdapter.OnItemClickListener{
            override fun onItemClick(item: Any) {
                val data = item as DramaGoodRecommendListBean.Data
                // Opens the detail screen with the tapped item's compilationsId and sequence.
                DPDramaDetailFragment3.start(requireActivity(), data.compilationsId, data.sequence)
            }
        })
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 更新介绍信息
                showDramaInfo(position)
                if (!lottieShowing) {
                    // 检测是否已滑过一整轮
                    if (centerPosition > 0) {
                        // With 6 items and the middle at 3000, reaching page 2994 or 3006 gives a
                        // distance of 6 and starts the overlay.
                        val distance = abs(centerPosition - position)
                        if (distance >= dpDramGoodRecommendAdapter.items.size) {
                            lottieShowing = true
                            val lottieView = mDatabind.lottie
                            lottieView.visible()
                            mDatabind.layer.visible()
                            // Two repeats after the first pass, so the animation runs three times
                            // before onAnimationEnd fires.
                            lottieView.repeatCount = 2
                            lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {

                                }

                                // Hides the overlay and its backing layer, removes this listener
                                // so a later play does not stack handlers, and rewinds to the
                                // first frame.
                                override fun onAnimationEnd(animation: Animator) {
                                    mDatabind.lottie.gone()
                                    mDatabind.layer.gone()
                                    lottieView.removeAllAnimatorListeners()
                                    lottieView.progress = 0f
                                }

                                override fun onAnimationCancel(animation: Animator) {

                                }

                                override fun onAnimationRepeat(animation: Animator) {

                                }

                            })
                            lottieView.playAnimation()
                        }
                    }
                }
            }
        })
    }

    // 显示介绍信息
    private fun showDramaInfo(position: Int) {
        // When getItem returns null, the previous title and intro stay on screen.
        val item = dpDramGoodRecommendAdapter.getItem(position)
        if (item != null) {
            mDatabind.tvTitle.text = item.title
            mDatabind.tvIntro.text = item.introduce
        }
    }
}
