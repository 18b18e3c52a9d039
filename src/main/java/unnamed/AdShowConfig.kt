package unnamed

/** The slot of an ad shown in a container, named by its position. */
data class AdShowConfig(val positionName: String = "")
