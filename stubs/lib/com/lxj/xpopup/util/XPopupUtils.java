// Stand-in for the unserved XPopup library: only the members this app calls.
package com.lxj.xpopup.util;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

/** Screen measurements used around popups. */
public final class XPopupUtils {
    private XPopupUtils() {
    }

    /**
     * Height in pixels of the navigation bar that covers the bottom of {@code window}: read from the
     * window's current insets once it is attached, else from the platform's dimension.
     */
    public static int getNavBarHeight(Window window) {
        View decor = window.getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        if (insets != null) {
            return insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        }
        Resources res = decor.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
