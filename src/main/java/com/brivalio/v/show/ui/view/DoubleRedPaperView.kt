package com.brivalio.v.show.ui.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivalio.v.show.R
import unnamed.RedPaperAnimator

/**
 * The quiz reward shown over the feed: a red packet (gold) and an ingot (yuanbao) that fly to
 * their counters at the top.
 */
class DoubleRedPaperView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val ivRedPaper: ImageView = ImageView(context)
    val ivYuanbao: ImageView = ImageView(context)
    val tvReward: TextView = TextView(context)

    init {
        val size = (56 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL
        val row = LinearLayout(context)
        ivRedPaper.setBackgroundColor(context.getColor(R.color.show_button))
        ivYuanbao.setBackgroundColor(context.getColor(R.color.show_gold))
        row.addView(ivRedPaper, LinearLayout.LayoutParams(size, size))
        row.addView(ivYuanbao, LinearLayout.LayoutParams(size, size).apply { marginStart = size / 2 })
        column.addView(row)
        tvReward.setTextColor(Color.WHITE)
        tvReward.textSize = 18f
        column.addView(tvReward)
        addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setRewardValues(money: Int, yuanbao: Int) {
        tvReward.text = context.getString(R.string.area8_caige_reward, money, yuanbao)
    }

    /**
     * count flights of each kind, 100 ms apart; the red packets fly to endRed, the ingots to
     * endYuanbao. Only the last ingot flight reports to animatorListener.
     */
    fun scatterPapers(
        count: Int,
        endRed: ImageView,
        endYuanbao: ImageView,
        containerView: FrameLayout,
        animatorListener: Animator.AnimatorListener
    ) {
        var delay = 0L
        for (i in 0 until count) {
            val listener = if (i == count - 1) animatorListener else null
            postDelayed({
                RedPaperAnimator.fly(ivRedPaper, endRed, context, containerView, 0.4f, null)
                RedPaperAnimator.fly(ivYuanbao, endYuanbao, context, containerView, 0.4f, listener)
            }, delay)
            delay += 100
        }
    }
}
