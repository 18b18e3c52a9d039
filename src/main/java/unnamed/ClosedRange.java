/*
 * A bounded range whose two ends both belong to it, ordered through Comparable.
 */
package unnamed;

/** A range of comparable values from start to endInclusive. */
public interface ClosedRange<T extends Comparable<T>> {
    T getStart();

    T getEndInclusive();
}
