/*
 * Sets the spacing around each grid cell from the item's type. Type 0 gets a wide left inset and
 * type 1 a wide right inset, type 2 gets only a top gap, and any other type gets none.
 * positionOffset is subtracted from the adapter position before the item is looked up.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.binioter.guideview.DimenUtil
import com.brivalio.v.show.adapter.DPDramaVideoAdapter3

/**
 * 网格间距装饰器
 */
class GridSpaceItemDecoration3(
    val context: Context, // 上下文，用于dp转px
    private val dramaAdapter: DPDramaVideoAdapter3, // 适配器，用于判断item类型
    private val positionOffset: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // getChildAdapterPosition returns -1 for a view with no adapter position, so the result is
        // negative and the rect stays zero.
        val adapterPosition = parent.getChildAdapterPosition(view) - positionOffset
        if (adapterPosition < 0) return
        val item = dramaAdapter.getItem(adapterPosition)
        // Type 0 gets 16dp outside and 5dp inside, and type 1 is the mirror, so two cells side by
        // side leave a 10dp gap between them.
        if (item.type == 0) { // 网格item
            outRect.top = DimenUtil.dp2px(context, 10f)
            outRect.left = DimenUtil.dp2px(context, 16f)
            outRect.right = DimenUtil.dp2px(context, 5f)
        } else if (item.type == 1) { // 网格item
            outRect.top = DimenUtil.dp2px(context, 10f)
            outRect.left = DimenUtil.dp2px(context, 5f)
            outRect.right = DimenUtil.dp2px(context, 16f)
        } else if (item.type==2) {
            outRect.top = DimenUtil.dp2px(context, 10f)
        }
    }

}
