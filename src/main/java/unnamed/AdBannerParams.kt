package unnamed

/** The slot of a banner ad, named by its scenario. */
data class AdBannerParams(val scenario: String = "")
