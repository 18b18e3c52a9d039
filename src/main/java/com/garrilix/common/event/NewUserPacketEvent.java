/*
 * Carries one public boolean, second, telling subscribers which step of the packet this is.
 */
package com.garrilix.common.event;

/** The new-user red packet (true: the second step). */
public class NewUserPacketEvent {
    public boolean second;

    public NewUserPacketEvent(boolean second) {
        this.second = second;
    }
}
