/*
 * A bottom-sheet dialog that lets the user pick an episode of a DPDrama, splitting the episodes
 * into pages of 30, each shown as a three-column grid in a ViewPager with a MagicIndicator tab
 * strip. bindData stores the drama, unlocked set and current episode, then bindDrama builds the
 * page ranges and one RecyclerView per range. If bindData runs before the view exists, the
 * viewReady flag defers that work until initViews. Clicks in a grid come back through
 * onEpisodeClick and go to the EpisodeSelectListener.
 */
package com.brivalio.v.show.plays.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.dp.DPDrama
import com.binioter.guideview.DimenUtil
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.brivalio.v.show.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.DensityUtils

class DPDramaSelectedDialog : DialogFragment(), DramaDialogAdapter.EpisodeClickListener {

    /**
     * One tab page: its zero-based page index, how many episodes it holds, and the "from-to" tab
     * label.
     */
    private data class EpisodeRange(
        val index: Int,
        val count: Int,
        val label: String
    )

    interface EpisodeSelectListener {
        fun onEpisodeSelected(episode: Int)
    }

    private lateinit var convertView: View

    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var indicator: MagicIndicator
    private lateinit var vpDpdrama: ViewPager

    private var navigator: CommonNavigator? = null
    private var pagerAdapter: PagerAdapter? = null

    private var drama: DPDrama? = null
    private var currentEpisode: Int = 0
    private var listener: EpisodeSelectListener? = null
    private var selectedItem: Int = 0
    /**
     * Holds a copy of the caller's set, so later changes to that set do not reach the grids until
     * bindData runs again.
     */
    private val unlockedEpisodes = ArraySet<Int>()
    private var viewMode = 0
    /**
     * Set only in initViews once the views are found, so bindDrama does nothing while the dialog
     * has no view.
     */
    private var viewReady = false
    private var pageCount = 0

    private val episodesPerPage = 30

    private val episodeRanges = arrayListOf<EpisodeRange>()
    private val viewArray = arrayListOf<RecyclerView>()

    val viewCache = mutableMapOf<Int, View>()

