/*
 * Turns player positions into minute and second text.
 */
package unnamed;

import java.util.Locale;

/** Times shown by the players. */
public class TimeFormat {
    /** Milliseconds as "mm:ss" (65000 gives "01:05"); negative counts as 0. */
    public static String format(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        // Minutes are not folded into hours: 3661000 ms gives "61:01". Locale.US keeps the digits
        // ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
