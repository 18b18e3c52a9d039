/*
 * Keeps the quiz tab's state across the feed: overlay views and answer caches keyed by video group
 * id, the answers given, and the hint red packets that timed out. All requests go through one
 * QuizRequest. Results land in LiveData the fragments observe, and failures go to toastLiveData.
 * The red-packet flow runs in order: submitReward offers a packet and stores its red_id in the
 * companion, then setRewardInfo takes it and clears the doubling flag. The companion's fields are
 * process-wide and shared by every instance and the lottery.
 */
package com.brivalio.v.show.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.DatiCache
import com.garrilix.common.bean.caige.CaigeHomePageBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.bean.caige.CaigeSmallRedBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The quiz tab: the draw feed's quiz items (their overlays and answers by video group id), the
 * counters of the quiz home, and the red packets: a small one per right answer, and the big one
 * a rewarded video earns (offered by getCaiGeRedInfo, taken by getCaiGeFbLqRed).
 */
class ToolQuizViewModel : BaseViewModel() {

    /**
     * These fields outlive any one ViewModel. rewardType is set to 1 by markRedReward and returns
     * to 0 only after a successful take in setRewardInfo. currentRedId is overwritten by
     * markRedReward and by submitReward.
     */
    companion object {
        /** The red packet on offer (its red_id), shared by the quiz tab and its lottery. */
        var currentRedId: String? = null
        /** The reward id of the last rewarded video. */
        var rewardId: String? = null
        /** 1 when the red packet was doubled by a video, 0 otherwise. */
        var rewardType = 0
        /** 2 once the lottery's video was watched. */
        var status = 0

        /** The lottery's reward dialog took redId: the video it plays next doubles that packet. */
        fun markRedReward(redId: String) {
            currentRedId = redId
            rewardType = 1
        }
    }

    val toastLiveData = MutableLiveData<String>()
    val smallRedLiveData = MutableLiveData<CaigeSmallRedBean>()
    /** A red packet on offer: the reward dialog shows it. */
    val caigeRedInfoLiveData = MutableLiveData<CaigeRedInfoBean>()
    /** A red packet taken: its gold and ingots fly to the counters. */
    val redInfoLiveData = MutableLiveData<CaigeRedInfoBean>()
    val homePageLiveData = MutableLiveData<CaigeHomePageBean?>()

    /**
     * The feed fills these public maps. This model reads datiCaches in getDatiCache and sets
     * lastAnswer in saveAnswer, and reads groupViews in getQuizView.
     */
    val groupViews = HashMap<Long, View>()
    val datiCaches = HashMap<Long, DatiCache>()
    private val answeredGroups = HashSet<Long>()
    /**
     * String ids of the groups whose hint red packet ran out; getJlfbChances counts them.
     */
    private val hiddenGroupIds = HashSet<String>()
    /**
     * Stays -1 until the first saveAnswer.
     */
    private var currentGroupId = -1L
    private var rightAnswers = 0

    private val request = QuizRequest()

    fun refreshCaigeHome() {
        request.loadHome(RequestManagerFailKT({ homePageLiveData.value = it }))
    }

    fun refreshAfterReward() = refreshCaigeHome()

    fun getDatiCache(groupId: Long): DatiCache? = datiCaches[groupId]

    fun getQuizView(groupId: Long): View? = groupViews[groupId]

    /** The red-packet mark on the right option shows once the quiz home (with its ingots) is loaded. */
    fun isYuanbaoEnabled(): Boolean = homePageLiveData.value != null

    /** The group last answered: its video's end moves the feed on. */
    fun getCurrentGroupId(): Long = currentGroupId

    /**
     * An unknown groupId still becomes current, but no answer is stored, because the map lookup
     * yields null.
     */
    fun saveAnswer(groupId: Long, index: Int) {
        currentGroupId = groupId
        datiCaches[groupId]?.lastAnswer = index
    }

    fun markAnswered(groupId: Long) {
        answeredGroups.add(groupId)
    }

    fun recordRightAnswer() {
        rightAnswers++
    }

    /** Hint red packets left: three, less each one whose countdown ran out unclaimed. */
    fun getJlfbChances(): Int = (3 - hiddenGroupIds.size).coerceAtLeast(0)

    /**
     * Returns the live set, not a copy, so adding ids here lowers getJlfbChances. Two ids leave 1
     * chance, and four leave 0 because of coerceAtLeast.
     */
    fun getHiddenGroupIds(): MutableSet<String> = hiddenGroupIds

    /** Seconds before the hand points at the right option. */
    fun getAnswerDelaySeconds(): Int = 3

    /** Seconds the hint red packet stays. */
    fun getCountdownSeconds(): Int = 6

    fun reportAnswer(correct: Boolean, groupId: String) {
        // A successful report reloads the home counters; no failure handler is passed.
        request.reportAnswer(groupId, correct, RequestManagerFailKT({ refreshCaigeHome() }))
    }

    /** A right answer's small red packet. */
    fun fetchQuizData() {
        // Success replaces smallRedLiveData; a failure posts errMsg to toastLiveData.
        request.loadSmallRed(RequestManagerFailKT({ smallRedLiveData.value = it }, { toastLiveData.value = it.errMsg }))
    }

    /** Asks for the red packet the video rewardId earned; it is offered through caigeRedInfoLiveData. */
    fun submitReward(rewardId: String) {
        request.loadRedInfo(rewardId, RequestManagerFailKT({
            // red_id is saved in the companion before the offer is posted, so an observer of
            // caigeRedInfoLiveData can already read currentRedId.
            currentRedId = it.red_id
            caigeRedInfoLiveData.value = it
        }, { toastLiveData.value = it.errMsg }))
    }

    /** Takes the red packet redId; what it gave comes back through redInfoLiveData. */
    fun setRewardInfo(redId: String, rewardId: String, rewardType: Int) {
        // The parameter rewardType shadows the companion field, hence the qualified name below.
        // The flag is cleared only on success, so a failed take keeps it for a retry.
        request.takeRed(redId, rewardId, rewardType, RequestManagerFailKT({
            ToolQuizViewModel.rewardType = 0
            redInfoLiveData.value = it
        }, { toastLiveData.value = it.errMsg }))
    }
}
