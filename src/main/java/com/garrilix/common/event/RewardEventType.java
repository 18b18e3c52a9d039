/*
 * Holds plain int constants compared by value; RewardEvent reuses TASK_DONE and TYPE_NEW_USER, so
 * changing either here changes those aliases too.
 */
package com.garrilix.common.event;

/** Ad positions and task types carried by RewardEvent. */
public class RewardEventType {
    public static final int LOGIN = 1101;
    public static final int VIDEO = 1102;
    public static final int AD_SWITCH = 1103;
    public static final int REWARD_VIDEO = 1104;
    public static final int TYPE_NEW_USER = 1082;
    public static final int TASK_DONE = 5000;
    public static final int TASK_PERMANENT_GAIN_EVENT = 1106;
    public static final int DRAW_OUT_REWARD = 1107;
}
