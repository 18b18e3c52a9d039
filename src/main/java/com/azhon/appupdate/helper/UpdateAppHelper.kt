/*
 * Runs the app-update check and shows its outcome. checkUpdate remembers the calling activity
 * weakly, registers a single process-wide observer on the shared view model's version LiveData,
 * shows a progress popup and starts the request. When a result is emitted, the observer either
 * opens UpdateDialog for a differing version or shows an "already latest" toast, and reports which
 * case it was to the optional listener.
 */
package com.azhon.appupdate.helper

import android.app.Activity
import com.azhon.appupdate.viewmodel.UpdateAppViewModel
import com.garrilix.common.bean.UpdateInfoBean
import unnamed.ToastUtils2
import com.garrilix.common.reference.KWeakReference
import unnamed.AppUtils
import unnamed.PopupHelper
import unnamed.SingletonHolder
import unnamed.UpdateDialog

class UpdateAppHelper private constructor() {

    /**
     * The activity is held only weakly, so this singleton does not keep a finished screen alive;
     * the delegated property reads and writes through this reference.
     */
    private val activityRef = KWeakReference<Activity>()
    private var activity: Activity? by activityRef

    private fun observeVersion() {
        // vm lives in the companion and is shared, so the observer is added once for the whole
        // process; later activities are reached through the activity property, not a new observer.
        if (vm.versionLiveData.hasObservers()) return
        vm.versionLiveData.observeForever {
            activity?.apply {
                // Leaves only this lambda invocation, dropping the result when the remembered
                // activity is already destroyed.
                if (this.isDestroyed) return@observeForever
            }

            // Any inequality counts as an update, not only a higher number: server 12 against
            // installed 11 opens the dialog, and a null result shows the toast.
            if (it != null && it.version != AppUtils.getVersionCode()) {
                onUpdateAppListener?.onCheckStateChanged(true)
                UpdateDialog().show(activity, it)
            } else {
                onUpdateAppListener?.onCheckStateChanged(false)
                ToastUtils2.showToast("当前已是最新版本")
            }

        }
    }

    /**
     * 检测新版本
     */
    fun checkUpdate(mActivity: Activity, type: String) {
        // Only a different activity is stored; observeVersion then returns early after its first
        // call.
        if (mActivity != activity) {
            activity = mActivity
            observeVersion()
        }

        PopupHelper.show(mActivity, "正在检测版本中")
        vm.requestNewVersion(type)
    }

    private var onUpdateAppListener: OnUpdateAppListener? = null
    fun setOnUpdateAppListener(mOnUpdateAppListener: OnUpdateAppListener) {
        onUpdateAppListener = mOnUpdateAppListener
    }

    interface OnUpdateAppListener {
        fun onCheckStateChanged(isStart: Boolean)
    }

    companion object : SingletonHolder<UpdateAppHelper>(::UpdateAppHelper) {
        private val vm by lazy { UpdateAppViewModel() }
    }
}
