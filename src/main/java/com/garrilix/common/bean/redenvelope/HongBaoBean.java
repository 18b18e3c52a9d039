/*
 * Getters-only pair of strings, both null until set.
 */
package com.garrilix.common.bean.redenvelope;

/** Sender shown on a red envelope: avatar URL and name. */
public class HongBaoBean {
    private String touxiang;
    private String name;

    public String getTouxiang() {
        return touxiang;
    }

    public String getName() {
        return name;
    }
}
