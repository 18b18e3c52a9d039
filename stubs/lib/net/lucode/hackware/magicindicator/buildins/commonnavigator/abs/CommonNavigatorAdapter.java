// Stand-in for the unserved MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/** Supplies the titles and the indicator of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}. */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator, or null for none. By default it is {@link #createIndicator(Context)}, so an
     * adapter overrides one or the other.
     */
    public IPagerIndicator getIndicator(Context context) {
        // This default body is where the stub departs from MagicIndicator, whose getIndicator is
        // abstract, so every adapter there must implement it.
        return createIndicator(context);
    }

    /** Not in the published library: the app's adapters override it in place of {@link #getIndicator}. */
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }

    /** Rebuilds the navigators that use this adapter. */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
