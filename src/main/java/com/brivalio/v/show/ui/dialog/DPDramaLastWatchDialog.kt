/*
 * Bottom popup that shows a drama's cover, title, total episodes and last-watched episode, all
 * taken from dpDrama when onCreate runs. Both buttons use the dialog itself as click listener.
 * onClick packs the dialog, the view and an AspectJ join point into a closure, which AspectManager
 * executes. handleClick is the static body that dismisses on close, or passes the dialog and 1 to
 * listener for the watch button. The join point's static part is built once, when the companion
 * object initialises.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.dp.DPDrama
import com.garrilix.common.widget.RoundedImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.brivalio.v.show.R
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.AspectManager
import unnamed.Callback2
import unnamed.ImageLoader

/**
 * dpDrama and listener must be set before onCreate runs, or the lateinit access throws.
 */
class DPDramaLastWatchDialog(context: Context) : BottomPopupView(context),
    View.OnClickListener {
    lateinit var dpDrama : DPDrama

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_last_watch
    }

    companion object {
        /**
         * Assigned once by the companion init, before any instance can be clicked.
         */
        private lateinit var onClickStaticPart: JoinPoint.StaticPart

        init {
            createJoinPointStatics()
        }

        @JvmStatic
        fun handleClick(dpDramaLastWatchDialog: DPDramaLastWatchDialog,view:View?,joinPoint: JoinPoint) {
            // A null view or any other id does nothing.
            when (view?.id) {
                R.id.iv_close -> {
                    dpDramaLastWatchDialog.dismiss()
                }
                R.id.btn_towatch -> {
                    // The dialog stays open here, so the listener decides whether to dismiss it.
                    dpDramaLastWatchDialog.listener.invoke(dpDramaLastWatchDialog,1)
                }
            }
        }

        private fun createJoinPointStatics() {
            val factory = Factory(
                "DPDramaLastWatchDialog.kt",
                DPDramaLastWatchDialog::class.java
            )

            // Describes onClick as a method-execution join point that takes one View named v and
            // returns void.
            onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.brivalio.v.show.ui.dialog.DPDramaLastWatchDialog",
                    "android.view.View",
                    "v",
                    "",
                    "void"
                ),
                44
            )
        }

    }
    /**
     * Receives the dialog and 1 when the watch button is tapped. Must be set before a click, or
     * the lateinit access throws.
     */
    lateinit var listener: Callback2<BasePopupView,Int,Unit>
    override fun onClick(v: View?) {
        // The array order is the dialog, the view, then a new join point for this call.
        var linkClosureAndJoinPoint = DramaLastWatchClickClosure(arrayOf(this,v, Factory.makeJP(onClickStaticPart,this,this,v))).linkClosureAndJoinPoint(69648)
        AspectManager.getInstance().execute(linkClosureAndJoinPoint)
    }


    override fun onCreate() {
        super.onCreate()
        val ivCover: RoundedImageView = findViewById(R.id.ivDPDramaCover)
        val tvDPDramaTitle: TextView = findViewById(R.id.tvDPDramaTitle)
        val tvDPDramaTotal: TextView = findViewById(R.id.tvDPDramaTotal)
        val tvLastWatch: TextView = findViewById(R.id.tvLastWatch)
        val closeBtn: ImageView = findViewById(R.id.iv_close)
        val btnToWatch: Button = findViewById(R.id.btn_towatch)
        ImageLoader.loadImage(context, dpDrama.coverImage, ivCover)
        tvDPDramaTitle.setText(dpDrama.title)
        // Counts are joined directly into fixed strings, so the numbers appear unformatted.
        tvDPDramaTotal.setText("\u5171" + dpDrama.total + "\u96c6")
        tvLastWatch.text = "\u89c2\u770b\u81f3\u7b2c" + dpDrama.current + "\u96c6"
        // One shared listener, so onClick tells the two buttons apart only by view id.
        closeBtn.setOnClickListener(this)
        btnToWatch.setOnClickListener(this)

    }
}
