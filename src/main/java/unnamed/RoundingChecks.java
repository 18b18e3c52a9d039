/*
 * Callers pass whether the result was already exact; false ends the call with an
 * ArithmeticException.
 */
package unnamed;

/** Checks for the rounding helpers. */
final class RoundingChecks {

    /** Throws when a result that needed rounding was asked for with RoundingMode.UNNECESSARY. */
    static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
