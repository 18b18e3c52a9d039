/*
 * Renders the watch-history list and puts a date header and a divider above each row whose day
 * differs from the row before it. The day is labelled today, yesterday or a yyyy-MM-dd date. The
 * row shows the drama's cover, title, episode count and last watched episode. Taps on the info
 * block reach the child-click handler registered in init.
 */
package com.brivalio.v.show.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.widget.RoundedImageView
import com.brivalio.v.show.R
import com.brivalio.v.show.viewmodel.DPDramaHistoryViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.TimeUtils
import unnamed.ImageLoader
import kotlin.math.max

class DPDramaHistoryAdapter :
    BaseQuickAdapter<DPDramaHistoryViewModel.DPDramaHistoryBean, BaseViewHolder>(R.layout.item_dpdrama_history) {
    init {
        addChildClickViewIds(R.id.layoutInfo)
    }
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, one day in milliseconds, used to tell yesterday apart from
     * older days.
     */
    private val dayMillis = 24 * 60 * 60 * 1000

    override fun convert(holder: BaseViewHolder, item: DPDramaHistoryViewModel.DPDramaHistoryBean) {
        val vLine = holder.getView<View>(R.id.vLine)
        val tvDate = holder.getView<TextView>(R.id.tvDate)
        val layoutInfo = holder.getView<ViewGroup>(R.id.layoutInfo)
        val ivCover = holder.getView<RoundedImageView>(R.id.ivDPDramaCover)
        val tvTitle = holder.getView<TextView>(R.id.tvDPDramaTitle)
        val tvTotal = holder.getView<TextView>(R.id.tvDPDramaTotal)
        val tvLastWatch = holder.getView<TextView>(R.id.tvLastWatch)
        val pos = getItemPosition(item)
        // For the first row prevPos is also 0, so prevItem is the row itself; the pos == 0 check
        // below still forces its header.
        val prevPos = max(pos - 1, 0)
        val prevItem = getItem(prevPos)
        val currDate = TimeUtils.dayStart(item.timestamp)
        val prevDate = TimeUtils.dayStart(prevItem.timestamp)
        val todayDate = TimeUtils.dayStart(TimeUtils.now())
        // "今日" means today and "昨日" yesterday; a gap of 86,400,000 between today's day start and
        // the row's matches the second branch, while 172,800,000 or more falls through to the
        // formatted date.
        if (pos == 0 || currDate != prevDate) {
            val day = when {
                (currDate == todayDate) -> "今日"
                (dayMillis <= todayDate - currDate && todayDate - currDate < 2 * dayMillis) -> "昨日"
                else -> TimeUtils.format(currDate, "yyyy-MM-dd")
            }
            tvDate.text = day
            tvDate.visible()
            vLine.visible()
        } else {
            tvDate.gone()
            vLine.gone()
        }
        val drama = item.dramaData
        ImageLoader.loadImage(context, drama.getCoverImgUrl(), ivCover)
        tvTitle.text = drama.getTitle()
        // Shows the episode total, e.g. 40 reads "共40集".
        tvTotal.text = "共${drama.getTotalOfEpisodes()}集"
        // getCurrent() is shown plus one, so a value of 0 reads as episode 1.
        tvLastWatch.text = "观看至第${drama.getCurrent() + 1}集"
    }
}
