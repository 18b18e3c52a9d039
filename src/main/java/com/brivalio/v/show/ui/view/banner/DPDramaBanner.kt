/*
 * Hosts a ViewPager2 carousel of drama covers in which the centred page is flanked by partly
 * visible neighbours that ScalePageTransformer shrinks. The constructor widens the pager's inner
 * padding and builds the adapter, so setData and setOnBannerClickedListener work any time after
 * construction. setData fills the adapter and jumps to the middle of its repeated range.
 */
package com.brivalio.v.show.ui.view.banner

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.garrilix.common.bean.drama.DramaGoodRecommandBean
import com.brivalio.v.show.R

// 短剧的Banner

class DPDramaBanner : FrameLayout {

    lateinit var viewpager: ViewPager2
    lateinit var dpDramaBannerAdapter: DPDramaBannerAdapter
    lateinit var contentView: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_dpdrame_banner, this, false)
        viewpager = contentView.findViewById(R.id.viewPager)

        // The pages are laid out by this inner RecyclerView, the pager's first child, so the side
        // padding goes on it.
        val recyclerView = viewpager.getChildAt(0) as RecyclerView

        //ViewPager2本身的padding，来显示出前一个页面和后一个页面
        val paddingValue = (ScreenUtils.getScreenWidth() * 0.3f).toInt()
        // Side padding of 0.3 of the screen width leaves room for the neighbouring pages to peek
        // in.
        recyclerView.setPadding(paddingValue, 0, paddingValue, 0)
        // Without this, pages drawn in the padding area would be clipped and the neighbours would
        // not show.
        recyclerView.setClipToPadding(false)


        initViewPager()

        addView(contentView)
    }

    private fun initViewPager() {

        dpDramaBannerAdapter = DPDramaBannerAdapter(context)

        //ViewPager2缓存的页面的数量
        viewpager.offscreenPageLimit = 2

        viewpager.adapter = dpDramaBannerAdapter

        //切换滑动效果 设置每个页面的放大缩小的效果
        viewpager.setPageTransformer(ScalePageTransformer(context))
    }

    fun setData(dataRs: List<DramaGoodRecommandBean.DataR>) {

        Log.d("TAG+++", "setData() called with: dataRs = $dataRs")

        dpDramaBannerAdapter.setItems(dataRs)
        dpDramaBannerAdapter.notifyDataSetChanged()
        // 跳到循环列表中间的位置
        viewpager.setCurrentItem(if (viewpager.currentItem == dataRs.size * 500) (dataRs.size * 500 + 1) else dataRs.size * 500, false)
    }

    fun setOnBannerClickedListener(onBannerClickedListener: DPDramaBannerAdapter.OnBannerClickedListener) {
        dpDramaBannerAdapter.setOnBannerClickedListener(onBannerClickedListener)
    }

}
