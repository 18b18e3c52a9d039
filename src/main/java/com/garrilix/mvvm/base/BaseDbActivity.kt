/*
 * Subclasses supply layoutId and initView. mDatabind and mViewModel are lateinit and set only in
 * onCreate, so touching them earlier, for example in a property initializer, throws.
 * ViewModelProvider scopes the ViewModel to this activity, so it survives a configuration change
 * while the binding is recreated.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * An activity with a data-binding layout and a ViewModel of its first type argument; onCreate
 * binds the layout, makes the ViewModel and runs initView, then createObserver.
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun showLoading(message: String) {}

    open fun dismissLoading() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // This lets LiveData bound in the layout update the views.
        mDatabind.lifecycleOwner = this
        mViewModel = ViewModelProvider(this)[getVmClazz(this)]
        initView(savedInstanceState)
        createObserver()
    }
}
