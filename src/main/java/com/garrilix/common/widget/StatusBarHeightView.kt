/*
 * onMeasure takes the width from the parent's spec but sets the height from
 * ActivityUtils.getStatusBarHeight. The height spec is ignored, so any layout_height has no
 * effect.
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.ActivityUtils

/** A spacer as tall as the status bar, whatever height the layout gives it. */
class StatusBarHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            ActivityUtils.getStatusBarHeight(context)
        )
    }
}
