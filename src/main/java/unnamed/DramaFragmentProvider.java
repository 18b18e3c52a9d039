/*
 * Lets a host embed and drive either drama player the same way: getFragment to show it, and
 * switchTo and getCurrentDramaIndex to move between items.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** A drama player built by VideoPlayerConfig: its fragment and the controls a host uses. */
public interface DramaFragmentProvider {
    Fragment getFragment();

    void switchTo(int index);

    void switchTo(int index, boolean smoothScroll);

    int getCurrentDramaIndex();

    /** Stops the episode that plays now. */
    void releaseCurrent();
}
