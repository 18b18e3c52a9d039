/*
 * A fun interface, so a lambda can serve as the cancel action.
 */
package unnamed

/** Work that can be cancelled, such as a pending subscription. */
fun interface DisposableTask {
    fun dispose()
}
