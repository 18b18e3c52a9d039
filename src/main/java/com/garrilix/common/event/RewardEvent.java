/*
 * A single mutable event class whose meaning depends on which constructor built it. The source
 * form sets success, source, type and rewardId; the amount form and the type-position form both
 * set success to true. Fields a constructor does not set keep their defaults: 0 for ints, null for
 * source, and empty strings for adEcpm, redId and rewardId.
 */
package com.garrilix.common.event;

/**
 * The one reward event on EventBus: the ad reward of a slot (type 9000), the amount of a finished
 * reward video (type 16000, at an ad position) and a finished task (type 4000/5000/7000).
 * position is also read as rewardType and subType, the amount as adEcpm.
 */
public class RewardEvent {
    public static final int TYPE_AD = 9000;
    /**
     * Equals RewardEventType.TASK_DONE, 5000, the task type; NEW_USER_PACKET below likewise equals
     * TYPE_NEW_USER, 1082.
     */
    public static final int DRAMA_UNLOCK = RewardEventType.TASK_DONE;
    public static final int DAILY_TASK_PACKET = 1081;
    public static final int NEW_USER_PACKET = RewardEventType.TYPE_NEW_USER;
    public static final int HOME_WHEEL_PACKET = 1083;
    public static final int HOME_GOLD_PACKET = 1084;
    public static final int DAILY_TASK_GOLD = 1085;
    public static final int WITHDRAW_POPUP_CASH = 1094;
    public static final int WITHDRAW_POPUP_GOLD = 1095;

    public boolean success;
    public String source;
    public int type;
    public int position;
    public String adEcpm = "";
    public String redId = "";
    public String rewardId = "";

    public RewardEvent(boolean success, String source, int type, String rewardId) {
        this.success = success;
        this.source = source;
        this.type = type;
        this.rewardId = rewardId;
    }

    public RewardEvent(int position, int type, String amount) {
        this.success = true;
        this.position = position;
        this.type = type;
        this.adEcpm = amount;
    }

    /**
     * The argument order here is type first, the reverse of the amount constructor, which takes
     * position first.
     */
    public RewardEvent(int type, int position) {
        this.success = true;
        this.type = type;
        this.position = position;
    }

    public int getRewardType() {
        return position;
    }

    public int getSubType() {
        return position;
    }

    public String getAdEcpm() {
        return adEcpm;
    }
}