    private fun initMagicIndicator() {
        navigator = CommonNavigator(context)
        // The tab count follows episodeRanges, so this adapter must be notified whenever bindDrama
        // rebuilds the ranges.
        navigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return episodeRanges.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = episodeRanges[index].label
                simplePagerTitleView.normalColor = Color.parseColor("#999999")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                simplePagerTitleView.textSize = 14.0f
                // Tapping a tab moves the pager to that page, and ViewPagerHelper moves the
                // indicator back in step with swipes.
                simplePagerTitleView.setOnClickListener { vpDpdrama.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = DimenUtil.dp2px(requireContext(), 1.5f).toFloat()
                indicator.yOffset = DensityUtils.dip2px(context, 3.0).toFloat()
                indicator.setColors(Color.parseColor("#FD9259"))
                return indicator
            }
        }
        indicator.navigator = navigator
        ViewPagerHelper.bind(indicator, vpDpdrama)
    }

    private fun initViewPager() {
        pagerAdapter = object : PagerAdapter() {

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val layout = viewArray[position]
                container.addView(layout)
                return layout
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            // Pages that are no longer in viewArray report POSITION_NONE, so after buildPageViews
            // rebuilds the list and calls notifyDataSetChanged, the old grids are removed rather
            // than reused.
            override fun getItemPosition(`object`: Any): Int {
                val index = viewArray.indexOf(`object`)
                return if (index >= 0) index else PagerAdapter.POSITION_NONE
            }

            override fun getCount() = viewArray.size

            // instantiateItem returns the RecyclerView itself, so the page key and the page view
            // are the same object.
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }
        }
        vpDpdrama.adapter = pagerAdapter
    }

    /**
     * Needs drama to be non-null; both callers set it before bindDrama runs.
     */
    private fun buildPageViews() {
        viewArray.clear()
        episodeRanges.forEach { range ->
            val rv = RecyclerView(requireContext())
            rv.layoutManager = GridLayoutManager(requireContext(), 3)
            // The grid's first episode is page index × 30 + 1, so page 2 (index 1) starts at
            // episode 31 and shows range.count items.
            val adapter = DramaDialogAdapter(requireContext(), drama!!, range.index * episodesPerPage + 1, range.count)
            adapter.selectedItem = selectedItem
            adapter.setUnlockedEpisodes(unlockedEpisodes)
            adapter.viewMode = viewMode
            adapter.listener = this
            rv.adapter = adapter

            val leftRight = DimenUtil.dp2px(requireContext(), 8.0f)
            val topBottom = DimenUtil.dp2px(requireContext(), 8.0f)

            rv.addItemDecoration(GridSpacingItemDecoration(3, leftRight, topBottom, true))
            viewArray.add(rv)
        }
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun bindDrama(drama: DPDrama, episode: Int) {
        if (viewReady.not()) {
            return
        }
        val totalCount = drama.total
        tvTitle.text = drama.title
        // A status of 1 selects the first status label, and any other value selects the second.
        tvDesc.text = "第${episode}集｜共${drama.total}集 ${if (drama.status == 1) "未完结" else "已完结"}"

        // 按每页集数分页，不足一页的也算一页
        pageCount = totalCount / episodesPerPage
        if (totalCount % episodesPerPage > 0) {
            pageCount += 1
        }
        episodeRanges.clear()
        for (index in 0..<pageCount) {
            val from = index * episodesPerPage + 1
            // The last page is capped at the total: with 65 episodes the ranges are 1-30, 31-60
            // and 61-65, with counts 30, 30 and 5 from to + 1 - from.
            val to = if ((index + 1) * episodesPerPage <= drama.total) {
                (index + 1) * episodesPerPage
            } else {
                drama.total
            }
            episodeRanges.add(EpisodeRange(index, to + 1 - from, "$from-$to"))
        }
        // The tab strip is refreshed before the pages are rebuilt, so tabs and pages come from the
        // same episodeRanges.
        navigator?.adapter?.notifyDataSetChanged()
        buildPageViews()
    }

    private fun initViews() {
        tvTitle = convertView.findViewById(R.id.tvTitle)
        tvDesc = convertView.findViewById(R.id.tvDesc)
        indicator = convertView.findViewById(R.id.indicator)
        vpDpdrama = convertView.findViewById(R.id.vpDPDrama)
        // The navigator and pager adapter must exist before viewReady is set, because bindDrama
        // notifies both.
        initMagicIndicator()
        initViewPager()
        viewReady = true
        // This catches up on a bindData call made before the view was created.
        drama?.let { bindDrama(it, currentEpisode) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Widens the dialog to the full screen width and pins it to the bottom; dialog!! assumes
        // the fragment is shown as a dialog.
        dialog!!.window?.let { w->
            w.attributes?.let {
                it.width = DensityUtils.getScreenWidth(context)
                it.gravity = Gravity.BOTTOM
            }
            //设置过度动画
            w.setWindowAnimations(R.style.bottomDialogAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.MatchWidthDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        convertView = LayoutInflater.from(context).inflate(R.layout.dialog_dpdrama_selected, container, false)
        initViews()
        return convertView
    }

    fun setListener(listener: EpisodeSelectListener?) {
        this.listener = listener
    }

    /**
     * The grid position is ignored, and only the episode number goes to the listener.
     */
    override fun onEpisodeClick(position: Int, episode: Int) {
        listener?.onEpisodeSelected(episode)
    }

    /**
     * This may be called before or after the dialog is shown, because bindDrama returns early
     * until the views are ready.
     */
    fun bindData(data: DPDrama, unlockArray: Set<Int>, episode: Int) {
        this.drama = data
        this.unlockedEpisodes.clear()
        this.unlockedEpisodes.addAll(unlockArray)
        this.currentEpisode = episode
        // Every grid built after this call is given view mode 1.
        viewMode = 1
        bindDrama(data, episode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so they are cleared with it.
        viewCache.clear()
    }

}
