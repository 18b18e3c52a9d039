package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

/** Sets the layout manager and adapter; isScroll false lets an outer scroll view do the scrolling. */
fun RecyclerView.setupRecycler(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}
