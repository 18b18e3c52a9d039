/*
 * Adds spacing around RecyclerView children according to the type of the item each one shows. The
 * child's adapter position minus headerCount indexes the adapter's items. Type 0 items get a wide
 * 16dp left gutter and type 1 items a wide right gutter, with 5dp on the inner side. Type 2 items
 * get only top space.
 */
package com.brivalio.v.show.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.binioter.guideview.DimenUtil
import com.brivalio.v.show.adapter.DPDramaVideoAdapter
import unnamed.DramaItem

class GridSpaceItemDecoration(
    val context: Context,
    private val adapter: DPDramaVideoAdapter,
    private val headerCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Header rows, and children with no adapter position (NO_POSITION is -1), come out
        // negative here and get no offsets.
        val position = parent.getChildAdapterPosition(view) - headerCount
        if (position >= 0) {
            val data: DramaItem = adapter.getItem(position)
            // Any type other than 0, 1 or 2 leaves outRect untouched, so it gets no spacing.
            if (data.getItemType() == 0) {
                outRect.top = DimenUtil.dp2px(context, 10f)
                outRect.left = DimenUtil.dp2px(context, 16f)
                outRect.right = DimenUtil.dp2px(context, 5f)
            } else if (data.getItemType() == 1) {
                outRect.top = DimenUtil.dp2px(context, 10f)
                outRect.left = DimenUtil.dp2px(context, 5f)
                outRect.right = DimenUtil.dp2px(context, 16f)
            }else if (data.getItemType() == 2) {
                outRect.top = DimenUtil.dp2px(context, 10f)
            }
        }
    }
}
