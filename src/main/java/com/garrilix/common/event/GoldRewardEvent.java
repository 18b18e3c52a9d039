/*
 * Carries whether the grant succeeded and the amount as an int, both public fields.
 */
package com.garrilix.common.event;

/** Gold was granted. */
public class GoldRewardEvent {
    public boolean success;
    public int amount;

    public GoldRewardEvent(boolean success, int amount) {
        this.success = success;
        this.amount = amount;
    }
}
