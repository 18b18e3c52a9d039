package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 答题提现: the quiz tab's progress toward the next lottery, "start/end" answers and the
 * server's text.
 */
class DttxView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val tvTip: TextView = TextView(context)
    val progressBar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        orientation = VERTICAL
        tvTip.setTextColor(Color.parseColor("#0D476A"))
        addView(tvTip)
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setAnswerInterval(end: Int, start: Int, str: String) {
        progressBar.max = end
        progressBar.progress = start
        tvTip.text = "$str $start/$end"
    }
}
