/*
 * The creator runs only on the first getInstance, under lazy's default lock.
 */
package unnamed

/** A lazily made single instance for a companion object. */
open class SingletonHolder<T>(creator: () -> T) {
    private val single: T by lazy(creator)

    fun getInstance(): T = single
}
