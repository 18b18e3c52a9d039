/*
 * Shows category tabs under the search screen, along with an empty-result view. On initView its
 * own SearchIntroductionViewModel requests the classifications. When they arrive, the pager
 * adapter is replaced, the titles are refilled, and a MagicIndicator navigator is rebuilt from
 * them and bound to the pager. It also observes the activity-scoped search results and shows or
 * hides clEmpty from refresh results only.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.adapter.DPClassifyDaramFragmentStateAdapter
import com.brivalio.v.show.databinding.FragmentDramaSearchEmptyBinding
import com.brivalio.v.show.ui.view.JLCirclePagerTitleView
import com.brivalio.v.show.viewmodel.SearchIntroductionViewModel
import com.brivalio.v.show.viewmodel.SearchVideoViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.DramaListResult
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.DensityUtils
import unnamed.SingleClick

class DPDramaSearchEmptyFragment :
    BaseDbFragment<SearchIntroductionViewModel, FragmentDramaSearchEmptyBinding>() {
    /**
     * This is null until the first classification result, then recreated on each delivery.
     */
    private var pagerAdapter: DPClassifyDaramFragmentStateAdapter? = null
    /**
     * The navigator adapter reads this list for its count and titles, and it is also handed to the
     * pager adapter.
     */
    private val titleList: MutableList<DramaFenleiBean.Fenlei> by lazy { ArrayList() }
    /**
     * It is assigned only in initIndicator, so reading it before the first classification result
     * throws UninitializedPropertyAccessException.
     */
    lateinit var commonNavigator: CommonNavigator
    private val sharedViewModel: SearchVideoViewModel by lazy {
        ViewModelProvider(mActivity)[SearchVideoViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {



        // This only starts the request, and the tabs are built later when classificationLiveData
        // emits.
        mViewModel.requestSearchClassification()
    }



    private fun initIndicator() {
        commonNavigator = CommonNavigator(context)
        commonNavigator?.adapter = object :
            CommonNavigatorAdapter() {
            // The count is read from titleList, so the list must be filled before setNavigator,
            // which onFenleiLoaded ensures by calling initIndicator after addAll.
            override fun getCount(): Int {
                return titleList.size
            }

            override fun createIndicator(context: Context?): IPagerIndicator? {
                val indicator: WrapPagerIndicator = WrapPagerIndicator(context)
                indicator.setFillColor(
                    Color.parseColor(
                        "#FE8934"
                    )
                )
                return indicator
            }

            // The index i is captured by the click listener so that tapping a title moves the
            // pager to the matching page.
            override fun getTitleView(context: Context?, @SuppressLint("RecyclerView") i: Int): IPagerTitleView? {
                val jlCirclePagerTitleView: JLCirclePagerTitleView = JLCirclePagerTitleView(context)
                jlCirclePagerTitleView.setText(titleList[i].name)
                jlCirclePagerTitleView.setNormalColor(Color.parseColor("#666666"))
                jlCirclePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"))
                jlCirclePagerTitleView.setTextSize(16f)
                jlCirclePagerTitleView.setOnClickListener @SingleClick {
                    mDatabind.viewPager.currentItem = i
                }
                return jlCirclePagerTitleView
            }
        }
        val padding: Int =
            DensityUtils.dp2px(requireContext(), 15f)
        // The 15dp horizontal padding is converted to pixels.
        commonNavigator?.setPadding(padding, 0, padding, 0)
        mDatabind.magicIndicator.setNavigator(commonNavigator)
        // Binding keeps the indicator's selection in step with pager swipes.
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.viewPager)
    }


    override fun createObserver() {
        super.createObserver()
        mViewModel.classificationLiveData.observe(viewLifecycleOwner) {
            onFenleiLoaded(it)
        }
        sharedViewModel.dramaList.observe(viewLifecycleOwner){
            onEmptyStateChanged(it)
        }
    }

    /**
     * Only refresh results change visibility, so load-more pages never toggle the empty view. A
     * new keyword with zero results shows clEmpty, and a following keyword with 3 results hides it
     * again.
     */
    private fun onEmptyStateChanged(it: DramaListResult<*>) {
        if (it.isRefresh){
            if (it.list.isEmpty()){
                mDatabind.clEmpty.visible()
            }else {
                mDatabind.clEmpty.gone()
            }
        }
    }

    /**
     * Titles are replaced, not appended, so a second delivery of this data does not duplicate any
     * tab.
     */
    private fun onFenleiLoaded(it: DramaFenleiBean) {
        // The pager gets a fresh adapter on every delivery and no longer keeps the previous one.
        pagerAdapter = DPClassifyDaramFragmentStateAdapter(this)
        mDatabind.viewPager.adapter = pagerAdapter
        titleList.clear()
        titleList.addAll(it.fenlei_list)
        // The navigator is rebuilt after the titles are refilled so that its count matches the new
        // list.
        initIndicator()
        // The pager adapter receives titleList, the same list the navigator reads, which keeps
        // tabs and pages in the same order.
        pagerAdapter?.setTabList(titleList)
    }

}
