/*
 * setData and setOnSelectListener must be called before the sheet is shown, because onCreateView
 * reads the stored drama, unlocked set, current index and lock mode once to build the pages. It
 * builds one RecyclerView grid per block of episodes, each with its own DramaDialogAdapter. The
 * grids go into a ViewPager whose adapter just adds and removes those views. A MagicIndicator tab
 * strip, labelled with each page's range, is linked to the pager. A tap in any grid comes back
 * through onEpisodeClick.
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
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrilix.common.bean.drama.DramaBean
import com.brivalio.v.show.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import unnamed.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Episode selector sheet of the episode player: the drama's episodes in pages of 30 with lock marks.
 * Indices given and reported are 0-based, as the player counts; the sheet shows them 1-based.
 */
class DPDramaSelectedDialog3 : DialogFragment(), DramaDialogAdapter.EpisodeClickListener {

    interface OnSelectListener {
        fun onSelect(index: Int)
    }

    private val episodesPerPage = 30
    private var drama: DramaBean? = null
    private val unlocked = HashSet<Int>()
    private var current = 0
    private var showLock = true
    private var listener: OnSelectListener? = null
    private val pages = arrayListOf<RecyclerView>()
    private val labels = arrayListOf<String>()

    fun setData(drama: DramaBean, unlocked: Set<Int>, current: Int, showLock: Boolean) {
        this.drama = drama
        this.unlocked.clear()
        // Shifted to 1-based because the adapters compare against the episode numbers they show.
        // For example, unlocked index 0 becomes episode 1.
        this.unlocked.addAll(unlocked.map { it + 1 })
        this.current = current
        this.showLock = showLock
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    /**
     * episode is 1-based, so a tap on episode 31 reports index 30. position, the place within the
     * page, is not used.
     */
    override fun onEpisodeClick(position: Int, episode: Int) {
        listener?.onSelect(episode - 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MatchWidthDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { w ->
            w.attributes = w.attributes.apply {
                // Done in onStart, when the dialog's window exists. The window takes the full
                // screen width and is docked to the bottom.
                width = DensityUtils.getScreenWidth(context)
                gravity = Gravity.BOTTOM
            }
            w.setWindowAnimations(R.style.bottomDialogAnim)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_dpdrama_selected, container, false)
        // After recreation setData has not run, so a new DramaBean is used and the sheet shows
        // whatever its defaults give.
        val bean = drama ?: DramaBean()
        val total = bean.totalOfEpisodes
        view.findViewById<TextView>(R.id.tvTitle).text = bean.title
        // Shows the current episode 1-based. For example, current 4 with total 80 reads 第5集｜共80集.
        view.findViewById<TextView>(R.id.tvDesc).text = "第${current + 1}集｜共${total}集"
        // onCreateView runs again whenever the view is recreated; without clearing, the old pages
        // and labels would remain in front of the new ones.
        pages.clear()
        labels.clear()
        // Page starts are 1, 31, 61 and so on. With total 75 the pages are 1-30, 31-60 and 61-75.
        // With total 0 the range is empty and the pager has no pages.
        for (from in 1..total step episodesPerPage) {
            val to = minOf(from + episodesPerPage - 1, total)
            labels.add("$from-$to")
            val rv = RecyclerView(requireContext())
            rv.layoutManager = GridLayoutManager(requireContext(), 3)
            // count is to + 1 - from, for example 15 for the page 61-75. selectedItem is current +
            // 1 so that it matches the 1-based numbers the adapter shows.
            rv.adapter = DramaDialogAdapter(requireContext(), bean, from, to + 1 - from).also {
                it.selectedItem = current + 1
                // viewMode 1 is the adapter's mode that marks the episodes not in the unlocked
                // set.
                it.viewMode = if (showLock) 1 else 0
                it.setUnlockedEpisodes(unlocked)
                it.listener = this
            }
            pages.add(rv)
        }
        val pager = view.findViewById<ViewPager>(R.id.vpDPDrama)
        pager.adapter = object : PagerAdapter() {
            // The page objects are the views themselves, which is what isViewFromObject compares
            // against.
            override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position].also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = container.removeView(pages[position])
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, `object`: Any) = view == `object`
        }
        val indicator = view.findViewById<MagicIndicator>(R.id.indicator)
        indicator.navigator = CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = labels.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val title = SimplePagerTitleView(context)
                    title.text = labels[index]
                    title.normalColor = Color.parseColor("#999999")
                    title.selectedColor = Color.parseColor("#333333")
                    // Tapping a tab turns the pager to that page. ViewPagerHelper.bind below keeps
                    // the indicator in step when the pager is swiped.
                    title.setOnClickListener { pager.currentItem = index }
                    return title
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val line = LinePagerIndicator(context)
                    line.mode = LinePagerIndicator.MODE_EXACTLY
                    line.setColors(Color.parseColor("#FD9259"))
                    return line
                }
            }
        }
        ViewPagerHelper.bind(indicator, pager)
        // Opens on the page that holds the current episode. For example, index 45 gives page 1,
        // which covers episodes 31-60.
        pager.currentItem = current / episodesPerPage
        return view
    }
}
