/*
 * Shows a mixed list in which each AdInsertData row is either an ad or a drama introduction. The
 * type delegate maps isAd to a view type and each type to a layout. convert then branches on the
 * same type codes, so the two tables must stay in step. Ad rows host a view object carried on the
 * item itself, while introduction rows read the drama bean stored in normalData.
 */
package com.brivalio.v.show.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.garrilix.common.bean.AdInsertData
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.widget.RoundedImageView
import com.brivalio.v.show.R
import unnamed.ImageLoader
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import unnamed.SingleClick

class NewDPDramaIntroAdapter(activity: Activity) : BaseDelegateMultiAdapter<AdInsertData,BaseViewHolder>() {


    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<AdInsertData>(){
            // isAd 0 gives type 12, the introduction layout. Every other value, such as 1, gives
            // type 11, the ad layout.
            override fun getItemType(data: List<AdInsertData>, position: Int): Int {
                return if (data[position].isAd==0) {
                    12
                } else 11
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(12, R.layout.item_drama_introduction)
            addItemType(11, R.layout.item_dpdrama_video_ad)
        }

    }

    override fun convert(holder: BaseViewHolder, item: AdInsertData) {
        when (holder.itemViewType) {
            11 -> {
                val adview = item.adView
                // 先从容器中解除继承关系
                val adContainer: FrameLayout = holder.getView(R.id.adContainer)
                // Emptied first so a recycled container never keeps showing the ad of a row it
                // displayed before.
                adContainer.removeAllViews()
                if (null != adview) {
                    // A View can have only one parent, and addView throws if the view already has
                    // one, so the ad is detached from wherever it was last shown.
                    val parent = adview.parent
                    if (parent != null) {
                        val group = parent as ViewGroup
                        group.removeView(adview)
                    }
                    adContainer.addView(adview)
                }
            }

            12 -> {
                // Every non-ad row must carry a DramaHomeItemBean in normalData. Any other type
                // makes this cast throw ClassCastException.
                val item2 = item.normalData as DramaHomeItemBean
                val ivDPDramaCover = holder.getView<RoundedImageView>(R.id.ivDPDramaCover)
                val tvDPDramaTitle = holder.getView<TextView>(R.id.tvDPDramaTitle)
                val tvDPDramaTotal = holder.getView<TextView>(R.id.tvDPDramaTotal)
                val tvDPDramaDesc = holder.getView<ExpandableTextView>(R.id.tvDPDramaDesc)
                ImageLoader.loadImage(context, item2.coverImgUrl, ivDPDramaCover)
                tvDPDramaTitle.text = item2.title
                tvDPDramaTotal.text = item2.desc_str
                tvDPDramaDesc.setExpandOrContractClickListener(object : ExpandableTextView.OnExpandOrContractClickListener {
                    @SingleClick
                    override fun onClick(type: StatusType) {
                    }
                })
                tvDPDramaDesc.setContent(item2.introduce)
                // is_lock 0 shows the lock arrow and the lock badge. Any other value shows the
                // plain arrow and makes the badge invisible, so it keeps its space.
                val rid   = if (item2.is_lock==0) R.mipmap.icon_arrow_lock else R.mipmap.icon_arrow
                holder.setImageResource(R.id.ivArrow, rid)
                holder.setVisible(R.id.iv_lock, item2.is_lock == 0)
            }

        }
    }


}
