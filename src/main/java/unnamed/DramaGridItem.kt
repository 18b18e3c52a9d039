/*
 * A plain holder: type, spanType and bean just return position, spanCount and item, and
 * getItemType equals spanType, so the names can be used interchangeably.
 */
package unnamed

import com.garrilix.common.bean.drama.DramaHomeItemBean

/**
 * One cell of the drama home grid (also read as DramaHomeMultiItem and CompilationsModel):
 * `type` is the column (0 left, 1 right, 2 full row), `spanType`/`getItemType()` the row kind
 * (12 a drama, 11 a full-width ad) and `bean` the drama.
 */
class DramaGridItem(val position: Int, val spanCount: Int, val item: DramaHomeItemBean?) {
    val type: Int get() = position
    val spanType: Int get() = spanCount
    val bean: DramaHomeItemBean? get() = item

    fun getItemType(): Int = spanCount
}
