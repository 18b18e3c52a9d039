/*
 * Receives either a device id and user id, or a close flag.
 */
package unnamed;

/** Receives the app config load (AppConfigHolder): onLiuliangRequest when loaded, onAdClose when not. */
public interface SplashViewCallback {
    void onLiuliangRequest(int did, String userId);

    void onAdClose(String flag);
}
