/*
 * One shared instance keeps the last ad set and tells each listener, in the order they were added,
 * whether an ad or null arrived.
 */
package unnamed;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import java.util.ArrayList;
import java.util.List;

/** Holds the splash ad preloaded for the next start, and tells listeners how its load went. */
public class SplashCacheManager {

    public interface SplashLoadListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail();
    }

    public static final SplashCacheManager instance = new SplashCacheManager();

    private final List<SplashLoadListener> listeners = new ArrayList<>();
    private GMSplashAd cachedAd;

    public void addListener(SplashLoadListener listener) {
        listeners.add(listener);
    }

    public GMSplashAd getCachedAd() {
        return cachedAd;
    }

    public void setCachedAd(GMSplashAd ad) {
        cachedAd = ad;
        // Setting null counts as a failed load. The loop walks a copy, so a listener may add
        // another while it is being told, and a listener added twice hears twice.
        for (SplashLoadListener l : new ArrayList<>(listeners)) {
            if (ad != null) l.onSplashLoadSuccess(); else l.onSplashLoadFail();
        }
    }
}
