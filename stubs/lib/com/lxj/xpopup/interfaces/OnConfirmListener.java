// Stand-in for the unserved XPopup library: only the members this app calls.
package com.lxj.xpopup.interfaces;

/** The confirm button of a confirm popup was clicked. */
public interface OnConfirmListener {
    void onConfirm();
}
