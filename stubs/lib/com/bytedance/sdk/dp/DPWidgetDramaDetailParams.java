// Stand-in for the unserved Pangle DP content SDK: only the members this app calls.
package com.bytedance.sdk.dp;

import android.view.View;

/** Options of a drama built by {@link IDPWidgetFactory#createDramaDetail}. */
public class DPWidgetDramaDetailParams {
    /**
     * This stub never reads the drama, offsets or either listener, so nothing plays and no drama
     * or ad event is raised.
     */
    DPDrama drama;
    int bottomOffset;
    int scriptTipsTopMargin;
    boolean hideClose;
    View.OnClickListener closeListener;
    IDPDramaListener listener;
    IDPAdListener adListener;

    private DPWidgetDramaDetailParams() {
    }

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams drama(DPDrama drama) {
        this.drama = drama;
        return this;
    }

    /** Space in pixels kept free at the bottom. */
    public DPWidgetDramaDetailParams bottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
        return this;
    }

    /** Top margin in pixels of the script tips. */
    public DPWidgetDramaDetailParams scriptTipsTopMargin(int scriptTipsTopMargin) {
        this.scriptTipsTopMargin = scriptTipsTopMargin;
        return this;
    }

    /** Hides the close button, or shows one that calls {@code listener}. */
    public DPWidgetDramaDetailParams hideClose(boolean hideClose, View.OnClickListener listener) {
        this.hideClose = hideClose;
        this.closeListener = listener;
        return this;
    }

    public DPWidgetDramaDetailParams listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetDramaDetailParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
