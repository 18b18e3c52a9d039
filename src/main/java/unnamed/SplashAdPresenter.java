/*
 * Callers call loadAd first, then pause, resume and stop as the activity does.
 */
package unnamed;

/** Loads and shows the splash ad, following the activity's lifecycle. */
public interface SplashAdPresenter {
    void loadAd();

    void pause();

    void resume();

    void stop();
}
