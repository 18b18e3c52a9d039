/*
 * Shows a grid of dramas mixed with ad slots: items of type 12 use the drama card layout, and
 * every other type becomes an ad row. Drama cards get a title, episode total, cover, lock-state
 * tag and follower count. Ad rows are filled through SplashPreloader using the activity passed to
 * the constructor. The tag helpers set the tag's visibility on every bind because a recycled
 * holder keeps whatever the previous row set.
 */
package com.brivalio.v.show.adapter

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.ad.msdk.presenter.SplashPreloader
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.brivalio.v.show.R
import unnamed.DramaGridItem
import unnamed.ImageLoader
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class DPDramaVideoAdapter3(private val activity: Activity?) : BaseDelegateMultiAdapter<DramaGridItem, BaseViewHolder>() {
    init {
        this.setMultiTypeDelegate(object : BaseMultiTypeDelegate<DramaGridItem>() {
            // Any value other than 12, unknown ones included, maps to the ad layout.
            override fun getItemType(data: List<DramaGridItem>, position: Int): Int {
                return when (data[position].getItemType()) {
                    12->{
                        12
                    }
                    //广告 定义类型为11
                    else->{
                        11
                    }
                }
            }
        })
        this.getMultiTypeDelegate()?.addItemType(12,R.layout.item_dpdrama_video_video3);
        this.getMultiTypeDelegate()?.addItemType(11,R.layout.item_dpdrama_video_ad);
    }

    override fun convert(holder: BaseViewHolder, item: DramaGridItem) {
        when (holder.itemViewType) {
            11 -> {
                val layout = holder.getView<FrameLayout>(R.id.adContainer)
                // Ad rows need the constructor's activity to be non-null; a null one throws here.
                loadAd(activity!!, layout)
            }
            12 -> {
                val bean = item.bean!!;
                holder.setText(R.id.tvVideoTitle, bean.title)
                holder.setText(R.id.tvVideoTotal, "${bean.totalOfEpisodes}集全")
                ImageLoader.loadImage(
                    context,
                    bean.coverImgUrl,
                    holder.getView<ImageView>(R.id.ivVideoCover)
                )
                bean.is_free()

                // is_lock picks the tag: 0 shows the lock icon, 1 the unlock icon and 2 the free
                // icon, while any other value logs the row and hides the tag.
                when(bean.is_lock()){
                    0->{
                        showLockTag(holder,bean);
                    }
                    1->{
                        showUnlockTag(holder,bean);
                    }
                    2->{
                        showFreeTag(holder,bean);
                    }
                    else->{
                        Log.d(
                            "DPDramaVideoAdapter3",
                            "convert() called with: holder = $holder, item = $item"
                        )
                        hideTag(holder,bean);
                    }

                }
                // "万人在追" reads as tens of thousands following, so a wr_zhui of 12 shows "12万人在追".
                holder.setText(R.id.tv_hot, "${bean.wr_zhui}万人在追")
            }
        }
    }

    private fun loadAd(activity: Activity, layout: FrameLayout) {
        val splashPreloader = SplashPreloader.getInstance(activity)
        splashPreloader.setAdParams(false, "刷剧列表", "")
        splashPreloader.showAd(activity, layout)
    }

    // 设置标签
    fun showFreeTag(holder: BaseViewHolder, item: DramaHomeItemBean){
        // setGone with false makes the tag visible before its background is swapped.
        holder.setGone(R.id.item_tab, false);
        holder.setBackgroundResource(R.id.item_tab, R.drawable.icon_time_free);
    }
    // 设置标签
    fun showLockTag(holder: BaseViewHolder, item: DramaHomeItemBean){
        holder.setGone(R.id.item_tab, false);
        holder.setBackgroundResource(R.id.item_tab, R.drawable.icon_lock);
    }
    // 设置标签
    fun showUnlockTag(holder: BaseViewHolder, item: DramaHomeItemBean){
        holder.setGone(R.id.item_tab, false);
        holder.setBackgroundResource(R.id.item_tab, R.drawable.icon_unlock);
    }
    fun hideTag(holder: BaseViewHolder, item: DramaHomeItemBean){
        // Only visibility changes here; the background set for an earlier row stays until another
        // branch replaces it.
        holder.setGone(R.id.item_tab, true);
    }

}
