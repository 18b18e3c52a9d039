/*
 * Shows a mixed drama feed in which each DramaItem's viewType picks the row: 12 is a drama card
 * with title, episode total and cover, and 11 is an ad slot. Ad rows look up their hosting
 * activity from the row view. They then have the SplashPreloader instance for that activity show
 * an ad in the row's container.
 */
package com.brivalio.v.show.adapter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.ad.msdk.presenter.SplashPreloader
import com.brivalio.v.show.R
import unnamed.DramaItem
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import unnamed.ImageLoader
import unnamed.ViewContextUtils

class DPDramaVideoAdapter() : BaseDelegateMultiAdapter<DramaItem, BaseViewHolder>() {
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<DramaItem>() {
            // Only types 11 and 12 have layouts registered, so every item must carry one of those
            // two values.
            override fun getItemType(data: List<DramaItem>, position: Int): Int = data[position].viewType
        })
        getMultiTypeDelegate()?.addItemType(12, R.layout.item_dpdrama_video_video3)
        getMultiTypeDelegate()?.addItemType(11, R.layout.item_dpdrama_video_ad)
    }
    /**
     * Never assigned here, so the ad branch falls back to the activity the row is shown in.
     */
    private var activity: Activity? = null

    override fun convert(holder: BaseViewHolder, item: DramaItem) {
        when (holder.itemViewType) {
            11 -> {
                val layout = holder.getView<FrameLayout>(R.id.adContainer)
                // If no activity can be found, the ad row is left without an ad.
                val host = activity ?: ViewContextUtils.findActivity(holder.itemView)
                if (host != null) loadAd(host, layout)
            }
            12 -> {
                // Type 12 rows require a non-null drama; a null one throws here.
                val drama = item.drama!!
                holder.setText(R.id.tvVideoTitle, drama.title)
                // "集全" marks the series as complete, so a total of 80 shows "80集全".
                holder.setText(R.id.tvVideoTotal, "${drama.total}集全")
                ImageLoader.loadImage(
                    context,
                    drama.coverImage,
                    holder.getView<ImageView>(R.id.ivVideoCover)
                )
            }
        }
    }

    private fun loadAd(activity: Activity, layout: FrameLayout) {
        val splashPreloader = SplashPreloader.getInstance(activity)
        // Fixed parameters label the ad placement as the drama list ("刷剧列表").
        splashPreloader.setAdParams(false, "刷剧列表", "")
        splashPreloader.showAd(activity, layout)
    }

}
