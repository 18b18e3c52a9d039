/*
 * Base fragment that inflates a data binding, creates a fragment-scoped ViewModel and runs a fixed
 * setup order in onViewCreated: initView, then createObserver, then initData. On the first resume
 * after each view creation it posts lazyLoadData with a delay on its own Handler. onDestroy drops
 * any pending post and the binding.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.ext.inflateWithGeneric

abstract class BaseDbNoVmFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    /**
     * Holds the delayed lazy-load callback; onDestroy removes everything still queued on it.
     */
    private val handler = Handler()
    /**
     * Reset in every onViewCreated, so a recreated view loads again; cleared only when the delayed
     * callback actually runs.
     */
    private var mIsFirstStart = true
    private var databind: DB? = null
    lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity

    open fun isFragmentDestroy(): Boolean {
        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed || !isAdded || isDetached) {
            return true
        }
        return false
    }

    abstract fun createObserver()
    abstract fun initView(savedInstanceState: Bundle?)
    /**
     * Throws if read before onCreateView or after onDestroy has cleared the binding.
     */
    val mDatabind: DB
        get() = databind!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        databind = inflateWithGeneric(this, inflater, container, false)
        return mDatabind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared only here, so mDatabind stays readable between onDestroyView and
        // onDestroy.
        databind = null
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIsFirstStart = true
        // ViewModelProvider(this) scopes the ViewModel to this fragment rather than the activity.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    /**
     * 1.懒加载方案一：延时300加载数据
     */
    open fun lazyLoadTime(): Long {
        return 300L
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    /**
     * 2.懒加载方案一：延时300加载数据
     */
    private fun onVisible() {
        // Inside onResume the fragment lifecycle still reports STARTED, because the RESUMED event
        // is dispatched after onResume returns; so this passes from onResume until the first load
        // has run.
        if (lifecycle.currentState != Lifecycle.State.STARTED || !mIsFirstStart) {
            return
        }
        // Runs after lazyLoadTime milliseconds, 300 by default.
        handler.postDelayed({
            lazyLoadData()
            mIsFirstStart = false
        }, lazyLoadTime())
    }

    open fun lazyLoadData() {}

    /**
     * 在 [createObserver] 之后调用
     */
    open fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
