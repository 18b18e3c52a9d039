package com.garrilix.common.bean.drama

/** Number of ads still needed to unlock a VIP drama. */
data class DramaSvipDramaUnlockNumBean(var ad_unlock_num: Int = 0)
