/*
 * Carries the channel id and whether the grant succeeded, as public mutable fields the constructor
 * sets.
 */
package com.garrilix.common.event;

/** A channel reward was granted. */
public class ChannelRewardEvent {
    public String channelId;
    public boolean success;

    public ChannelRewardEvent(String channelId, boolean success) {
        this.channelId = channelId;
        this.success = success;
    }
}
