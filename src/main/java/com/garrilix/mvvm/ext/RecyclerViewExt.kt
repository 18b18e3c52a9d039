/*
 * Extension helpers that set up list and paging views in one call and return the receiver for
 * chaining. showTrendTab ties a MagicIndicator tab strip to a ViewPager2 in both directions: taps
 * move the pager, and the pager's scroll callbacks move the indicator.
 */
package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

/** Sets the layout manager and adapter; isScroll false lets an outer scroll view do the scrolling. */
fun RecyclerView.setupRecycler(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    // A fixed size means that changes to the adapter's content do not resize the RecyclerView
    // itself, so it can skip a full layout pass on updates.
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

/** Pages the fragments in a ViewPager2. */
fun androidx.viewpager2.widget.ViewPager2.adapter(
    activity: androidx.fragment.app.FragmentActivity,
    fragments: ArrayList<androidx.fragment.app.Fragment>
): androidx.viewpager2.widget.ViewPager2 {
    // createFragment returns the list's own instance at that position rather than a new one, and
    // the page count is the list's size at each call.
    adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]
    }
    return this
}

/**
 * Tab titles over a ViewPager2 with a line under the selected one: adjustMode spreads the titles
 * over the width, lineMode is the LinePagerIndicator mode; a tap pages there and is reported.
 */
fun net.lucode.hackware.magicindicator.MagicIndicator.showTrendTab(
    viewPager: androidx.viewpager2.widget.ViewPager2,
    titles: List<String>,
    adjustMode: Boolean,
    lineMode: Int,
    onClick: (Int) -> Unit
) {
    val navigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(context)
    navigator.isAdjustMode = adjustMode
    navigator.adapter = object : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
        override fun getCount() = titles.size

        override fun getTitleView(context: android.content.Context, index: Int) =
            net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context).apply {
                text = titles[index]
                normalColor = android.graphics.Color.parseColor("#FF666666")
                // The indicator line uses the same color string as the selected title, so the two
                // always match.
                selectedColor = android.graphics.Color.parseColor("#FFFA5C3E")
                setOnClickListener {
                    // Setting currentItem fires the page callbacks registered below, which move
                    // the indicator; onClick then reports the tapped index.
                    viewPager.currentItem = index
                    onClick(index)
                }
            }

        override fun getIndicator(context: android.content.Context) =
            net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context).apply {
                mode = lineMode
                setColors(android.graphics.Color.parseColor("#FFFA5C3E"))
            }
    }
    setNavigator(navigator)
    // Without these three forwards the indicator would stay put while the user swipes; each passes
    // the ViewPager2 values straight to the MagicIndicator method of the same name.
    viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            this@showTrendTab.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = this@showTrendTab.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) = this@showTrendTab.onPageScrollStateChanged(state)
    })
}
