/*
 * Static helpers that turn text into ints, where any RuntimeException gives the fallback instead
 * of throwing, and that format an int amount with two decimals.
 */
package unnamed;

import java.util.Locale;

/** Number parsing and amount formatting for the reward screens. */
public final class NumberUtil {
    private NumberUtil() {
    }

    /** The int in s, or 0 when s is not a number. */
    public static int parseInt(String s) {
        return parseInt(s, 0);
    }

    /** The int in s, or fallback when s is not a number. */
    public static int parseInt(String s, int fallback) {
        try {
            // Trims first, so " 42 " gives 42, while "4.2", "3000000000" or a null s give the
            // fallback.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** An amount as text (yuan, two decimals). */
    public static String format(int amount) {
        // Locale.US keeps a dot as the decimal separator, so 5 gives "5.00".
        return String.format(Locale.US, "%.2f", (double) amount);
    }
}
