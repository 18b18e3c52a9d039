/*
 * Holds the player settings of one drama in three plain fields. dramaId and playListener are views
 * over categoryId and interceptor, so writing either name changes the same value, and
 * setPlayInterceptor returns this for chaining.
 */
package unnamed

/**
 * What the episode player of one drama needs: the drama ([categoryId], also read as dramaId), the
 * episode to start at and the host's interceptor (also read as playListener). PlayerBuilder,
 * PlayerConfig and DramaParams are its other names.
 */
class DramaPagerParams {
    var categoryId: String? = null
    /**
     * Stays 0 when a caller sets no start episode.
     */
    var startIndex: Int = 0
    var interceptor: PlayInterceptor? = null

    var dramaId: String?
        get() = categoryId
        set(value) {
            categoryId = value
        }

    var playListener: PlayInterceptor?
        get() = interceptor
        set(value) {
            interceptor = value
        }

    fun setPlayInterceptor(interceptor: PlayInterceptor?): DramaPagerParams {
        this.interceptor = interceptor
        return this
    }
}

typealias PlayerBuilder = DramaPagerParams
typealias PlayerConfig = DramaPagerParams
typealias DramaParams = DramaPagerParams
