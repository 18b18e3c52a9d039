/*
 * Holds whether binding succeeded and the launch position string given by the poster; both fields
 * are public and mutable.
 */
package com.garrilix.common.event;

/** A phone number was bound, from the screen at launchPosition. */
public class BindPhoneEvent {
    public boolean success;
    public String launchPosition;

    public BindPhoneEvent(boolean success, String launchPosition) {
        this.success = success;
        this.launchPosition = launchPosition;
    }
}
