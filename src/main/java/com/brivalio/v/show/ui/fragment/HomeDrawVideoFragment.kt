package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDrawVideoBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.BuildFlags

/**
 * Home tab 18: the content SDK's vertical video feed. Back on this tab first brings the feed back
 * to its top; a second Back within 3 s goes on to the host.
 */
class HomeDrawVideoFragment : BaseDbFragment<BaseViewModel, FragmentDrawVideoBinding>() {

    private var drawWidget: IDPWidget? = null
    private var lastBackTime = -1L

    override fun initView(savedInstanceState: Bundle?) {
        drawWidget = BuildFlags.getInstance().buildDrawWidget(
            DPWidgetDrawParams.obtain()
                .adOffset(0)
                .hideClose(true, null)
        )
        drawWidget?.fragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_draw_video, it)
                .commitAllowingStateLoss()
        }
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val now = android.os.SystemClock.elapsedRealtime()
                // Another tab on screen, a widget that can't go back, or a second press: pass on.
                if (!isResumed || drawWidget?.canBackPress() != true || now - lastBackTime <= 3000) {
                    isEnabled = false
                    mActivity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                    return
                }
                lastBackTime = now
                drawWidget?.backRefresh()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        drawWidget?.destroy()
    }
}
