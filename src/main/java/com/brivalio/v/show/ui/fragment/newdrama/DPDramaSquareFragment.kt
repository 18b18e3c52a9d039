/*
 * Builds a four-tab drama square screen: a MagicIndicator tab strip is bound to a view pager of
 * four child fragments, with a search entry and a VIP promotion banner on top. initView first
 * builds the indicator, then the pager adapter, and ViewPagerHelper keeps tab selection and page
 * position in step both ways. refreshVipView runs when the view is created, on every resume and
 * when the banner's countdown ends. It shows or hides the banner from the view model's switch and
 * picks its layout type.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.binioter.guideview.DimenUtil
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPDaramFragmentStateAdapter
import com.brivalio.v.show.databinding.FragmentDpdramaSquareBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.fragment.DPDramaHistoryFragment
import com.brivalio.v.show.ui.view.JLSimplePagerTitleView
import com.brivalio.v.show.ui.view.VipActiveChannelView
import com.brivalio.v.show.viewmodel.DPDramaSquareViewModel
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import unnamed.AppConfigHolder
import unnamed.DensityUtils
import unnamed.SingleClick

class DPDramaSquareFragment : BaseDbFragment<DPDramaSquareViewModel, FragmentDpdramaSquareBinding>() {

    /**
     * Tab count comes from this array while pages come from fragments, so both must keep the same
     * length and order, or a tab would point at a missing or wrong page.
     */
    var tabTitles = arrayOf("精选", "推荐", "剧情", "追剧")
        private set
    lateinit var commonNavigator: CommonNavigator

    lateinit var dpDaramFragmentStateAdapter: DPDaramFragmentStateAdapter
    private var vipActiveChannelView: VipActiveChannelView?=null

    /**
     * The instances are created once with the fragment object and handed to the pager adapter, so
     * index i here is the page for tabTitles[i].
     */
    private val fragments = arrayOf<Fragment>(
        DPDramaVideoFragment3(),
        DPDramGoodRecommendFragment(),
        DPDramaIntroductionPagerFragment(),
        DPDramaHistoryFragment()
        )

    private var popupView: BasePopupView? = null


    private fun setupViewPager() {
        dpDaramFragmentStateAdapter = DPDaramFragmentStateAdapter(this,  fragments)
        mDatabind.viewPager.adapter = dpDaramFragmentStateAdapter
        // With four pages, a limit of 3 keeps every other page within range of the current one, so
        // switching tabs does not recreate them.
        mDatabind.viewPager.offscreenPageLimit = 3
    }
    private var searchView: View? =null

    /**
     * Does nothing while popupView reports it is showing; otherwise opens the VIP web page with
     * the given scene id and action type.
     */
    private fun playVideo(sceneId: Int, actionType: Int) {
        if(popupView?.isShow==true)
            return
        VideoShowUtil.openVipWebView(requireContext(),actionType,sceneId)



    }


    /**
     * Builds the navigator lazily from tabTitles through the adapter callbacks; the library calls
     * getCount, getIndicator and getTitleView while it lays out the strip.
     */
    private fun initIndicator() {
        commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    roundRadius = DimenUtil.dp2px(requireContext(), 1.5f).toFloat()
                    lineHeight = DensityUtils.dp2px(requireContext(), 5f).toFloat()
                    lineWidth = DensityUtils.dp2px(requireContext(), 21f).toFloat()

                    setColors(Color.parseColor("#FF5934"))
                }
                return indicator
            }

            // Each title shows tabTitles[index] and moves the pager to that same index on click;
            // the indicator then follows through the binding set up below.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return JLSimplePagerTitleView(context).apply {
                    text = tabTitles[index]
                    normalColor = Color.parseColor("#999999")
                    selectedColor = Color.parseColor("#2B2B2B")
                    textSize = 16F
                    selectedSize = 18
                    normalSize = 16
                    setOnClickListener(object : View.OnClickListener {
                        @SingleClick
                        override fun onClick(view: View) {
                            mDatabind.viewPager.currentItem = index
                        }
                    })

                }

            }


        }
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.isAdjustMode =true
        DensityUtils.dp2px(requireContext(), 30f)
        mDatabind.magicIndicator.navigator = commonNavigator

        // Links page scroll and selection events to the indicator, so swiping pages moves the
        // underline.
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.viewPager)
    }


    /**
     * The indicator is built before the adapter is attached; the pager itself is already part of
     * the binding at this point.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initIndicator()
        setupViewPager()
        ImmersionBar.with(this)
            .autoDarkModeEnable(true)
            .init()
        if (searchView == null) {
            searchView = mDatabind.searchView
        }
        // Opens the search screen as a fragment hosted in BaseReplaceFragmentActivity.
        searchView!!.setOnClickListener {
            BaseReplaceFragmentActivity.start(DPDramaSearchFragment(),requireActivity())
        }

        vipActiveChannelView = mDatabind.vipActiveChannelView
        vipActiveChannelView?.bindLifecycle(this)
        // Both payment callbacks go through playVideo with different scene ids, so an open popup
        // blocks either one.
        vipActiveChannelView?.onVipActiveListener = object : VipActiveChannelView.OnVipActiveListener {
            override fun onNormalVipClick() {
                // 普通会员支付
                playVideo(PaySceneId.TYPE12.sceneId, VideoShowUtil.getDialogActionType())
            }

            override fun onMiaoshaVipClick() {
                // 秒杀会员支付
                playVideo(PaySceneId.TYPE8.sceneId, VideoShowUtil.getDialogActionType())
            }
            override fun onCountdownEnd() {
                // 倒计时结束，刷新会员入口
                refreshVipView()
            }
        }

        // Sets the banner's initial state now; onResume and the countdown callback refresh it
        // again later.
        refreshVipView()


    }

    override fun layoutId(): Int {
        return R.layout.fragment_dpdrama_square
    }
    override fun onResume() {
        super.onResume()
        refreshVipView()
    }

    /**
     * Each call first checks the view model switch and returns after hiding the banner when it is
     * off, so the type selection below only runs while the banner is visible.
     */
    fun refreshVipView() {
        // 1. 总开关不开：直接隐藏，啥也不干
        if (!mViewModel.isVipChannelEnabled()) {
            vipActiveChannelView?.gone()
            return
        }
        // 2. 总开关开了：显示View
        vipActiveChannelView?.visible()
        // 秒杀开启并展示时显示秒杀，否则默认普通
        if (VideoShowUtil.isMiaoshaEnabledAndShown()) {
            vipActiveChannelView?.setViewType(1)

        } else {
            vipActiveChannelView?.setViewType(0)

        }
        val vipMinPrice = AppConfigHolder.instance.short_play_config.vip_min_price
        val miaoshaPrice = AppConfigHolder.instance.short_play_config.miao_sha_price
        VideoShowUtil.isMiaoshaEnabledAndShown()
        val currentPrice = AppConfigHolder.instance.short_play_config.member_discount_ratio

    }
}
