/*
 * Adds nothing to VipPaySuccessEvent: its constructor passes both arguments straight through, so
 * every getter behaves the same.
 */
package com.garrilix.common.event;

/** Same event as VipPaySuccessEvent; subscribers should take VipPaySuccessEvent, which is what is posted. */
public class PaySuccessEvent extends VipPaySuccessEvent {
    public PaySuccessEvent(int memberType, String dramaId) {
        super(memberType, dramaId);
    }
}
