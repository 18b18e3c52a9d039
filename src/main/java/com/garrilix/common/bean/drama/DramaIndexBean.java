/*
 * Getters-only pair of ints, both 0 until set; is_member() has no get prefix.
 */
package com.garrilix.common.bean.drama;

/** Drama home index data: membership level and the ad count before ad-free play. */
public class DramaIndexBean {
    private int must_ad_num_x;
    private int is_member;

    public int getMust_ad_num_x() {
        return must_ad_num_x;
    }

    public int is_member() {
        return is_member;
    }
}
