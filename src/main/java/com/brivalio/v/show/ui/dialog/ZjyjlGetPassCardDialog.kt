/*
 * Centered popup that binds its title, next button and ad container on creation, loads a bottom ad
 * into the container, and hands itself to toNextCallback when the next button is tapped.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.common.bean.BottomADParam
import com.brivalio.v.show.R
import unnamed.AopClickCheck
import unnamed.OneArgCallback

//领取通关卡
class ZjyjlGetPassCardDialog(mActivity: Activity, var toNextCallback: OneArgCallback<ZjyjlGetPassCardDialog, Unit>) :
    BaseCenterPopup(mActivity), View.OnClickListener {
    /**
     * Assigned only in onCreate; reading these lateinit views earlier throws.
     */
    lateinit var tvTitle: TextView

    lateinit var btnNext: Button

    lateinit var adContainer: FrameLayout
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_zjyjl_get_passcard
    }

    @AopClickCheck
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.btn_next_task -> {
                // The dialog does not dismiss itself here; the callback receives this instance.
                toNextCallback.invoke(this)
            }

        }
    }

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)
        btnNext = findViewById(R.id.btn_next_task)
        adContainer = findViewById(R.id.layout_ad_container)
        // The listener is attached only after btnNext is bound.
        btnNext.setOnClickListener(this)
        loadBottomAd(adContainer, BottomADParam(true, "追剧赢奖励弹窗底部",""))
    }
}
