// Stand-in for the unserved XPopup library: only the members this app calls.
package com.lxj.xpopup.enums;

/** How a popup enters the screen. */
public enum PopupAnimation {
    /** Grows from the centre while fading in. */
    ScaleAlphaFromCenter
}
