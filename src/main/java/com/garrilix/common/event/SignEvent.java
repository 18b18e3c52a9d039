/*
 * Carries the position as a public int set by the constructor.
 */
package com.garrilix.common.event;

/** A sign-in reward at a position. */
public class SignEvent {
    public int position;

    public SignEvent(int position) {
        this.position = position;
    }
}
