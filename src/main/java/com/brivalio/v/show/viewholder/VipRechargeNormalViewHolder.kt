/*
 * Fills one membership-plan row of a RecyclerView from a VipData and toggles its selected look.
 * Child views are looked up lazily on first use and then cached for the holder's lifetime.
 * bindData writes text, visibility and the tag animation. It has to run on every bind, because a
 * recycled holder still shows the previous plan's state. setItemSelected can be called separately,
 * so the row's state-list styling can change without rebinding.
 */
package com.brivalio.v.show.viewholder

import android.graphics.Paint
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.VipData
import com.brivalio.v.show.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 会员中心-常规会员列表条目
 */
class VipRechargeNormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lazy delegate calls findViewById once, on first access, and then reuses the same view.
     */
    val layoutVipIndulgence: ConstraintLayout by lazy { itemView.findViewById(R.id.layout_vip_indulgence) }
    val tvVipIndulgence: TextView by lazy { itemView.findViewById(R.id.tv_vip_indulgence) }
    val layoutContent: ConstraintLayout by lazy { itemView.findViewById(R.id.layout_content) }
    val tvMembershipTitle: TextView by lazy { itemView.findViewById(R.id.tv_membership_title) }
    val tvVipPrice: TextView by lazy { itemView.findViewById(R.id.tv_vip_price) }
    val tvVipDesc: TextView by lazy { itemView.findViewById(R.id.tv_vip_desc) }
    val tvDayPrice: TextView by lazy { itemView.findViewById(R.id.tv_day_price) }
    val layoutTag: ConstraintLayout by lazy { itemView.findViewById(R.id.layout_tag) }
    val tvTagText: TextView by lazy { itemView.findViewById(R.id.tv_tag_text) }
    val ivTag: ImageView by lazy { itemView.findViewById(R.id.iv_tag) }

    /**
     * 绑定会员套餐数据
     */
    fun bindData(vipData: VipData) {
        val title = vipData.title // 标题
        val disPrice = vipData.disPrice // 最终需要支付的费用
        val unit = vipData.unit // 单位
        val desc = vipData.desc // 原价，以删除线显示
        val zhiJiang = vipData.zhi_jiang // 尊享特权描述
        val btnText = vipData.btnText // 按钮文本
        val tagType = vipData.tagType // 显示标签样式，1=热销，2=推荐，3=新人专享，其他=无标签

        tvMembershipTitle.text = title

        (SpanUtils().apply {
            append("¥")
            // SpanUtils styles apply to the segment appended last. The 27sp size and the setBold
            // below therefore affect only the price, giving for example "¥" + "30" (large, bold) +
            // "/月" (12sp). The !! requires disPrice and unit to be non-null, or binding throws.
            append(disPrice!!).setFontSize(27, true)
            setBold()

            append(unit!!).setFontSize(12, true)
        }).run {
            tvVipPrice.text = create()
        }

        if (!desc.isNullOrEmpty()) {
            // Assigning flags replaces the paint's existing flags, so only strike-through and
            // anti-aliasing stay set.
            tvVipDesc.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            tvVipDesc.text = desc
        } else {
            tvVipDesc.text = ""
        }

        if (!btnText.isNullOrEmpty()) {
            tvDayPrice.visible()
            tvDayPrice.text = btnText
        } else {
            // invisible keeps the view's space, so the row layout does not shift between plans
            // with and without this text.
            tvDayPrice.invisible()
        }

        if (!zhiJiang.isNullOrEmpty()) {
            layoutVipIndulgence.visible()
            tvVipIndulgence.text = zhiJiang
        } else {
            layoutVipIndulgence.invisible()
        }

        // A tag appears only when the privilege text is non-null and empty. Both null and
        // non-empty text hide the tag.
        if (zhiJiang != null && zhiJiang.isEmpty()) {
            when (tagType) {
                1 -> {
                    layoutTag.visible()
                    ivTag.setImageResource(R.drawable.icon_vip_recharge_normal_tag_hot_slt)
                    tvTagText.text = "热销"
                    // Stops any pulse left from a previous bind of this recycled holder as a
                    // type-2 tag.
                    ivTag.clearAnimation()
                }

                2 -> {
                    layoutTag.visible()
                    ivTag.setImageResource(R.drawable.icon_vip_recharge_normal_tag_zan_slt)
                    tvTagText.text = "推荐"
                    // The pulse restarts on each bind of a type-2 plan.
                    startScaleAnimation(ivTag)
                }

                3 -> {
                    layoutTag.visible()
                    ivTag.gone()
                    tvTagText.text = "新人专享"
                }

                else -> {
                    layoutTag.gone()
                }
            }
        } else {
            layoutTag.gone()
        }
    }

    /**
     * Selected state is pushed to each styled view so their state-list drawables and colors
     * switch. The privilege views are not included.
     */
    fun setItemSelected(selected: Boolean) {
        layoutContent.isSelected = selected

        tvMembershipTitle.isSelected = selected
        tvVipPrice.isSelected = selected
        tvVipDesc.isSelected = selected
        tvDayPrice.isSelected = selected

        layoutTag.isSelected = selected
        ivTag.isSelected = selected
        tvTagText.isSelected = selected
    }

    fun startScaleAnimation(view: View) {
        // Scales from 1.0× to 1.2× about the view's centre.
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.2f,
            1.0f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.repeatCount = ScaleAnimation.INFINITE
        scaleAnimation.repeatMode = ScaleAnimation.REVERSE
        // With REVERSE and INFINITE, the view grows for 400 ms and shrinks for 400 ms, so one full
        // pulse takes 800 ms and repeats until cleared.
        scaleAnimation.duration = 400
        view.startAnimation(scaleAnimation)
    }
}
