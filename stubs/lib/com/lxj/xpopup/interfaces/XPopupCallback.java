// Stand-in for the unserved XPopup library: only the members this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Told when a popup built by {@link com.lxj.xpopup.XPopup.Builder} has appeared or gone. */
public interface XPopupCallback {
    /** The popup is on screen. */
    void onShow(BasePopupView popupView);

    /** The popup has left the screen. */
    void onDismiss(BasePopupView popupView);
}
