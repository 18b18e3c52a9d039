package unnamed

/** Marks a click handler that the click aspect guards against repeated taps (no aspect weaving here). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AopClickCheck
