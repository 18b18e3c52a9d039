/*
 * Keeps check-in data in LiveData holders for the UI to observe. requestGetVideoClockInList and
 * requestGetClockInRewardData call the repository and publish only non-null success results.
 * Failures are not handled here. The list result also feeds status through its isNowStatus value.
 * Getters hand out the mutable holders themselves, so callers can both observe and write them.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.videoshow.ClockInModel
import com.garrilix.common.model.videoshow.ClockInRewardModel
import com.garrilix.common.network.mvvm.SuccessRequestCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.createRepository

/**
 * 签到
 */
class ClockInViewModel : BaseViewModel() {
    /**
     * Written only by requestGetVideoClockInList, so observers get nothing until a non-null list
     * result arrives.
     */
    private var clockInResult: MutableLiveData<ClockInModel.Result> = MutableLiveData()
    private var clockInRewardResult: MutableLiveData<ClockInRewardModel.Result> = MutableLiveData()

    /**
     * Copied from isNowStatus of the latest non-null check-in list result, right after
     * clockInResult is set.
     */
    private val status: MutableLiveData<Int> = MutableLiveData()

    /**
     * 奖励文本
     */
    private val rewardText: MutableLiveData<String> = MutableLiveData()
    private val errorMessage : MutableLiveData<String> = MutableLiveData()
    private val message : MutableLiveData<String> = MutableLiveData()

    /**
     * code信息
     */
    private val statusCode: MutableLiveData<Int> = MutableLiveData()

    /**
     * toast 提示文本
     */
    private val toastMessage: MutableLiveData<String> = MutableLiveData()

    fun requestGetClockInRewardData(id: String) {
        // A null success value leaves the previous reward result in place, because assigning
        // .value is valid only on the main thread.
        createRepository().loadClockInReward(id, SuccessRequestCallback({ value ->
            value?.let {
                clockInRewardResult.value = it
            }
        }))
    }

    fun getToastMessage(): MutableLiveData<String> = toastMessage

    fun getStatusCode(): MutableLiveData<Int> = statusCode

    fun requestGetVideoClockInList() {
        createRepository().loadClockInList(SuccessRequestCallback({ value ->
            value?.let {
                clockInResult.value = it
                // setValue notifies clockInResult observers before this line runs, so they may
                // still read the previous status.
                status.value = it.isNowStatus
            }
        }))
    }

    fun getClockInRewardResult(): MutableLiveData<ClockInRewardModel.Result> = clockInRewardResult

    fun getRewardText(): MutableLiveData<String> = rewardText

    fun getStatus(): MutableLiveData<Int> = status

    fun getErrorMessage(): MutableLiveData<String> = errorMessage

    fun getClockInResult(): MutableLiveData<ClockInModel.Result> = clockInResult

    fun getMessage(): MutableLiveData<String> = message
}
