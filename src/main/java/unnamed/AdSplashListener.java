/*
 * A callback interface for the splash ad being shown, dismissed, and closed with a flag string.
 */
package unnamed;

/** Receives the splash ad's events (SplashAdPresenterImpl). */
public interface AdSplashListener {
    void onAdShow();

    void onAdDismiss();

    void onAdClose(String flag);
}
