/*
 * Swaps between a tappable image and a circular countdown ring with text, and opens a chain of
 * popup dialogs on tap. beginProgress shows the ring and starts a 30-second timer whose ticks
 * drain it. When the timer runs out, or finishCountDown is called, the timer is cancelled and
 * cleared and the image returns. A tap on the image or ring opens the bottom task dialog, whose
 * callback dismisses it and then opens the pass-card dialog, which needs the view's context to be
 * an Activity.
 */
package com.brivalio.v.show.ui.view

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.common.widget.CustomCircleProgressBar
import com.lxj.xpopup.XPopup
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.dialog.ZjyjlBottomDialog
import com.brivalio.v.show.ui.dialog.ZjyjlGetPassCardDialog
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class ZjyjlView : FrameLayout, View.OnClickListener {
    var contentView: View
    var ivZjyjl: ImageView
    var progressView: CustomCircleProgressBar
    var progressText: TextView
    /**
     * Kept so a later start or finish can cancel the running timer; null whenever no countdown is
     * active.
     */
    var countDownTimer: CountDownTimer? = null
    val countDownDuration: Long = 30000L


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated without attaching, then added as this layout's only child at the end of the
        // constructor.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_zjyjl, this, false)
        ivZjyjl = contentView.findViewById(R.id.zjyjl_img)
        progressView = contentView.findViewById(R.id.zjyjl_progress)
        progressText = contentView.findViewById(R.id.zjyjl_text)

        ivZjyjl.setOnClickListener(this)
        progressView.setOnClickListener(this)

        addView(contentView)
    }

    private fun showImageOnly() {
        progressView.gone()
        progressText.gone()

        ivZjyjl.visible()
    }

    private fun showProgressOnly() {

        progressView.visible()
        progressText.visible()

        ivZjyjl.gone()
    }

    private fun showGetPassCardDialog() {
        // Throws ClassCastException when the view was created with a context that is not an
        // Activity.
        val activity = context as Activity

        val popupView = XPopup.Builder(context)
            .asCustom(ZjyjlGetPassCardDialog(activity)
            {
                it.dismiss()
            })

        popupView.show()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun showZjyjlTaskDialog() {
        val popupView = XPopup.Builder(context)
            .asCustom(
                ZjyjlBottomDialog(context) {
                    it.dismiss()

                    showGetPassCardDialog()
                }
            )

        popupView.show()
    }

    fun startCountDown() {
        // Cancelling first stops a repeated call from leaving an earlier timer running alongside
        // the new one.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDownDuration, 100) {

            override fun onFinish() {
                progressView.setProgress(0f)
                finishCountDown()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Remaining time as a percentage: with 15000 ms left of 30000 the ring is set to
                // 50, so it empties as time passes.
                progressView.setProgress(millisUntilFinished * 1f / countDownDuration * 100)
            }
        }

        countDownTimer?.start()
    }

    fun finishCountDown() {
        cancelCountDown()
        showImageOnly()
    }

    fun beginProgress() {
        showProgressOnly()
        startCountDown()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.zjyjl_progress, R.id.zjyjl_img -> {
                showZjyjlTaskDialog()
            }
        }
    }
}
