/*
 * Scales ViewPager2 pages by their distance from the centre, from 1.0 on the current page down to
 * 0.8 one page away. The pivot sits at the bottom centre, so shrunk pages stay aligned along their
 * bottom edge.
 */
package com.brivalio.v.show.ui.view.banner

import android.content.Context
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

//缩放画廊效果 自定义实现的 ViewPageTransformer
class ScalePageTransformer(val context: Context) : ViewPager2.PageTransformer {

    private val maxScale = 1.0f
    private val minScale = 0.8f


    // 2. 定义： 页面切换动画 滑动回调接口方法
    override fun transformPage(page: View, position: Float) {

        Log.d("TAG++${page.hashCode()}", "transformPage() , position = $position")


        if (position <= 1) { // (-Infinity,1]
            // 在原始的基础上 * 0.8 ~ 1.0f
            val scaleFactor = minScale + (1 - abs(position)) * (maxScale - minScale)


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
