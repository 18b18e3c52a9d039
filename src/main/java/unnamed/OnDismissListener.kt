/*
 * A single-method callback; its implementer reacts after a popup closes.
 */
package unnamed

/** Told when a popup has been dismissed. */
interface OnDismissListener {
    fun onDismiss()
}
