/*
 * Runs a one-second CountDownTimer over a TextView. start disables it and shows the full count,
 * each tick shows the seconds left, and finish or cancel enables it again.
 */
package unnamed

import android.os.CountDownTimer
import android.widget.TextView

/** The send-code button's countdown: disabled and counting down for [seconds], then ready to resend. */
class CodeCountdown(private val view: TextView, private val seconds: Int) {
    private val originalText: CharSequence = view.text

    private val timer = object : CountDownTimer(seconds * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds up so the label never shows a second too few: 4200 ms left gives (4200 + 999)
            // / 1000 = 5.
            view.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
        }

        override fun onFinish() {
            view.isEnabled = true
            view.text = "重新获取"
        }
    }

    fun start() {
        view.isEnabled = false
        view.text = "${seconds}s后重新获取"
        timer.start()
    }

    fun cancel() {
        timer.cancel()
        view.isEnabled = true
        view.text = originalText
    }
}
