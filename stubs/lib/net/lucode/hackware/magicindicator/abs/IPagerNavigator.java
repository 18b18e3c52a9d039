// Stand-in for the unserved MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** What a {@link net.lucode.hackware.magicindicator.MagicIndicator} shows: it follows the pager's events. */
public interface IPagerNavigator {
    /** Added to an indicator: build the views. */
    void onAttachToMagicIndicator();

    /** Removed from an indicator. */
    void onDetachFromMagicIndicator();

    /** The data behind the navigator changed: rebuild it. */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
