/*
 * Shows a looping carousel of recommended dramas. setItems replaces the backing list and
 * refreshes. getItemCount reports 1000 virtual rows per real item, and each bound row maps its
 * position back to a real item by remainder. Each row loads the item's cover, hides the gold label
 * and the shadow shape, and passes the bound item to the listener set through
 * setOnItemClickListener.
 */
package com.brivalio.v.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.garrilix.common.bean.drama.DramaGoodRecommendListBean
import com.brivalio.v.show.R
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ImageLoader

class DPDramGoodRecommendAdapter(context: Context) : RecyclerView.Adapter<DPDramGoodRecommendAdapter.ViewHolder>() {
    private var clickListener: OnItemClickListener? = null
    private val inflater = LayoutInflater.from(context)
    val items = ArrayList<DramaGoodRecommendListBean.Data>()
    val context = context;

    /**
     * A null list just clears the rows; otherwise the elements are copied into items, so later
     * changes to the caller's list are not seen.
     */
    fun setItems(list: List<DramaGoodRecommendListBean.Data>?) {
        items.clear()
        if (list != null) items.addAll(list);
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        clickListener = listener
    }

    // 数据重复1000遍，取数据时按取余定位
    override fun getItemCount(): Int {
        return items.size * 1000;
    }

    /**
     * With 3 items, position 2004 gives index 2004 % 3 = 0, the first item; an empty list returns
     * null before the remainder is taken.
     */
    fun getItem(position: Int): DramaGoodRecommendListBean.Data? {
        if (items.isEmpty()) {
            return null;
        }
        val index = position % items.size;
        return items.get(index);
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        // Only reached when items is non-empty, because an empty list gives zero rows, so the
        // remainder never divides by zero.
        val bean: DramaGoodRecommendListBean.Data = items.get(pos % items.size);
        ImageLoader.loadImage(context, bean.getCoverImgUrl(), holder.ivVideoCover)
        // Both views are hidden on every bind, so a recycled holder never shows them.
        holder.tvGold.gone()
        holder.shapeShadaw.gone()
        holder.itemView.setOnClickListener { v ->
            clickListener?.onItemClick(
                bean
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.item_dpdrama_good_recommend,
                parent,
                false
            )
        )
    }

    /**
     * Each view is looked up on first access and then reused for the life of that holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvGold: ShapeTextView by lazy {
            itemView.findViewById(R.id.tv_gold)
        }
        val shapeShadaw: ShapeView by lazy {
            itemView.findViewById(R.id.shape_shadaw)
        }

        val ivVideoCover: ImageView by lazy {
            itemView.findViewById(R.id.ivVideoCover)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: Any)
    }
}
