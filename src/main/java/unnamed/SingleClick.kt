package unnamed

/** Marks a click handler that the click aspect debounces. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick
