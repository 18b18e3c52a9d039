/*
 * Carries one public boolean, start, set by the constructor.
 */
package com.garrilix.common.event;

/** The new-user flow moved on (true: started). */
public class NewUserFlowEvent {
    public boolean start;

    public NewUserFlowEvent(boolean start) {
        this.start = start;
    }
}
