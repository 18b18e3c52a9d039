/*
 * Binds one drama row in a category list: cover image, title and introduction go through data
 * binding, and the lock arrow and lock badge are set by view id.
 */
package com.brivalio.v.show.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.ItemClassifyDpdramaBinding
import unnamed.ImageLoader

class DPClassifyDramaListAdapter :
    BaseQuickAdapter<DramaHomeItemBean, BaseDataBindingHolder<ItemClassifyDpdramaBinding>>(R.layout.item_classify_dpdrama) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemClassifyDpdramaBinding>,
        item: DramaHomeItemBean
    ) {
        // dataBinding is nullable, so the cover and texts are set only when a binding exists.
        holder.dataBinding?.run {
            ImageLoader.loadUrl(context, item.coverImgUrl, ivDPDramaCover)

            tvTitle.text = item.title
            tvIntroduce.text = item.introduce
        }
        //右侧箭头
        holder.setImageResource(
            R.id.ivArrow,
            if (item.is_lock == 0) R.mipmap.icon_arrow_lock else R.mipmap.icon_arrow
        )
        // is_lock 0 means locked here: it picks the lock arrow and shows iv_lock; any other value
        // gives the plain arrow and hides iv_lock.
        holder.setVisible(R.id.iv_lock, item.is_lock == 0)
    }
}
