/*
 * Lists the tasks given to setTaskList, one row each with its title and a status line. Each call
 * replaces the earlier list.
 */
package com.brivalio.v.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.drama.DramaPassRenWuBean
import com.brivalio.v.show.R

/** The pass-card task rows of the "binge to win" sheet: a title and done / to do. */
class ZjyjlBottomDialogAdapter(val context: Context) : RecyclerView.Adapter<ZjyjlBottomDialogAdapter.ViewHolder>() {
    private val tasks = ArrayList<DramaPassRenWuBean.Task>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_task_title)
        val tvStatus: TextView = view.findViewById(R.id.tv_task_status)
    }

    fun setTaskList(list: List<DramaPassRenWuBean.Task>) {
        // The items are copied into tasks. Later changes to the caller's list do not reach the
        // adapter until setTaskList is called again.
        tasks.clear()
        tasks.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zjyjl_task, parent, false))

    override fun getItemCount() = tasks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.text = tasks[position].title
        // Only status 1 reads 已完成 (done). Any other value, including 0 or an unknown code, reads
        // 去完成 (go do it).
        holder.tvStatus.text = if (tasks[position].status == 1) "已完成" else "去完成"
    }
}
