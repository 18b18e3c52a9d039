// Stand-in for the unserved JetpackMvvm library: only what this app calls.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A LiveData for events: an observer added with observeInActivity/observeInFragment gets only values set after it was added. */
open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) = observe(activity, fresh(observer))

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) = observe(fragment.viewLifecycleOwner, fresh(observer))

    private fun fresh(observer: Observer<in T>): Observer<T> {
        val start = version
        return Observer { if (version > start) observer.onChanged(it) }
    }
}
