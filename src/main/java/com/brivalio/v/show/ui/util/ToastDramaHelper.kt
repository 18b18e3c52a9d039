/*
 * Shows a centred toast through a single lazily inflated layout, cancelling any toast still
 * showing before creating a new one. Because the same message view is reused, it is restyled on
 * every call. The light style sets a white background, black text and a 5 dp elevation. Otherwise
 * the view gets a fixed hex background colour, white text and no elevation.
 */
package com.brivalio.v.show.ui.util

import android.graphics.Color
import android.view.Gravity
import android.widget.Toast
import com.garrilix.common.app.AppBuildConfig
import com.brivalio.v.show.databinding.LayoutDramaToastCenterBinding
import unnamed.DensityUtils

/**
 *
 *     desc   : Toast
 *
 */
object ToastDramaHelper {
    private var toast: Toast? = null
    /**
     * The layout is inflated once. A null inflater leaves the binding null, so the text and
     * styling steps are skipped.
     */
    private val viewBinding: LayoutDramaToastCenterBinding? by lazy {
        AppBuildConfig.app.getLayoutInflater()?.let {
            LayoutDramaToastCenterBinding.inflate(
                it
            )
        }
    }

    @JvmStatic
    fun showToast(msg: CharSequence, isShort: Boolean = true, isLightStyle: Boolean = false) {
        if (toast != null) {
            toast?.cancel()
            toast = null
        }
        toast = Toast(AppBuildConfig.app)
        viewBinding?.message?.text = msg
        // Both branches set the background, text colour and elevation, so no style carries over
        // from the previous call.
        if (isLightStyle) {
            viewBinding?.message?.run {
                // set the solid background colour, then apply it
                shapeDrawableBuilder.apply {
                    setSolidColor(Color.WHITE)
                    intoBackground()
                }
                setTextColor(Color.BLACK)
                elevation = DensityUtils.dp2px(5).toFloat()
            }
        } else {
            viewBinding?.message?.run {
                shapeDrawableBuilder.apply {
                    setSolidColor(Color.parseColor("#B3000000"))
                    intoBackground()
                }
                setTextColor(Color.WHITE)
                elevation = 0f
            }
        }
        toast?.let {
            it.duration =
                if (isShort) android.widget.Toast.LENGTH_SHORT else android.widget.Toast.LENGTH_LONG
            it.setGravity(android.view.Gravity.CENTER, 0, 0)
            it.view = viewBinding?.root
        }
        toast?.show()
    }
}
