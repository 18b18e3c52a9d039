/*
 * Collects the two host hooks through chained setters that each return this; only these setters
 * can change them, and defaultPosition is fixed at 0.
 */
package unnamed

/** What the discover feed player needs: the host's interceptor and click listener. */
class DramaListenerBuilder {
    var interceptor: PlayInterceptor? = null
        private set
    var actionListener: DramaActionListener? = null
        private set
    val defaultPosition: Int = 0

    fun setPlayInterceptor(interceptor: PlayInterceptor?): DramaListenerBuilder {
        this.interceptor = interceptor
        return this
    }

    fun setListener(listener: DramaActionListener?): DramaListenerBuilder {
        actionListener = listener
        return this
    }
}
