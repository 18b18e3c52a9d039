/*
 * Centre popup that shows a ready-made amount string. The close button only dismisses. The other
 * button first sets the shared redPaperNumLiveData to 0 and then dismisses, so every observer of
 * that value sees the reset.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.common.app.getAppViewModel
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R

//获得红包奖励
@SuppressLint("ViewConstructor")
class ClockInRewardDialog(context: Context, private val redPaperNum: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clock_in_reward
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvRedPaperNum).text = redPaperNum
        //关闭
        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        //去赚更多红包
        findViewById<View>(R.id.tvToVideo).setOnClickListener {
            // Assigning value directly relies on click listeners running on the main thread, as
            // LiveData requires.
            getAppViewModel().redPaperNumLiveData.value = 0
            dismiss()
        }
    }
}
