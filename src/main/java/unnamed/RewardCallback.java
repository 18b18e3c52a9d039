/*
 * All four default to nothing, so a host overrides only the pair for the view it follows.
 */
package unnamed;

/**
 * What the floating drama-reward views report: the drama view's progress and claimed reward, the
 * circle view's ready red packet and completed circle. Each view calls its own pair.
 */
public interface RewardCallback {
    default void onProgressAdvanced() {
    }

    default void onRewardClaimed() {
    }

    default void onRewardReady() {
    }

    default void onCircleCompleted() {
    }
}
