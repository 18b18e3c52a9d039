/*
 * Binds drama introduction cards: cover image, title, the drama's description string and its
 * introduction in an expandable text view.
 */
package com.brivalio.v.show.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.widget.RoundedImageView
import com.brivalio.v.show.R
import unnamed.ImageLoader

class DPDramaIntroductionAdapter :
    BaseQuickAdapter<DramaHomeItemBean, BaseViewHolder>(R.layout.item_drama_introduction) {
    override fun convert(holder: BaseViewHolder, data: DramaHomeItemBean) {
        val ivCover = holder.getView<RoundedImageView>(R.id.ivDPDramaCover)
        val tvTitle = holder.getView<TextView>(R.id.tvDPDramaTitle)
        val tvTotal = holder.getView<TextView>(R.id.tvDPDramaTotal)
        val tvDesc = holder.getView<ExpandableTextView>(R.id.tvDPDramaDesc)
        ImageLoader.loadImage(context, data.getCoverImgUrl(), ivCover)
        tvTitle.text = data.getTitle()
        // The view with the total id shows getDesc_str(), not a computed episode count.
        tvTotal.text = data.getDesc_str()
        tvDesc.setContent(data.getIntroduce())
    }
}
