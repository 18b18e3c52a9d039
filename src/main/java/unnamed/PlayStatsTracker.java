/*
 * One shared instance, made on the first getInstance, records each bound URL's page, the URL last
 * started, and whether the pager is scrolling. onStartPlay hands back the very URL it was given.
 * The paired names create, setCurrentUrl, onPageIdle and onPageScrolling forward to getInstance,
 * onStartPlay, onScrollIdle and onScrolling.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the pager's video URLs by page (adapters add them on bind and remove them on detach), the
 * one that plays, and whether the pager is scrolling. Preloading the pages next to the playing one
 * would need a caching proxy in front of the player, which the build does not have, so the URLs
 * are played as they are.
 */
public class PlayStatsTracker {
    private static PlayStatsTracker instance;
    private final Map<String, Integer> positions = new HashMap<>();
    private String currentUrl;
    private boolean scrolling;

    /**
     * Synchronized, so concurrent first calls still end up with one instance.
     */
    public static synchronized PlayStatsTracker getInstance(Context context) {
        if (instance == null) instance = new PlayStatsTracker();
        return instance;
    }

    public static PlayStatsTracker create(Context context) {
        return getInstance(context);
    }

    /**
     * A URL bound again replaces its old page: add("a", 3) then add("a", 5) keeps 5. Null URLs are
     * skipped.
     */
    public void add(String url, int position) {
        if (url != null) positions.put(url, position);
    }

    public void remove(String url) {
        positions.remove(url);
    }

    /** The URL the player should open for url; the same one, as nothing is cached. */
    public String onStartPlay(String url) {
        currentUrl = url;
        return url;
    }

    public void setCurrentUrl(String url) {
        onStartPlay(url);
    }

    /**
     * Clears the flag that onScrolling sets.
     */
    public void onScrollIdle(int position, boolean reverse) {
        scrolling = false;
    }

    public void onPageIdle(int position, boolean reverse) {
        onScrollIdle(position, reverse);
    }

    public void onScrolling(int position, boolean reverse) {
        scrolling = true;
    }

    public void onPageScrolling(int position, boolean reverse) {
        onScrolling(position, reverse);
    }

    /**
     * Forgets all bindings and state, but the shared instance stays, so later calls reuse it.
     */
    public void release() {
        positions.clear();
        currentUrl = null;
        scrolling = false;
    }
}
