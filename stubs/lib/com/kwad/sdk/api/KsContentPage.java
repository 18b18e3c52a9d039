// Stand-in for the unserved Kuaishou ad SDK: only the members this app calls.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/** A content page; the host puts {@link #getFragment()} on screen. */
public interface KsContentPage {
    Fragment getFragment();
}
