/*
 * Only forwards to RewardEvent's position-type-amount constructor, so success is true and the
 * amount lands in adEcpm.
 */
package com.garrilix.common.event;

/** The amount of a finished reward video; subscribers listen for RewardEvent, which has the same constructor. */
public class RewardAmountEvent extends RewardEvent {
    public RewardAmountEvent(int position, int type, String amount) {
        super(position, type, amount);
    }
}
