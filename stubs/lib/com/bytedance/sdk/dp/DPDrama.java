// Stand-in for the unserved Pangle DP content SDK: only the members this app calls.
package com.bytedance.sdk.dp;

import java.io.Serializable;

/** A short drama as the SDK describes it. */
public class DPDrama implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String title;
    public String coverImage;
    public String scriptName;
    /** Number of episodes. */
    public int total;
    /** 0 finished, 1 still being released. */
    public int status;
    /** Episode being watched. */
    public int current;

    public DPDrama id(long id) { this.id = id; return this; }
    public DPDrama title(String title) { this.title = title; return this; }
    public DPDrama coverImage(String coverImage) { this.coverImage = coverImage; return this; }
    public DPDrama status(int status) { this.status = status; return this; }
    public DPDrama current(int current) { this.current = current; return this; }
}
