/*
 * Feeds a grid with one cell per prize in dataList, in list order. Each cell shows the amount
 * followed by 元. It is painted with the accent colour when the item's select flag is set, and with
 * the header colour otherwise.
 */
package com.brivalio.v.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.brivalio.v.show.R
import com.garrilix.common.bean.LotteryData

/** The nine-grid lottery's cells: each prize, the cell the light is on highlighted. */
class LotteryAdapter(private val context: Context?, private val dataList: List<LotteryData>) : BaseAdapter() {

    override fun getCount(): Int = dataList.size

    override fun getItem(position: Int): LotteryData = dataList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as it is. Both its text and its background are rewritten
        // below, so no cell keeps a stale prize or highlight. A null context falls back to the
        // parent's.
        val view = convertView ?: LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.item_nine_lottery_grid, parent, false)
        val item = dataList[position]
        view.findViewById<TextView>(R.id.tv_lottery_money).text = "${item.money}元"
        view.setBackgroundResource(if (item.select) R.color.show_accent else R.color.show_header)
        return view
    }
}
