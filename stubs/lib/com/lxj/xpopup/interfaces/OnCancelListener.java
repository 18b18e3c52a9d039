// Stand-in for the unserved XPopup library: only the members this app calls.
package com.lxj.xpopup.interfaces;

/** The cancel button of a confirm popup was clicked. */
public interface OnCancelListener {
    void onCancel();
}
