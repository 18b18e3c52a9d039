/*
 * Makes the cover list appear endless by reporting a huge item count and wrapping each position
 * back onto the real items. Each row reports taps through a WelfareDialogListener: the cover calls
 * onAction and the close icon calls onClose. One shared flag, read at bind time, decides whether
 * the close icon is visible. setItems and the flag setters call no notify method, so rows already
 * on screen keep their old state until they are rebound.
 */
package com.brivalio.v.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.brivalio.v.show.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ImageLoader

/**
 * Endlessly looping list of drama covers shown in the new-user welfare dialog.
 */
class NewPeopleWelfareDialogAdapter(val context: Context) : RecyclerView.Adapter<NewPeopleWelfareDialogAdapter.ViewHolder>() {

    private var showCloseButton: Boolean = false
    interface WelfareDialogListener {
        fun onAction(s: Any?)

        fun onClose()
    }

    val items = ArrayList<DramaHomeItemBean>()
    private var listener: WelfareDialogListener? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * setShowCloseButton and setCloseVisible both write the same flag.
     */
    fun setShowCloseButton(value:Boolean){
        showCloseButton = value
    }
    fun setCloseVisible(value: Boolean){
        showCloseButton = value
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE lets scrolling run practically without end. An empty list reports 0, so
        // onBindViewHolder is never called with items.size zero.
        return if (items.size > 0) Int.MAX_VALUE else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Wraps the position onto the real list. For example, with 3 items, position 7 maps to
        // index 1.
        val index = position % items.size
        val item = items[index]
        val ivUrl = item?.coverImgUrl ?: ""
        ImageLoader.loadImage(context,ivUrl,holder.coverView)
        holder.itemView.setOnClickListener{
            // The listener receives 1 no matter which row was tapped.
            listener?.onAction(1)
        }
        if (showCloseButton) {
            holder.closeView.visible()
        } else{
            holder.closeView.gone()
        }
        holder.closeView.setOnClickListener { listener?.onClose() }
    }


    fun setListener(listener: WelfareDialogListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView: View = inflater.inflate(R.layout.item_xrfl_drama, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.ivVideoCover)
        private val playView: ImageView = itemView.findViewById(R.id.ivPlay)
        val closeView: ImageView = itemView.findViewById(R.id.iv_close)
    }

    fun setItems(list: List<DramaHomeItemBean>){
        this.items.clear()
        this.items.addAll(list)
    }
}
