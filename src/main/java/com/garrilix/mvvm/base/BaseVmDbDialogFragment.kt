/*
 * Base dialog fragment that inflates a data binding from layoutId, creates a fragment-scoped
 * ViewModel and runs initView, createObserver and initData in that order. The window is made
 * transparent, full-width, dimmed and non-cancelable. On the first resume, after a delay, it
 * starts observing network state and forwards later changes to onNetworkStateChanged.
 * dispatchResult, dismiss and closeDialog(true) all go through releaseResources, which posts the
 * tag and result on EventBus. closeDialog(true) only closes the Dialog and leaves the fragment
 * added.
 */
package com.garrilix.mvvm.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import unnamed.DisposableTask
import unnamed.ValueHolder

abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {
    lateinit var mDatabind: DB
    lateinit var mViewModel: VM
    /**
     * Set by closeDialog and kept until the next closeDialog call; while true, onDismiss skips the
     * DialogFragment handling.
     */
    private var dismissIntercepted = false
    private var subscription: DisposableTask? = null
    /**
     * Taken from show and posted with the result on dismissal.
     */
    private var fragmentTag: String? = ""
    private var viewInflated = false
    /**
     * Set only by dispatchResult; it stays set, so later dismissals post the same value.
     */
    private var eventData: Any? = null
    private val handler: Handler? = Handler()
    /**
     * True until the network observer is registered; the observer ignores values while it is true.
     */
    private var lazyLoadPending = true

    //setup
    private var gravity = Gravity.CENTER

    abstract fun layoutId(): Int
    abstract fun createObserver()
    abstract fun initView(savedInstanceState: Bundle?)

    fun isViewInflated(): Boolean {
        return viewInflated
    }

    protected fun setViewInflated(inflated: Boolean) {
        viewInflated = inflated
    }

    /**
     * The result is stored before releaseResources posts it. Dismissing with state loss allowed
     * works even after state is saved, and any exception is printed and swallowed.
     */
    protected fun dispatchResult(eventData: Any?) {
        this.eventData = eventData
        releaseResources()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun isFragmentDestroy(): Boolean {
        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed || !isAdded || isDetached) {
            return true
        }
        return false
    }

    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewInflated = true
        // The Dialog already exists at this point, so setupWindow can style its window before it
        // is shown.
        setupWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Lets LiveData in binding expressions follow this fragment's lifecycle.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Skipping super keeps the fragment in the FragmentManager after the Dialog closes.
        if (!isDismissIntercepted()) super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyLoadPending = true
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** Dismisses the dialog; with intercept true the fragment stays added (onDismiss is skipped). */
    fun closeDialog(intercept: Boolean) {
        // With intercept true, the dismiss override is bypassed, so releaseResources is called
        // explicitly before closing just the Dialog.
        dismissIntercepted = intercept
        if (intercept) {
            releaseResources()
            dialog?.dismiss()
        } else {
            dismiss()
        }
    }

    open fun isDismissIntercepted(): Boolean {
        return dismissIntercepted
    }

    override fun show(manager: FragmentManager, tag: String?) {
        fragmentTag = tag
        try {
            // Removes this fragment in its own transaction before super.show adds it again;
            // failures are printed and swallowed.
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // The result event is posted before the dialog is torn down.
        releaseResources()
        super.dismiss()
    }

    open fun lazyLoadTime(): Long {
        return 300L
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    private fun onVisible() {
        // As in onResume, the state is still STARTED here, so this passes until the observer has
        // been registered.
        if (lifecycle.currentState != Lifecycle.State.STARTED || !lazyLoadPending) {
            return
        }
        // After the delay, this registers the network observer rather than loading data.
        handler?.postDelayed({
            observeNetworkState()
        }, lazyLoadTime())
    }

    private fun observeNetworkState() {
        // If the fragment is gone, nothing is registered and lazyLoadPending stays true.
        if (isFragmentDestroy()) return
        // Any value delivered while lazyLoadPending is still true, before the next line runs, is
        // ignored; only later changes reach onNetworkStateChanged.
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) { netState ->
            if (!lazyLoadPending) onNetworkStateChanged(netState)
        }
        lazyLoadPending = false
    }

    /**
     * 在 [createObserver] 之后调用
     */
    open fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun releaseResources() {
        subscription?.dispose()
        // Every dismissal posts the tag and result on the default EventBus; the result is null
        // unless dispatchResult supplied one.
        EventBus.getDefault().post(ValueHolder(fragmentTag, eventData))
        // Marks the view as gone so isViewInflated reports false after any dismissal path.
        viewInflated = false
    }

    private fun setupWindow() {
        val window = dialog?.window ?: return
        // Leaves the window unstyled when the fragment has no activity.
        if (activity == null) return

        // Back press and outside touches cannot close the dialog; only the close methods above do.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // 设置背景色透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val decorView = window.decorView
        decorView.setBackgroundColor(Color.TRANSPARENT)

        val layoutParams = window.attributes
        layoutParams.gravity = gravity

        window.setDimAmount(0.82f)

        // 设置宽度
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the attributes applies the gravity and width changes to the window.
        window.attributes = layoutParams
    }
}
