/*
 * Gets one timestamp in milliseconds on every tick.
 */
package unnamed;

/** Told the current time on each dispatcher tick. */
public interface TimeEventListener {
    void onTimeEvent(long timeMillis);
}
