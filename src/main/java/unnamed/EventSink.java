package unnamed;

/** Marks a class that takes analytics events. */
public interface EventSink<T> {
}
