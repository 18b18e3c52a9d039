/*
 * Shows drama categories as a row of tabs above a pager, with one page per category. initData
 * waits one second in the lifecycle coroutine scope, then asks the view model for the category
 * list. createObserver takes the result and rebuilds both the tab navigator and the pager adapter
 * from it. The shared titleList feeds the navigator adapter, so it is refilled before
 * initIndicator runs, and ViewPagerHelper keeps the selected tab and the pager position in step.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPDramaIntroductionPagerClassifyFragmentStateAdapter
import com.brivalio.v.show.databinding.FragmentDramaIntroductionPagerBinding
import com.brivalio.v.show.ui.view.JLCirclePagerTitleView
import com.brivalio.v.show.viewmodel.DPDramaIntroductionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import unnamed.DensityUtils
import unnamed.SingleClick

class DPDramaIntroductionPagerFragment :
    BaseDbFragment<DPDramaIntroductionViewModel, FragmentDramaIntroductionPagerBinding>() {
    private var classifyAdapter: DPDramaIntroductionPagerClassifyFragmentStateAdapter? = null
    /**
     * Backs the navigator adapter's count and titles, which are read when the tabs are drawn, so
     * its contents must match the list given to the pager adapter.
     */
    private val titleList: ArrayList<DramaFenleiBean.Fenlei> by lazy {
        ArrayList()
    }

    //导航器
    lateinit var commonNavigator: CommonNavigator

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
    private fun initIndicator() {
        commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count follows titleList at draw time; three categories give three title
                // views indexed 0 to 2.
                return titleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = Color.parseColor("#FE8934")
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = JLCirclePagerTitleView(context)
                pagerTitleView.setText(titleList[index].name)
                pagerTitleView.normalColor = Color.parseColor("#666666")
                pagerTitleView.selectedColor = Color.parseColor("#FFFFFF")
                pagerTitleView.setTextSize(16f)
                pagerTitleView.setOnClickListener(object : View.OnClickListener {
                    @SingleClick
                    override fun onClick(v: View?) {
                        // A tap moves the pager to the same index, which lines up because
                        // titleList and the pager's tab list hold the same entries in the same
                        // order.
                        mDatabind.viewPager.currentItem = index
                    }
                })
                return pagerTitleView
            }
        }
        // 15 dp converted to pixels for the current screen density, applied to the left and right
        // edges only.
        val padding = DensityUtils.dp2px(requireContext(), 15f)
        commonNavigator.setPadding(padding, 0, padding, 0)
        mDatabind.magicIndicator.navigator = commonNavigator
        // Forwards pager scroll and selection events to the indicator, so the highlight follows
        // swipes as well as taps.
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.viewPager)
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Runs in lifecycleScope, so if the lifecycle is destroyed during the one-second wait,
            // the request is never made.
            delay(1000)
            mViewModel.requestDramaFenlei()
        }

    }

    override fun createObserver() {
        super.createObserver()
        // Each emission replaces the contents of titleList, so the tab count matches the new
        // list. An empty list is ignored and leaves any earlier tabs in place.
        mViewModel.dramaFenleiLiveData.observe(viewLifecycleOwner){
            if (it != null && it.fenlei_list.isNotEmpty()) {
                titleList.clear()
                titleList.addAll(it.fenlei_list)
                initIndicator()
                initViewPager(it.fenlei_list)
            }
        }
    }

    private fun initViewPager(list: List<DramaFenleiBean.Fenlei>) {

        // Each non-empty emission creates a new adapter, which replaces the previous one and its
        // pages.
        classifyAdapter = DPDramaIntroductionPagerClassifyFragmentStateAdapter(this)
        classifyAdapter?.setTabList(list)
        mDatabind.viewPager.adapter = classifyAdapter
        mDatabind.viewPager.setOffscreenPageLimit(10)
    }


}
