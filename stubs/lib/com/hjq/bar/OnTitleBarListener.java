// Stand-in for the unserved TitleBar library: only the members this app calls.
package com.hjq.bar;

/** Clicks on the parts of a {@link TitleBar}; override only what is needed. */
public interface OnTitleBarListener {
    /** The left part (by default the back arrow) was clicked. */
    default void onLeftClick(TitleBar titleBar) {
    }

    /** The title was clicked. */
    default void onTitleClick(TitleBar titleBar) {
    }

    /** The right part was clicked. */
    default void onRightClick(TitleBar titleBar) {
    }
}
