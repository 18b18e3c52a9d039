/*
 * Carries the task kind as a public int field.
 */
package com.garrilix.common.event;

/** A task is done; type is the task kind. */
public class TaskDoneEvent {
    public int type;

    public TaskDoneEvent(int type) {
        this.type = type;
    }
}
