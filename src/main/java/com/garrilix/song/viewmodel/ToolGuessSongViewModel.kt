/*
 * Keeps the player's right and wrong counts as LiveData. Both the first load and each reported
 * answer hand the returned bean to show, which sets both counts.
 */
package com.garrilix.song.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.guess_song.QuizCountBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.createRepository

/** The guess-the-song counts: loaded from the backend, and updated by each answer reported to it. */
class ToolGuessSongViewModel : BaseViewModel() {
    val rightCount = MutableLiveData<Int?>()
    val errorCount = MutableLiveData<Int?>()

    private fun show(counts: QuizCountBean?) {
        // A null bean returns early, so both LiveData keep their last values. Setting value
        // requires the main thread.
        counts ?: return
        rightCount.value = counts.right_num
        errorCount.value = counts.wrong_num
    }

    fun loadQuiz() {
        createRepository().loadQuizCount(RequestManagerFailKT<QuizCountBean>({ show(it) }))
    }

    fun reportAnswer(isCorrect: Boolean) {
        createRepository().reportQuizAnswer(isCorrect, RequestManagerFailKT<QuizCountBean>({ show(it) }))
    }
}
