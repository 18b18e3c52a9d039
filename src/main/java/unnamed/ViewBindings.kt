package unnamed

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import com.garrilix.common.R

/**
 * 全局 View DataBinding 适配器
 */
object ViewBindings {

    @JvmStatic
    @BindingAdapter(
        value = ["singleClickInterval", "isShareSingleClick", "onSingleClick"],
        requireAll = false
    )
    /**
     * Parameter defaults are not applied by data binding; with requireAll=false an unset attribute
     * arrives as null, and a null interval falls back to 800 ms.
     */
    fun onSingleClick(
        view: View,
        singleClickInterval: Long? = 800L,
        isShareSingleClick: Boolean? = true,
        listener: OneArgCallback<View, Unit>
    ) {
        view.setOnClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(it: View) {
                // 共享防抖时，时间戳记录在所在 Activity 的 decorView 上
                val targetView = if (isShareSingleClick == true) {
                    // Sharing the timestamp on the decorView makes all shared views in one
                    // Activity debounce together; without an Activity it falls back to per-view.
                    ViewContextUtils.findActivity(view)?.window?.decorView ?: view
                } else {
                    view
                }
                // No stored tag reads as 0, so the first click passes once uptime exceeds the
                // interval, e.g. uptime 5000 minus 0 is at least 800.
                val lastClickMillis =
                    targetView.getTag(R.id.single_click_tag_last_single_click_millis) as? Long ?: 0L
                val currentUptimeMillis = SystemClock.uptimeMillis()
                val timeDiff = currentUptimeMillis - lastClickMillis
                if (timeDiff >= (singleClickInterval ?: 800L)) {
                    // The time is stored only when the click passes, so rapid taps do not extend
                    // the quiet period.
                    targetView.setTag(
                        R.id.single_click_tag_last_single_click_millis,
                        SystemClock.uptimeMillis()
                    )
                    listener.invoke(view)
                }
            }
        })
    }

    /**
     * 控制 View 可见性：visibleGone=true 显示，否则隐藏
     */
    @JvmStatic
    @BindingAdapter("visibleGone")
    fun setVisibleGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
