/*
 * Binds one selectable amount option per row: the amount text, a selected or normal background
 * picked from the item's isSelect flag, and an optional caption. Selection state lives on the
 * items themselves, so whatever toggles isSelect must rebind the row before the change shows.
 */
package com.brivalio.v.show.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.RedPaperModel
import com.brivalio.v.show.R

class GoldCoinAdapter :
    BaseQuickAdapter<RedPaperModel.Result.LList.UserYb, BaseViewHolder>(R.layout.item_money_num_yuan_bao, null) {
    override fun convert(holder: BaseViewHolder, item: RedPaperModel.Result.LList.UserYb) {
        holder.setText(R.id.tvMoney, item.money.toString())
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.clRoot, R.drawable.shape_money_num_select)
        } else {
            holder.setBackgroundResource(R.id.clRoot, R.drawable.shape_money_num_normal)
        }
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        // Null or empty text hides the caption, but the text is still assigned either way.
        tvContent.visibility = if (item.shengyuNumText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvContent.text = item.shengyuNumText
    }
}
