// Stand-in for the unserved XPopup library: only the members this app calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options an {@link com.lxj.xpopup.XPopup.Builder} hands to the popup it builds. */
public class PopupInfo {
    public PopupAnimation popupAnimation;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    /** 0 means the default dim colour. */
    public int shadowBgColor;
    public boolean isDestroyOnDismiss;
    public Boolean autoOpenSoftInput = false;
    public Boolean moveUpToKeyboard = true;
    public boolean isRequestFocus = true;
    public boolean enableDrag = true;
    /** Size limits and fixed sizes in pixels; 0 means not set. */
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public XPopupCallback xPopupCallback;
}
