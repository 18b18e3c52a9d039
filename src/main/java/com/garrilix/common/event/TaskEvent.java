/*
 * Forwards type and position to RewardEvent, so success is true; TYPE_DEFAULT matches the 4000
 * task type RewardEvent lists.
 */
package com.garrilix.common.event;

/** A finished task; subscribers listen for RewardEvent, which has the same constructor. */
public class TaskEvent extends RewardEvent {
    public static final int TYPE_DEFAULT = 4000;

    public TaskEvent(int type, int position) {
        super(type, position);
    }
}
