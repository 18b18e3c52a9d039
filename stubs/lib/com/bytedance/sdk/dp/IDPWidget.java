// Stand-in for the unserved Pangle DP content SDK: only the members this app calls.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** A content component; the host puts {@link #getFragment()} on screen. */
public interface IDPWidget {
    Fragment getFragment();

    /** Releases the component. */
    void destroy();

    /** True if the host may handle the back key (the component has nothing to go back to). */
    boolean canBackPress();

    /** Back-key refresh: the feed goes back to its top. */
    void backRefresh();

    /** Moves a feed to the item at {@code page}. */
    void setCurrentPage(int page);

    /** Moves a drama to episode {@code index}. */
    void setCurrentDramaIndex(int index);
}
