/*
 * Holds a closed interval of doubles from start to endInclusive and exposes both ends boxed
 * through ClosedRange. A start above the end marks the range inverted, and every inverted range
 * compares equal to every other one.
 */
package unnamed;

/**
 * ClosedRange for the primitive type double.
 */
@kotlin.Metadata
final class ClosedDoubleRange implements ClosedRange<Double> {
    private double endInclusive;
    private double start;

    ClosedDoubleRange(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClosedDoubleRange)) return false;
        // Any two inverted ranges count as the same empty range, so 3.0..1.0 equals 5.0..2.0; the
        // constant hash below keeps hashCode consistent with this.
        if (isInverted() && ((ClosedDoubleRange) other).isInverted()) return true;
        ClosedDoubleRange range = (ClosedDoubleRange) other;
        return this.start == range.start && this.endInclusive == range.endInclusive;
    }

    @Override
    public int hashCode() {
        return isInverted() ? -1 : (Double.valueOf(this.start).hashCode() * 31) + Double.valueOf(this.endInclusive).hashCode();
    }

    @Override
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }

    @Override
    public Double getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public Double getStart() {
        return this.start;
    }

    public boolean isInverted() {
        // Written as a negated <= so that a NaN bound also makes the range inverted.
        return !(this.start <= this.endInclusive);
    }
}
