/*
 * Result lists the check-in days, and each Daka is a MultiItemEntity, so its itemType picks which
 * item layout a multi-type adapter uses. Every field has a default, giving each data class a
 * no-arg constructor.
 */
package com.garrilix.common.model.videoshow

import com.chad.library.adapter.base.entity.MultiItemEntity

/** Daily check-in state; Daka status is 0 open, 1 today, 2 claimed, 3 expired. */
class ClockInModel {
    data class Result(var isNowStatus: Int = 0, var list: MutableList<Daka> = mutableListOf()) {
        data class Daka(
            var nameText: String = "",
            var status: Int = 0,
            var isNow: Boolean = false,
            override var itemType: Int = 0
        ) : MultiItemEntity
    }
}
