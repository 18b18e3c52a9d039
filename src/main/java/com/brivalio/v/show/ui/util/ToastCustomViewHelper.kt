/*
 * Shows a short centred toast through one inflated layout whose message text is replaced on each
 * call. Any previous toast is cancelled first, so only the latest message is visible.
 */
package com.brivalio.v.show.ui.util

import android.view.Gravity
import android.widget.Toast
import com.garrilix.common.app.AppBuildConfig
import com.brivalio.v.show.databinding.ToastCenterMessageBinding

object ToastCustomViewHelper {
    //自定义的View
    private val viewBinding: ToastCenterMessageBinding? by lazy {
        // The layout is inflated once, on first use. If no inflater is available, the binding
        // stays null and the toast gets no custom view.
        AppBuildConfig.app.getLayoutInflater()?.let {
            ToastCenterMessageBinding.inflate(
                it
            )
        }
    }

    //用于保存自定义Toast
    private var toast: Toast? = null

    fun showToast(content: String) {
        if (toast != null) {
            toast?.cancel()
            toast = null
        }
        if (toast == null) toast = Toast(AppBuildConfig.app)
        viewBinding?.message?.text = content
        toast?.view = viewBinding?.root
        //设置Toast的位置
        toast?.setGravity(Gravity.CENTER, 0, 0)
        //设置Toast显示的时长
        toast?.duration = Toast.LENGTH_SHORT
        toast?.show()
    }
}
