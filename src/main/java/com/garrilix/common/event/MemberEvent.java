/*
 * Carries the new level as a public int field.
 */
package com.garrilix.common.event;

/** The member level changed. */
public class MemberEvent {
    public int level;

    public MemberEvent(int level) {
        this.level = level;
    }
}
