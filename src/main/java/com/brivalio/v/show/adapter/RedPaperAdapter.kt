/*
 * Binds each cash tier to a row. The row shows the amount followed by 元, or ?元 while showMoney is
 * false. It gets a selected or normal background from the select flag, and the tier's explanation
 * below.
 */
package com.brivalio.v.show.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.RedPaperModel
import com.brivalio.v.show.R

/** The cash tiers of the red-packet withdrawal: the amount (hidden while locked) and the tier's note. */
class RedPaperAdapter :
    BaseQuickAdapter<RedPaperModel.Result.LList.UserGold, BaseViewHolder>(R.layout.item_money_num_yuan_bao, null) {
    override fun convert(holder: BaseViewHolder, item: RedPaperModel.Result.LList.UserGold) {
        holder.setText(R.id.tvMoney, if (item.showMoney) "${item.money}元" else "?元")
        holder.setBackgroundResource(R.id.clRoot, if (item.select) R.drawable.shape_money_num_select else R.drawable.shape_money_num_normal)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        // An empty explanation removes the note with GONE, so the row shrinks instead of keeping a
        // blank line.
        tvContent.visibility = if (item.explText.isEmpty()) View.GONE else View.VISIBLE
        tvContent.text = item.explText
    }
}
