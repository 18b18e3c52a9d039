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
}
