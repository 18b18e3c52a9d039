/*
 * Mutable request holder: position and type start at 0, and taskId and did start at null.
 */
package com.garrilix.common.bean

/** Parameters of a rewarded video request. */
class RewardVideoParam {
    var position: Int = 0
    var type: Int = 0
    var taskId: String? = null
    var did: String? = null
}
