/*
 * A static count that each tick call raises by one.
 */
package unnamed;

/** Counts the ticker's ticks. */
final class TickStats {
    static int count;

    static void tick() {
        count++;
    }
}
