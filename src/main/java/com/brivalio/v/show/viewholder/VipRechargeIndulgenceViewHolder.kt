/*
 * A RecyclerView view holder that fills one VIP recharge card from a VipData item and switches the
 * card's selected look. bind writes the title, a styled price, the description, optional button
 * text, an optional promo banner and a tag badge chosen by tagType. setSelected2 pushes one
 * selected flag onto the card's views so their state-dependent drawables and colours change
 * together. Each view is looked up only on first access.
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

class VipRechargeIndulgenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val layoutVipIndulgence: ConstraintLayout by lazy { itemView.findViewById(R.id.layout_vip_indulgence) }
    private val tvVipIndulgence: TextView by lazy { itemView.findViewById(R.id.tv_vip_indulgence) }
    /**
     * Public, unlike the other views, so code outside this holder can reach the card body.
     */
    val layoutContent: ConstraintLayout by lazy { itemView.findViewById(R.id.layout_content) }
    private val tvMembershipTitle: TextView by lazy { itemView.findViewById(R.id.tv_membership_title) }
    private val tvVipPrice: TextView by lazy { itemView.findViewById(R.id.tv_vip_price) }
    private val tvVipDesc: TextView by lazy { itemView.findViewById(R.id.tv_vip_desc) }
    private val tvDayPrice: TextView by lazy { itemView.findViewById(R.id.tv_day_price) }
    private val layoutTag: ConstraintLayout by lazy { itemView.findViewById(R.id.layout_tag) }
    private val tvTagText: TextView by lazy { itemView.findViewById(R.id.tv_tag_text) }
    private val ivTag: ImageView by lazy { itemView.findViewById(R.id.iv_tag) }

    fun bind(vipData: VipData) {
        val title = vipData.title
        val disPrice = vipData.disPrice
        val unit = vipData.unit
        val desc = vipData.desc
        val zhiJiang = vipData.zhi_jiang
        val btnText = vipData.btnText
        val tagType = vipData.tagType
        //会员名称
        tvMembershipTitle.text = title
        //价格
        tvVipPrice.text = SpanUtils().apply {
            append("¥")
            // disPrice and unit must be non-null or the !! throws. SpanUtils styles the segment
            // appended last, so "¥" keeps the default style, the amount is bold at 27sp and the
            // unit is 12sp.
            append(disPrice!!)
            setFontSize(27, true)
            setBold()
            append(unit!!)
            setFontSize(12, true)
        }.create()
        //会员描述
        if (desc != null && desc.isNotEmpty()) {
            // Assigning flags replaces any earlier paint flags. They stay set when the description
            // is later emptied.
            tvVipDesc.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            tvVipDesc.text = desc
        } else {
            tvVipDesc.text = ""
        }
        //优惠
        if (btnText != null && btnText.isNotEmpty()) {
            tvDayPrice.visible()
            tvDayPrice.text = btnText
        } else {
            // invisible rather than gone keeps the row's space, so cards keep the same height.
            tvDayPrice.invisible()
        }
        //刺激界面的文案
        if (zhiJiang != null && zhiJiang.isNotEmpty()) {
            layoutVipIndulgence.visible()
            tvVipIndulgence.text = zhiJiang
        } else {
            layoutVipIndulgence.invisible()
        }


        //标签
        if (zhiJiang != null && zhiJiang.isEmpty()) {
            when (tagType) {
                0 -> layoutTag.gone()
                1 -> {
                    layoutTag.visible()
                    ivTag.setImageResource(R.drawable.icon_vip_recharge_normal_tag_hot_slt)
                    tvTagText.text = "热销"
                    // Stops a pulse that a type 2 binding may have left running on this recycled
                    // view.
                    ivTag.clearAnimation()
                }

                2 -> {
                    layoutTag.visible()
                    ivTag.setImageResource(R.drawable.icon_vip_recharge_normal_tag_zan_slt)
                    tvTagText.text = "推荐"
                    startScaleAnimation(ivTag)
                }

                3 -> {
                    layoutTag.visible()
                    // A text-only badge, with no icon.
                    ivTag.gone()
                    tvTagText.text = "新人专享"
                }
                else -> layoutTag.gone()
            }
        } else {
            layoutTag.gone()
        }
    }

    /**
     * Sets the same flag on every card view except the banner, so selectors in the layout
     * resources can restyle them.
     */
    fun setSelected2(selected: Boolean) {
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
        // Scales from 1x to 1.2x about the view's centre. repeatCount -1 repeats forever, and
        // REVERSE makes each 400 ms grow step be followed by a 400 ms shrink step, so one full
        // pulse takes 800 ms.
        val animation = ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.repeatCount = -1;//重复的次数
        animation.repeatMode = Animation.REVERSE;//重复的类型
        animation.duration = 400; //动画的持续时间
        view.startAnimation(animation);
    }

}
