package unnamed

/** A callback of two values. */
typealias Callback2<A, B, R> = (A, B) -> R
