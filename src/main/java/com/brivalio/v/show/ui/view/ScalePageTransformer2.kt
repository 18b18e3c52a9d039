/*
 * Scales ViewPager2 pages between 0.8 and 1 by their distance from the current position and fades
 * each page's tv_flag view in step.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.brivalio.v.show.R

import kotlin.math.abs

class ScalePageTransformer2(val context: Context) : ViewPager2.PageTransformer {



    private val minScale = 0.8f
    private val maxScale = 1f

    override fun transformPage(page: View, position: Float) {
        Log.d("TAG++" + page.hashCode(), "transformPage() , position = $position")
        val tvFlag = page.findViewById<TextView>(R.id.tv_flag)
        // Scale falls linearly with distance: position 0.5 gives 0.8 + 0.5 * 0.2 = 0.9, and the
        // flag alpha becomes 0.5.
        if (position <= 1) {
            val scaleValue: Float =
                minScale + ((1 - abs(position)) * (maxScale - minScale))
            page.scaleX = scaleValue
            page.scaleY = scaleValue
            tvFlag.alpha = 1 - abs(position)

        } else {
            // Pages more than one page to the right stay at the minimum scale with the flag fully
            // hidden.
            page.scaleX = minScale
            page.scaleY = minScale
            tvFlag.alpha = 0f
        }
    }

}
