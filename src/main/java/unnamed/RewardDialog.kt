/*
 * An implementation shows either the added gold with its tag or the error text.
 */
package unnamed

/** The dialog a [RewardDispatcher] answers after a double-reward request: the new gold or the error. */
interface RewardDialog {
    fun showError(msg: String)

    fun showReward(gold: String, tag: String)
}
