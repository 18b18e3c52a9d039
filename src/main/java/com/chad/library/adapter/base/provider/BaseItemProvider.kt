/*
 * Base for one item type in a multi-type RecyclerView adapter. A subclass supplies the layout id
 * and a convert method that binds an item to its holder. onCreateViewHolder inflates that layout,
 * and the open no-op hooks let subclasses react to payload updates, attach and detach, and clicks.
 * The view-id lists are created on first use and exposed as mutable lists for click registration.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.ViewInflater

abstract class BaseItemProvider<T> {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access must not race between threads.
     */
    private val clickViewIdList by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    private val longClickViewIdList by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * Returns the same mutable list each time, so ids added through it are kept.
     */
    val longClickViewIds: ArrayList<Int>
        get() {
            return longClickViewIdList
        }
    val clickViewIds: ArrayList<Int>
        get() {
            return clickViewIdList
        }

    @LayoutRes
    abstract fun getItemLayoutId(): Int
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * Does nothing by default, so a partial payload refresh changes no views unless a subclass
     * overrides it.
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}
    open fun onViewAttached(holder: BaseViewHolder) {}
    open fun onViewDetached(holder: BaseViewHolder) {}

    /**
     * Must be assigned before any read, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ViewInflater.inflate(parent, getItemLayoutId()))
    }

    open fun onItemClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}
    /**
     * Returns false unless a subclass overrides it.
     */
    open fun onItemLongClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean { return false }

    open fun onChildClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}
    /**
     * Returns false unless a subclass overrides it.
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean { return false }
}
