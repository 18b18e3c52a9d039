/*
 * Binds each episode collection of a drama group into a row: its title, an episode count with a
 * finished or unfinished label, an expandable brief, a rounded cover and lock-dependent visuals.
 * Taps on tvBrief go out through the child-click listener registered in init.
 * HonourDramaTypeAdapter creates this adapter, attaches it and replaces its list.
 */
package com.brivalio.v.show.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.garrilix.common.bean.HonourDramaModel
import com.brivalio.v.show.R
import unnamed.ImageLoader

class HonourDramaDetailAdapter :
    BaseQuickAdapter<HonourDramaModel.Result.Data.Compliation, BaseViewHolder>(
        R.layout.item_honour_drama_detail, null
    ) {

    init {
        addChildClickViewIds(R.id.tvBrief)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: HonourDramaModel.Result.Data.Compliation
    ) {
        holder.setText(R.id.tvTitle, item.title)

        // isOver 0 picks the unfinished label, and any other value, not only 1, picks the finished
        // one.
        val has_over = if (item.isOver == 0) "未完结" else "已完结"
        holder.setText(R.id.tvContent, "共${item.totalOfEpisodes}集 | $has_over")
        holder.getView<ExpandableTextView>(R.id.tvBrief).setContent(item.introduce)
        ImageLoader.loadRounded(context, item.coverImgUrl, holder.getView<ImageView>(R.id.ivPic), 24)

        // isLock 0 shows llLockStatus with the gray arrow. Any other value loads the normal arrow
        // and makes the status block invisible, so it keeps its space.
        if (item.isLock == 0) {
            ImageLoader.loadResource(context, R.drawable.ic_drama_more_gray, holder.getView<ImageView>(R.id.ivMore))
            holder.setVisible(R.id.llLockStatus, true)
        } else {
            ImageLoader.loadResource(context, R.drawable.ic_drama_more, holder.getView<ImageView>(R.id.ivMore))
            holder.setVisible(R.id.llLockStatus, false)
        }
    }

}
