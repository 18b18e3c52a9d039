package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.common.bean.drama.DramaBean
import com.brivalio.v.show.R
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.AspectManager
import unnamed.ImageLoader

/**
 * The home page's "continue watching" bar: the last-watched drama, its episode, a close button
 * and the watch button. State 1 (the list scrolled) folds it down to the cover and title row.
 */
class LastWatchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {

    interface OnLastWatchListener {
        fun onClose(view: LastWatchView) {}

        fun onItemClick(item: DramaBean?)
    }

    companion object {
        private lateinit var onClickStaticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("LastWatchView.kt", LastWatchView::class.java)
            onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.brivalio.v.show.ui.view.LastWatchView",
                    "android.view.View", "v", "", "void"
                ),
                60
            )
        }

        /** Run by the aspect chain: close reports onClose, the rest of the bar opens the drama. */
        @JvmStatic
        fun handleClick(lastWatchView: LastWatchView, view: View?, joinPoint: JoinPoint) {
            if (view?.id == R.id.iv_close) {
                lastWatchView.listener?.onClose(lastWatchView)
            } else {
                lastWatchView.listener?.onItemClick(lastWatchView.item)
            }
        }
    }

    private var listener: OnLastWatchListener? = null
    private var item: DramaBean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_last_watch, this, true)
        findViewById<View>(R.id.iv_close).setOnClickListener(this)
        findViewById<View>(R.id.btn_towatch).setOnClickListener(this)
        setOnClickListener(this)
    }

    fun setOnLastWatchListener(listener: OnLastWatchListener?) {
        this.listener = listener
    }

    fun setData(item: DramaBean) {
        this.item = item
        ImageLoader.loadImage(context, item.coverImgUrl, findViewById<ImageView>(R.id.ivDPDramaCover))
        findViewById<TextView>(R.id.tvDPDramaTitle).text = item.title
        findViewById<TextView>(R.id.tvDPDramaTotal).text = "共" + item.totalOfEpisodes + "集"
        findViewById<TextView>(R.id.tvLastWatch).text = "观看至第" + (item.current + 1) + "集"
        setShowState(0)
    }

    /** 0 shows the whole bar, 1 folds it to the cover and title row. */
    fun setShowState(state: Int) {
        val folded = if (state == 1) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tvLastWatch).visibility = folded
        findViewById<View>(R.id.btn_towatch).visibility = folded
    }

    override fun onClick(v: View?) {
        AspectManager.getInstance().execute(
            LastWatchViewClickClosure(arrayOf(this, v, Factory.makeJP(onClickStaticPart, this, this, v)))
                .linkClosureAndJoinPoint(69648)
        )
    }
}
