package com.brivalio.v.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object ScaleAnimUtil {
    /**
     * 启动平滑缩放动画
     * @param view 目标视图
     * @param scale 缩放比例
     * @param durationMs 动画周期（毫秒）
     * @param repeatCount 重复次数（-1表示无限循环）
     * @param repeatMode REVERSE（来回）或 RESTART（重新开始）
     */
    fun startScaleAnimation(
        view: View,
        scale: Float = 0.95f,
        durationMs: Long = 300,
        repeatCount: Int = Animation.INFINITE,
        repeatMode: Int = Animation.REVERSE
    ) {
        // Pivot at the view centre, so the view shrinks toward its middle. The default of 0.95
        // with REVERSE and INFINITE gives a continuous pulse.
        val animation = ScaleAnimation(
            1f, scale,  // X轴缩放：从1到目标比例
            1f, scale,  // Y轴缩放：同X轴
            Animation.RELATIVE_TO_SELF, 0.5f,  // 中心点X：相对自身50%
            Animation.RELATIVE_TO_SELF, 0.5f   // 中心点Y：相对自身50%
        ).apply {
            // Without fillAfter the view would jump back to full size when a finite animation
            // ends.
            fillAfter = true  // 保持最终状态
            duration = durationMs
            this.repeatCount = repeatCount
            this.repeatMode = repeatMode
        }
        // This replaces any animation already running on the view.
        view.startAnimation(animation)
    }
}
