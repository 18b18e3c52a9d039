// Stand-in for the unserved JetpackMvvm library: only what this app calls.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.ext.inflateWithGeneric

/**
 * An activity with a view binding and a ViewModel, both of its type arguments. onCreate inflates
 * the binding (its static inflate(LayoutInflater, ViewGroup, boolean)), makes the ViewModel, then runs initView and
 * createObserver.
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mViewBind: VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBind = inflateWithGeneric(this, layoutInflater, null, false)
        setContentView(mViewBind.root)
        mViewModel = ViewModelProvider(this)[getVmClazz<VM>(this)]
        initView(savedInstanceState)
        // Stops here; the library's base activity also routes the ViewModel's loading events to
        // showLoading/dismissLoading and NetworkStateManager changes to onNetworkStateChanged.
        createObserver()
    }
}
