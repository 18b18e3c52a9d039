/*
 * Carries the task id and a position as public fields set by the constructor.
 */
package com.garrilix.common.event;

/** A task's status changed. */
public class TaskStatusEvent {
    public String taskId;
    public int position;

    public TaskStatusEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }
}
