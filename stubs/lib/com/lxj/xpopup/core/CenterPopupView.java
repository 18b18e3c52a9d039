// Stand-in for the unserved XPopup library: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup whose content sits in the middle of the screen, at most 80% of the screen wide by default. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        int maxWidth = super.getMaxWidth();
        return maxWidth > 0 ? maxWidth : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
