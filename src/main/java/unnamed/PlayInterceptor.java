/*
 * Every event runs down a chain of default methods: from the player's onPlay* name, through the
 * DP-style name, to the short one, which does nothing. A host overrides whichever link it likes.
 * Overriding a middle link, such as onDPVideoPlay, stops the chain there, so onVideoPlay is not
 * reached unless the override calls the default. Only isNeedBlock and showAdIfNeeded have no
 * default, so every host must decide locking and unlocking itself.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The host of a drama player decides here whether an episode is locked and unlocks it (ad or pay),
 * and hears the player's events. Hosts implement the DP-style names (isNeedBlock, showAdIfNeeded,
 * onDP*) or the short ones (onPageChange, onVideoPlay, ...); the player fragments call the onPlay*
 * names. Each name forwards to the next one of the same event, so every call reaches the host.
 * Params carry {dramaId, position, total} where the player has them.
 */
public interface PlayInterceptor {

    /** Told when the locked episode may play. */
    interface RewardCallback {
        void onDramaRewardArrived();
    }

    boolean isNeedBlock(Object drama, int index, Map<String, Object> params);

    /** Asks the user to unlock episode index; the host calls callback once it is unlocked. */
    void showAdIfNeeded(Object drama, int index, RewardCallback callback, Map<String, Object> params);

    /**
     * The player's list of params is dropped, so showAdIfNeeded receives null.
     */
    default void onPlayBlocked(Object drama, int index, RewardCallback callback, List<Map<String, Object>> params) {
        showAdIfNeeded(drama, index, callback, null);
    }

    /**
     * The same unlock request, with the params passed through unchanged.
     */
    default void play(Object drama, int index, RewardCallback callback, Map<String, Object> params) {
        showAdIfNeeded(drama, index, callback, params);
    }

    /**
     * The list of params is dropped, so onDPPageChange and then onPageChange see null.
     */
    default void onPositionSelected(int position, List<Map<String, Object>> params) {
        onDPPageChange(position, null);
    }

    default void onPageChanged(int position, Map<String, Object> params) {
        onDPPageChange(position, params);
    }

    default void onDPPageChange(int position, Map<String, Object> params) {
        onPageChange(position, params);
    }

    default void onPageChange(int position, Map<String, Object> params) {
    }

    default void onPlayStarted(Map<String, Object> params) {
        onDPVideoPlay(params);
    }

    default void onDPVideoPlay(Map<String, Object> params) {
        onVideoPlay(params);
    }

    default void onVideoPlay(Map<String, Object> params) {
    }

    /**
     * No other name forwards here and it has no short name, so only an override of it hears this
     * event.
     */
    default void onDPVideoStart(Map<String, Object> params) {
    }

    default void onPlayResumed(Map<String, Object> params) {
        onDPVideoContinue(params);
    }

    /**
     * The chain ends here, because a resumed video has no short name.
     */
    default void onDPVideoContinue(Map<String, Object> params) {
    }

    default void onPlayPaused(Map<String, Object> params) {
        onDPVideoPause(params);
    }

    default void onDPVideoPause(Map<String, Object> params) {
        onVideoPause(params);
    }

    default void onVideoPause(Map<String, Object> params) {
    }

    default void onPlayCompleted(Map<String, Object> params) {
        onDPVideoCompletion(params);
    }

    default void onDPVideoCompletion(Map<String, Object> params) {
        onVideoCompletion(params);
    }

    default void onVideoCompletion(Map<String, Object> params) {
    }

    default void onDataLoaded(List<Map<String, Object>> params) {
        onDPDataLoaded(params);
    }

    default void onDPDataLoaded(List<Map<String, Object>> params) {
    }

    /**
     * This list form drops params and onLoadError gets null; the map overload passes its params
     * on.
     */
    default void onLoadFailed(int code, String msg, List<Map<String, Object>> params) {
        onLoadError(code, msg, null);
    }

    default void onLoadFailed(int code, String msg, Map<String, Object> params) {
        onLoadError(code, msg, params);
    }

    default void onLoadError(int code, String msg, Map<String, Object> params) {
    }

    /**
     * A refresh reaches the host as onRetry with null params.
     */
    default void onRefresh(List<Map<String, Object>> params) {
        onRetry(null);
    }

    default void onRetry(Map<String, Object> params) {
    }

    /**
     * No default method forwards to this one.
     */
    default void onDPEvent(int eventType, String data, Map<String, Object> params) {
    }
}
