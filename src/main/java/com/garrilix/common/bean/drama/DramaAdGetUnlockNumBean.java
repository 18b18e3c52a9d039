/*
 * Wraps the single ad_unlock_num count, which reads 0 until set.
 */
package com.garrilix.common.bean.drama;

/** Number of episodes one rewarded ad unlocks. */
public class DramaAdGetUnlockNumBean {
    private int ad_unlock_num;

    public int getAd_unlock_num() {
        return ad_unlock_num;
    }
}
