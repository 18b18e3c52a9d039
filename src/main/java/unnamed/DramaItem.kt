/*
 * An immutable row holder: getItemType exposes the private itemType, and drama is nullable for
 * rows that show no drama.
 */
package unnamed

import com.bytedance.sdk.dp.DPDrama

/**
 * One row of the DP drama list (also read as DramaVideoItem): `getItemType()` is its place in the
 * grid (0 left column, 1 right column, 2 full row), `viewType` the row kind (12 a drama, 11 an ad)
 * and `drama` the DP drama a drama row shows.
 */
class DramaItem(private val itemType: Int, val viewType: Int, val drama: DPDrama?) {
    fun getItemType(): Int = itemType
}
