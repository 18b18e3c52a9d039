// Stand-in for the unserved Pangle DP content SDK: only the members this app calls.
package com.bytedance.sdk.dp;

import android.view.View;

/** Options of a video feed built by {@link IDPWidgetFactory#createDraw}. */
public class DPWidgetDrawParams {
    /**
     * Neither the ad offset nor the ad listener is ever read in this stub, so no ad space is kept
     * and no ad event is raised.
     */
    int adOffset;
    int quizMode;
    boolean hideClose;
    View.OnClickListener closeListener;
    IDPDrawListener listener;
    IDPAdListener adListener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    /** Space in pixels kept for an ad at the bottom. */
    public DPWidgetDrawParams adOffset(int adOffset) {
        this.adOffset = adOffset;
        return this;
    }

    /** 1 shows a quiz over each video. */
    public DPWidgetDrawParams quizMode(int quizMode) {
        this.quizMode = quizMode;
        return this;
    }

    /** Hides the close button, or shows one that calls {@code listener}. */
    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener listener) {
        this.hideClose = hideClose;
        this.closeListener = listener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetDrawParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
