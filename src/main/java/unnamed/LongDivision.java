package unnamed;

import com.google.common.base.Preconditions;

import java.math.RoundingMode;

public final class LongDivision {

  /**
   * Divides p by q, rounding as mode says. A zero q throws ArithmeticException, and a null mode
   * throws NullPointerException.
   */
  public static long divide(long p, long q, RoundingMode mode) {
    Preconditions.checkNotNull(mode);
    long div = p / q; // throws if q == 0
    long rem = p - q * div; // equals p % q

    if (rem == 0) {
      return div;
    }

    /*
     * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
     * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
     * p / q.
     *
     * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
     */
    int signum = 1 | (int) ((p ^ q) >> (Long.SIZE - 1));
    // For example, p = -7 and q = 2: p ^ q is negative, the shift gives -1, and 1 | -1 = -1.
    boolean increment;
    switch (mode) {
      case UNNECESSARY:
        // rem is never zero here, so the check always receives false.
        RoundingChecks.checkRoundingUnnecessary(rem == 0);
        // fall through
      case DOWN:
        increment = false;
        break;
      case UP:
        increment = true;
        break;
      case CEILING:
        increment = signum > 0;
        break;
      case FLOOR:
        increment = signum < 0;
        break;
      case HALF_EVEN:
      case HALF_DOWN:
      case HALF_UP:
        long absRem = Math.abs(rem);
        // For example, p = 7 and q = 2: div = 3, rem = 1, and 1 - (2 - 1) = 0 is the half mark.
        // HALF_EVEN then gives 4 because 3 is odd, and HALF_DOWN gives 3.
        long cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
        // subtracting two nonnegative longs can't overflow
        // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
        if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
          increment = (mode == RoundingMode.HALF_UP | (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
        } else {
          increment = cmpRemToHalfDivisor > 0; // closer to the UP value
        }
        break;
      default:
        throw new AssertionError();
    }
    // Adding signum moves the result one step away from zero.
    return increment ? div + signum : div;
  }
}
