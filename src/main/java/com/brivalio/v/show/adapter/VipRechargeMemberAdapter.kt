/*
 * Shows the recharge plans in data with one of two row layouts, chosen by each plan's actionType,
 * and keeps a single selected row. A tap moves the selection to that row and redraws the list
 * before telling the listener. The listener can therefore read the new choice through
 * getSelectedItem. New plans are appended by addAll after any already held.
 */
package com.brivalio.v.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.VipData
import com.brivalio.v.show.R
import com.brivalio.v.show.viewholder.VipRechargeIndulgenceViewHolder
import com.brivalio.v.show.viewholder.VipRechargeNormalViewHolder

/**
 * 会员充值套餐列表：常规套餐与沉溺/秒杀套餐（按套餐的 action_type）两种样式，单选
 */
class VipRechargeMemberAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    val data: MutableList<VipData> = mutableListOf()
    /**
     * Starts at 0, so the first plan counts as selected before any tap. getSelectedItem returns
     * null whenever this index is out of range, for example 0 on an empty list.
     */
    private var selectedIndex = 0
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    fun getSelectedItem(): VipData? = data.getOrNull(selectedIndex)

    fun addAll(list: List<VipData>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * actionType 0 picks the normal layout. Every other value, such as 1 or 2, picks the
     * indulgence layout.
     */
    override fun getItemViewType(position: Int): Int = if (data[position].actionType == 0) TYPE_NORMAL else TYPE_INDULGENCE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_NORMAL) {
            VipRechargeNormalViewHolder(inflater.inflate(R.layout.item_vip_recharge_normal, parent, false))
        } else {
            VipRechargeIndulgenceViewHolder(inflater.inflate(R.layout.item_vip_recharge_indulgence, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        val selected = position == selectedIndex
        when (holder) {
            is VipRechargeNormalViewHolder -> {
                holder.bindData(item)
                holder.setItemSelected(selected)
            }
            is VipRechargeIndulgenceViewHolder -> {
                holder.bind(item)
                holder.setSelected2(selected)
            }
        }
        // The position is read from the holder at tap time, because the position bound earlier can
        // be stale after items move. A holder that is no longer bound gives NO_POSITION, and that
        // tap is dropped.
        holder.itemView.setOnClickListener { view ->
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            setSelectedIndex(index)
            onItemClickListener?.onItemClick(view, index)
        }
    }

    override fun getItemCount(): Int = data.size

    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_INDULGENCE = 1
    }
}
