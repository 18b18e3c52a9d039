// Stand-in for the unserved GuideView library: only the members this app calls.
package com.binioter.guideview;

import android.content.Context;

/** Unit conversion. */
public class DimenUtil {
    /** {@code dp} density-independent pixels in pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
