/*
 * Shows a centered popup offering three ways to unlock content, plus a close icon. onCreate looks
 * up the views, makes this dialog their click listener, styles the texts and loads a bottom ad.
 * Each unlock click passes the dialog and a type code to the constructor callback. The dialog does
 * not dismiss itself on those clicks, so closing it after an unlock is left to the callback.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.BottomADParam
import com.brivalio.v.show.R
import org.aspectj.lang.JoinPoint

class UnlockPassCardDialog(mActivity: Activity, var callback: (UnlockPassCardDialog, Int) -> Unit): BaseCenterPopup(mActivity), View.OnClickListener {

    /**
     * These are assigned only in onCreate, so reading any of these lateinit views before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tvTitle: TextView
    lateinit var btnUnlockAd: TextView
    lateinit var btnUnlockPass: Button
    lateinit var ivClose: ImageView
    lateinit var adContainer: FrameLayout
    lateinit var tvUnlockVip: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_uplock_ad_passcard
    }

    // Unlock type passed to the callback: 1 = ad, 2 = pass card, 3 = VIP
    override fun onClick(view: View?) {
        // A null view or an id not listed here falls through and does nothing.
        when (view?.id) {
            R.id.btn_unlock_ad -> {
                callback.invoke(this,1)
            }
            R.id.btn_unlock_pass -> {
                callback.invoke(this,2)
            }
            R.id.tv_vip_unlock -> {
                callback.invoke(this,3)
            }
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    companion object {
        /** The click advice's body: the dialog's own onClick. */
        @JvmStatic
        fun handleClick(dialog: UnlockPassCardDialog, view: View?, joinPoint: JoinPoint) {
            // Routes through the same id dispatch, so a click delivered here yields the same codes
            // as a direct click.
            dialog.onClick(view)
        }
    }

    /**
     * This reads tvTitle, so it is valid only after onCreate. SpanUtils applies setForegroundColor
     * to the segment appended just before it, so only the middle segment is colored.
     */
    fun updateTitleSpan() {
        tvTitle.text = SpanUtils().apply {
            append("解锁")
            append("2集")
            setForegroundColor(Color.parseColor("#FF5934"))
            append("剧情")
        }.create()
    }

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)
        btnUnlockAd = findViewById(R.id.btn_unlock_ad)
        btnUnlockPass = findViewById(R.id.btn_unlock_pass)
        tvUnlockVip = findViewById(R.id.tv_vip_unlock)
        ivClose = findViewById(R.id.iv_close)
        adContainer = findViewById(R.id.layout_ad_container)

        // The close icon and all three unlock views share this one listener, while the ad
        // container gets none.
        btnUnlockAd.setOnClickListener(this)
        btnUnlockPass.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        tvUnlockVip.setOnClickListener(this)

        tvUnlockVip.text = SpanUtils().apply {
            append("不看广告直接解锁")
            setUnderline()
        }.create()

        // The bottom ad is rendered into adContainer, which is why that view is looked up above.
        loadBottomAd(adContainer, BottomADParam(true, "追剧赢奖励弹窗底部", ""))

        updateTitleSpan()
    }
}
