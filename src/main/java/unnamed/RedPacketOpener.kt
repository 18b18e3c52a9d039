/*
 * A fun interface, so Kotlin callers may pass a lambda.
 */
package unnamed

/** Opens the red packet a dialog shows. */
fun interface RedPacketOpener {
    fun open()
}
