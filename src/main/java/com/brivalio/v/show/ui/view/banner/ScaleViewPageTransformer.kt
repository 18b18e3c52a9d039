/*
 * Applies the same shrink-with-distance curve to pages of the androidx ViewPager through
 * ViewPager.PageTransformer instead of the ViewPager2 interface. The current page is full size,
 * and pages more than one to the right stay at 0.8.
 */
package com.brivalio.v.show.ui.view.banner

import android.content.Context
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

//缩放画廊效果 自定义实现的 ViewPageTransformer
class ScaleViewPageTransformer : ViewPager.PageTransformer {

    private var maxScale = 1.0f
    private var minScale = 0.8f

    lateinit var context: Context
        private set

    // 2. 定义： 页面切换动画 滑动回调接口方法
    override fun transformPage(page: View, position: Float) {

        Log.d("TAG++${page.hashCode()}", "transformPage() , position = $position")


        // Same curve as ScalePageTransformer, but for the older ViewPager.
        if (position <= 1) { // (-Infinity,1]
            val scaleFactor = minScale + (1 - abs(position)) * (maxScale - minScale)


            // Using the height as pivotY keeps the bottom edge fixed while the page shrinks toward
            // it.
            page.pivotY = page.height.toFloat() // page.height 页面的高度
            page.pivotX = page.width.toFloat()/2 // page.width 页面的宽度

            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        } else { // (1,+Infinity)
            page.pivotY = page.height.toFloat()
            page.pivotX = page.width.toFloat()/2

            page.scaleX = minScale
            page.scaleY = minScale
        }

    }


}
