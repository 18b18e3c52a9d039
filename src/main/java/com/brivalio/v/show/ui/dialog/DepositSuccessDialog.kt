/*
 * Centre popup with no inputs. The close button only dismisses. The second button sets the shared
 * redPaperNumLiveData to 0 and then dismisses, in the same way as ClockInRewardDialog.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.garrilix.common.app.getAppViewModel
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R

//提现提交成功
@SuppressLint("ViewConstructor")
class DepositSuccessDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_deposit_success
    }


    override fun onCreate() {
        super.onCreate()
        //关闭
        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        //去赚钱
        findViewById<View>(R.id.tvToVideo).setOnClickListener {
            // The reset happens before dismiss, so observers see 0 even if the dialog's teardown
            // triggers further work.
            getAppViewModel().redPaperNumLiveData.value = 0
            dismiss()
        }

    }
}
