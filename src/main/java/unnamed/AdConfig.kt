package unnamed

/** The slot of a banner ad, named by its key or its ad code name. */
data class AdConfig(val key: String = "", val adCodeName: String = "")
