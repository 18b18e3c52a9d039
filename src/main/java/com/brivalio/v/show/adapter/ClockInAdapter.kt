/*
 * Binds the check-in day cells of a list with two layouts chosen by item type: type 0 draws its
 * image frame in llContent, and type 1 uses clContent plus four extra text views. Each cell is
 * styled from item.status (0 not checked in, 1 current day, 2 claimed, 3 expired). item.isNow then
 * switches on the highlighted root frame, title badge, title color and today's reward icon. The
 * reward image in ivPic comes from ImageLoader for statuses 0, 2 and 3, and for status 1 only when
 * isNow is set.
 */
package com.brivalio.v.show.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.ClockInModel
import com.brivalio.v.show.R
import unnamed.ImageLoader

class ClockInAdapter :
    BaseMultiItemQuickAdapter<ClockInModel.Result.Daka, BaseViewHolder>() {
    /**
     * The ids must match the item type each Daka reports: 0 binds the normal-day layout and 1
     * binds item_clock_in_sevent_day.
     */
    init {
        addItemType(0, R.layout.item_clock_in_normal_day)
        addItemType(1, R.layout.item_clock_in_sevent_day)
    }

    override fun convert(holder: BaseViewHolder, item: ClockInModel.Result.Daka) {
        holder.setText(R.id.tvTitle, item.nameText)
        //未打卡
        if (item.status == 0) {
            // A recycled view may still carry the highlighted root frame from an isNow item, so it
            // is cleared before the plain look is applied.
            holder.getView<ConstraintLayout>(R.id.clRoot).background = null
            holder.setBackgroundResource(
                R.id.tvTitle,
                R.drawable.bg_clock_in_sevent_text
            )
            // The frame view id differs by layout: llContent for type 0 and clContent for type 1.
            if (holder.itemViewType == 0) {
                holder.setBackgroundResource(
                    R.id.llContent,
                    R.drawable.bg_clock_in_select_image
                )
            } else {
                holder.setBackgroundResource(
                    R.id.clContent,
                    R.drawable.bg_clock_in_select_image
                )
            }
            holder.setTextColor(R.id.tvTitle, Color.parseColor("#DD9A3C"))
            ImageLoader.loadImage(
                context,
                R.drawable.icon_jiangli,
                holder.getView<ImageView>(R.id.ivPic)
            )
            // isNow overlays the highlight on the unchecked look set above, replacing the root
            // frame, title badge, title color and reward icon.
            if (item.isNow) {
                holder.setBackgroundResource(
                    R.id.clRoot,
                    R.drawable.shape_clock_in_select
                )
                holder.setBackgroundResource(
                    R.id.tvTitle,
                    R.drawable.bg_clock_in_select_text
                )
                holder.setTextColor(R.id.tvTitle, Color.parseColor("#FFF0E2"))
                // Only the type 1 layout's four content texts are recolored; the third gets a
                // different color from the other three.
                if (holder.itemViewType == 1) {
                    holder.setTextColor(R.id.tvContent1, Color.parseColor("#B76900"))
                    holder.setTextColor(R.id.tvContent2, Color.parseColor("#B76900"))
                    holder.setTextColor(R.id.tvContent3, Color.parseColor("#FA5C3E"))
                    holder.setTextColor(R.id.tvContent4, Color.parseColor("#B76900"))
                }
                ImageLoader.loadImage(
                    context,
                    R.drawable.icon_dangtianjiangli,
                    holder.getView<ImageView>(R.id.ivPic)
                )
            }
        } else if (item.status == 1) {//当前这天
            // Status 1 changes views only when isNow is true, and it ends with the same look as an
            // unchecked cell with isNow, without setting the plain look first.
            if (item.isNow) {
                // Type 0 only needs the frame background; type 1 also recolors its four content
                // texts.
                if (holder.itemViewType == 0) {
                    holder.setBackgroundResource(
                        R.id.llContent,
                        R.drawable.bg_clock_in_select_image
                    )
                } else {
                    holder.setTextColor(R.id.tvContent1, Color.parseColor("#B76900"))
                    holder.setTextColor(R.id.tvContent2, Color.parseColor("#B76900"))
                    holder.setTextColor(R.id.tvContent3, Color.parseColor("#FA5C3E"))
                    holder.setTextColor(R.id.tvContent4, Color.parseColor("#B76900"))
                    holder.setBackgroundResource(
                        R.id.clContent,
                        R.drawable.bg_clock_in_select_image
                    )
                }
                holder.setBackgroundResource(
                    R.id.clRoot,
                    R.drawable.shape_clock_in_select
                )
                holder.setBackgroundResource(
                    R.id.tvTitle,
                    R.drawable.bg_clock_in_select_text
                )
                holder.setTextColor(R.id.tvTitle, Color.parseColor("#FFF0E2"))
                ImageLoader.loadImage(
                    context,
                    R.drawable.icon_dangtianjiangli,
                    holder.getView<ImageView>(R.id.ivPic)
                )
            }
        } else if (item.status == 2) {//已打卡领取
            // Claimed (status 2) and expired (status 3) apply the same grey plain look and differ
            // only in the icon loaded into ivPic.
            holder.getView<ConstraintLayout>(R.id.clRoot).background = null
            holder.setBackgroundResource(R.id.tvTitle, R.drawable.bg_clock_in_normal_text)
            holder.setTextColor(R.id.tvTitle, Color.parseColor("#999999"))
            if (holder.itemViewType == 0) {
                holder.setBackgroundResource(R.id.llContent, R.drawable.bg_clock_in_normal_image)
            } else {
                holder.setBackgroundResource(R.id.clContent, R.drawable.bg_clock_in_normal_image)
            }
            ImageLoader.loadImage(
                context,
                R.drawable.icon_jiangliyilinguqu,
                holder.getView<ImageView>(R.id.ivPic)
            )
        } else if (item.status == 3) {//已过期
            holder.getView<ConstraintLayout>(R.id.clRoot).background = null
            holder.setBackgroundResource(R.id.tvTitle, R.drawable.bg_clock_in_normal_text)
            holder.setTextColor(R.id.tvTitle, Color.parseColor("#999999"))
            if (holder.itemViewType == 0) {
                holder.setBackgroundResource(R.id.llContent, R.drawable.bg_clock_in_normal_image)
            } else {
                holder.setBackgroundResource(R.id.clContent, R.drawable.bg_clock_in_normal_image)
            }
            ImageLoader.loadImage(
                context,
                R.drawable.icon_jiangliguoqi,
                holder.getView<ImageView>(R.id.ivPic)
            )
        }
    }
}
