// Stand-in for the unserved Pangle DP content SDK: only the members this app calls.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** Events of a drama component; every method does nothing (or allows) unless overridden. */
public abstract class IDPDramaListener {
    /** Given to {@link #showAdIfNeeded}: call it once the user earned the blocked episode. */
    public interface Callback {
        void onDramaRewardArrived();
    }

    /** True blocks episode {@code index} until the callback of {@link #showAdIfNeeded} is called. */
    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> map) {
        return false;
    }

    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> map) {
    }

    public void onDPClose() {
    }

    public void onDPPageChange(int position, Map<String, Object> map) {
    }

    public void onDPSeekTo(int position, long time) {
    }

    public void onDPRequestStart(Map<String, Object> map) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }
}
