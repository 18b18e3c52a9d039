/*
 * The default bodies let an implementer override only the stages it needs, such as onProgress.
 */
package unnamed

/** The stages of a countdown view; each does nothing unless overridden. */
interface CountdownListener {
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onCancel() {}
    fun onComplete() {}
    fun onProgress(progress: Int) {}
}
