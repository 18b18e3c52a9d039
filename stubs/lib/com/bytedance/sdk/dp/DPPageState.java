// Stand-in for the unserved Pangle DP content SDK: only the members this app calls.
package com.bytedance.sdk.dp;

/** Whether a content page is in the foreground. */
public enum DPPageState {
    RESUME,
    PAUSE
}
