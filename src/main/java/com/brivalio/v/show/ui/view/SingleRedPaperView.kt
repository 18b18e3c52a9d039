/*
 * Shows a red packet icon with a spinning background and a pulsing foreground that start as soon
 * as the view is built. scatterPapers launches a staggered series of RedPaperAnimator.fly calls
 * from the foreground icon towards a target view, and setRewardText fills in the reward label.
 */
package com.brivalio.v.show.ui.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.brivalio.v.show.R

import unnamed.RedPaperAnimator

class SingleRedPaperView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var contentView : View
    var ivRedPaper: ImageView
    var ivRedPaperBg: ImageView
    var tvYuan: TextView
    var rotateAnimation: RotateAnimation? = null
    var scaleAnimation: ScaleAnimation? = null

    init {

        // The layout is inflated without attaching so the root is returned, its children are
        // looked up, and it is then added once by addView.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_single_hongbao_jiaoli, this, false)
        ivRedPaper = contentView.findViewById(R.id.ivRedPaper)
        ivRedPaperBg = contentView.findViewById(R.id.iv_red_paper_bg)
        tvYuan = contentView.findViewById(R.id.tvYuan)

        addView(contentView)

        //开始动画
        startAnimations()
    }

    private fun startAnimations() {

        //设置旋转动画
        rotateAnimation = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        // One full turn per second around the image centre, repeating forever at constant speed.
        rotateAnimation?.duration = 1000
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.repeatCount = Animation.INFINITE

        //缩放动画
        scaleAnimation = ScaleAnimation(1f, 1f, 1f, 1.2f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // Only height changes, since both x values are 1; REVERSE makes each 500 ms stretch to 1.2
        // followed by a shrink back.
        scaleAnimation?.duration = 500
        scaleAnimation?.repeatCount = Animation.INFINITE
        scaleAnimation?.interpolator = AnticipateInterpolator()
        scaleAnimation?.repeatMode = Animation.REVERSE

        ivRedPaperBg.startAnimation(rotateAnimation)
        ivRedPaper.startAnimation(scaleAnimation)
    }

    /**
     * 红包飞行动画
     * @param count Int
     * @param endView ImageView 终点View
     * @param containerView FrameLayout 红包移动容器
     * @param animatorListener Animator.AnimatorListener
     */
    fun scatterPapers(
        count: Int,
        endView: ImageView,
        containerView: FrameLayout,
        animatorListener: Animator.AnimatorListener
    ){
        // Each fly starts 100 ms after the previous one, so count 3 gives delays of 0, 100 and 200
        // ms; count 0 or less starts none.
        var delay = 0L
        for (i in 0 until count) {
            // Only the last fly carries the listener, so the caller hears about the end of the
            // final one alone.
            val listener = if (i == count - 1) {
                animatorListener
            } else {
                null
            }
            postDelayed({
                RedPaperAnimator.fly(ivRedPaper, endView, context, containerView, 0.4f, listener)
            }, delay)
            delay += 100
        }


    }

    fun setRewardText(ratio: Double, gold: String) {
        // A ratio below 0.01 shows the gold text unchanged, so gold "50" gives "+50", while ratio
        // 0.5 gives "+0.5元".
        val result = if (ratio < 0.01) gold else "${ratio}元"
        tvYuan.text = "+$result"
    }
}
