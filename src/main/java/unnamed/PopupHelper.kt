/*
 * Builds XPopup dialogs with shared settings and shows loading popups, keeping the one opened by
 * show in currentPopup so that the next show or dismiss can close it.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 统一的 XPopup 弹窗构建与显示，同一时间只保留一个由 [show] 打开的弹窗。
 */
object PopupHelper {

    /**
     * Only show assigns this, so popups built from createBuilder are not tracked and dismiss
     * cannot close them.
     */
    private var currentPopup: BasePopupView? = null

    @JvmStatic
    fun dismiss() {
        currentPopup?.dismiss()
    }

    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder {
        // Returns an unshown builder that blocks back-press and outside-touch dismissal, so the
        // caller must close the popup in code.
        return XPopup.Builder(context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .autoOpenSoftInput(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .shadowBgColor(Color.parseColor("#dd000000"))
            .dismissOnTouchOutside(false)
    }

    @JvmStatic
    fun show(context: Context, msg: String) {
        // The old popup is closed only while it is still showing, before the reference is
        // replaced.
        if (currentPopup?.isShow() == true) {
            currentPopup?.dismiss()
        }
        currentPopup =  XPopup.Builder(context)
            .autoOpenSoftInput(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)

            .asLoading(msg)
        currentPopup?.show()
    }
}
