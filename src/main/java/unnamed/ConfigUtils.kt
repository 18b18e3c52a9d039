package unnamed

/** Build facts the statistics are labelled with. */
object ConfigUtils {
    /** This build is the current ("new") version of the reward flow. */
    val isOldVersion: Boolean = false
}
