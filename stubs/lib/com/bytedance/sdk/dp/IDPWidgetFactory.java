// Stand-in for the unserved Pangle DP content SDK: only the members this app calls.
package com.bytedance.sdk.dp;

/** Makes content components. */
public interface IDPWidgetFactory {
    /** A drama's episodes. */
    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    /** A vertical video feed. */
    IDPWidget createDraw(DPWidgetDrawParams params);
}
