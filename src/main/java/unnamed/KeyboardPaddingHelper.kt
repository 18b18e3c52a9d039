/*
 * Keeps bottom content visible above the soft keyboard by hand instead of relying on adjustResize.
 * applyKeyboardPadding clears that flag, records the first child's original bottom padding and the
 * current keyboard height, then registers a global-layout listener. On each layout pass
 * updatePadding recomputes the height with getKeyboardHeight and, only when it changed, sets the
 * child's bottom padding to the original plus that height. The one-element array carries the last
 * seen height between listener calls.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.garrilix.common.app.AppBuildConfig
import kotlin.math.abs

/**
 * 自行适配软键盘弹出/隐藏导致的底部遮挡：
 *  - window.setSoftInputMode(window.getAttributes().softInputMode & ~SOFT_INPUT_ADJUST_RESIZE)
 *  - 在内容根视图安装 ViewTreeObserver，键盘高度变化时把第一个子 view
 *    的 paddingBottom 调整为 origPadding + 键盘高度。
 *  - 键盘高度 = |contentView.bottom - windowVisibleDisplayFrame.bottom|，不超过状态栏与导航栏高度之和时为 0。
 */
object KeyboardPaddingHelper {

    @JvmStatic
    fun applyKeyboardPadding(window: Window) {
        // 去掉 adjustResize，自己适配键盘弹出
        window.apply {
            setSoftInputMode(
                attributes.softInputMode
                    .and(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE.inv())
            )
        }
        val contentView = window.findViewById<View>(android.R.id.content) as FrameLayout
        val contentViewChild = contentView.getChildAt(0)
        val paddingBottom = contentViewChild.paddingBottom
        // Seeded with the height at install time, so a first layout pass with an unchanged height
        // leaves the padding alone.
        val contentViewInvisibleHeightPre = intArrayOf(getKeyboardHeight(window))
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            updatePadding(window, contentViewInvisibleHeightPre, contentViewChild, paddingBottom)
        }
    }

    private fun updatePadding(
        window: Window,
        contentViewInvisibleHeightPre: IntArray,
        contentViewChild: View,
        paddingBottom: Int
    ) {
        val contentViewInvisibleHeightCur = getKeyboardHeight(window)
        if (contentViewInvisibleHeightPre[0] == contentViewInvisibleHeightCur) {
            return
        }

        // The extra padding follows the current keyboard height, so it returns to the original
        // padding when the keyboard hides.
        val extraPadding = contentViewInvisibleHeightCur
        // Example: an original padding of 16 and a keyboard of 800 give 816; when the keyboard
        // hides the height drops to 0 and the padding returns to 16.
        contentViewChild.setPadding(
            contentViewChild.paddingLeft,
            contentViewChild.paddingTop,
            contentViewChild.paddingRight,
            paddingBottom + extraPadding
        )

        contentViewInvisibleHeightPre[0] = contentViewInvisibleHeightCur
    }

    /**
     * 内容视图底部与可见区域底部之差超过状态栏与导航栏高度之和时视为键盘高度，否则返回 0。
     */
    private fun getKeyboardHeight(window: Window): Int {
        val contentView: View = window.findViewById(android.R.id.content) ?: return 0
        var result = 0
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val visibleBottom = rect.bottom
        val bottom = contentView.bottom
        val diff = abs(bottom - visibleBottom)
        val statusBarHeight: Int = ActivityUtils.getStatusBarHeight(AppBuildConfig.app)
        val navigationBarHeight: Int = ActivityUtils.getNavigationBarHeight()
        // Gaps no larger than status bar plus navigation bar count as 0; for example, bars of 60
        // and 120 make a gap of 150 read as no keyboard.
        if (diff > statusBarHeight + navigationBarHeight) {
            result = diff
        }
        return result
    }
}
