/*
 * A fun interface, so a Kotlin lambda can implement it.
 */
package unnamed

/** A callback with one argument. */
fun interface OneArgCallback<T, R> {
    fun invoke(t: T): R
}
