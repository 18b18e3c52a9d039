package com.brivalio.v.show.viewmodel

import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import unnamed.AppConfigHolder
import unnamed.HandlerUtil
import unnamed.ToastUtils2

/**
 * The nine-grid lottery: the grid and today's video draws, the countdown to the automatic draw,
 * and the draw: the light runs round the grid and stops on the cell the backend drew, whose
 * prize is then cashed out (WithdrawBaseViewModel).
 */
class NineLotteryViewModel : WithdrawBaseViewModel() {

    /** The light's path round the grid's edge (cell indexes of the 3x3 grid). */
    private val ring = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)

    val lotteryInfo = MutableLiveData<NineLotteryBean>()
    val redInfo = MutableLiveData<CaigeRedInfoBean>()
    val refreshSignal = MutableLiveData<Int>()
    /** Seconds left to the automatic draw; -1 when it ran out. */
    val countdown = MutableLiveData<Int>()
    val lotteryFinish = MutableLiveData<Int>()
    private var selected = 0
    private var timer: CountDownTimer? = null
    private var fragment: Fragment? = null
    private val request = QuizRequest()

    fun attachFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun currentIndex(): Int = selected

    fun loadLotteryData() {
        request.loadLotteryInfo(RequestManagerFailKT({ lotteryInfo.value = it }))
    }

    /** step "1" opens the lottery (the backend uses up the one the answers unlocked), "2" draws (after its video). */
    fun requestLottery(type: String, step: String) {
        request.lottery(type, step, RequestManagerFailKT({ result ->
            if (step == "2") spin(result)
        }, {
            ToastUtils2.showToast(it.errMsg)
            if (step == "2") dismiss()
        }))
    }

    /** Three rounds of the light, then on to the drawn cell; the prize's cash-out follows. */
    private fun spin(result: QuizRequest.LotteryResult) {
        val cells = lotteryInfo.value?.dataList ?: return
        val target = ring.indexOf(result.index).coerceAtLeast(0)
        val steps = ring.size * 3 + target
        for (i in 0..steps) {
            HandlerUtil.postDelayed({
                cells.getOrNull(selected)?.select = false
                selected = ring[i % ring.size]
                cells.getOrNull(selected)?.select = true
                refreshSignal.value = i
                if (i == steps) {
                    if (result.red_id.isNotEmpty()) redInfo.value = CaigeRedInfoBean(result.gold, result.yb, result.red_id)
                    withdrawInfo.value = result
                    lotteryFinish.value = selected
                }
            }, 60L * i + 4L * i * i / ring.size)
        }
    }

    /** Counts the config's auto_jump_time seconds down to the automatic draw. */
    fun startCountDown() {
        stopCountDown()
        val seconds = AppConfigHolder.config?.auto_jump_time ?: 0
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdown.value = ((millisUntilFinished + 999) / 1000).toInt()
            }

            override fun onFinish() {
                countdown.value = -1
            }
        }.start()
    }

    fun stopCountDown() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        stopCountDown()
        fragment = null
        super.onCleared()
    }
}
