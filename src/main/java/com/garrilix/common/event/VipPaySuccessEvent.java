/*
 * Carries the member type and drama id as public fields; isMember, getIsMember and getPayType all
 * return memberType unchanged, so they differ only in the name callers use.
 */
package com.garrilix.common.event;

/** A paid membership or drama: the member type the backend answered and the drama (or product) id. */
public class VipPaySuccessEvent {
    public int memberType;
    public String dramaId;
    private boolean handled;

    public VipPaySuccessEvent(int memberType, String dramaId) {
        this.memberType = memberType;
        this.dramaId = dramaId;
    }

    public int isMember() {
        return memberType;
    }

    public int getIsMember() {
        return memberType;
    }

    public int getPayType() {
        return memberType;
    }

    public void markHandled() {
        handled = true;
    }
}
