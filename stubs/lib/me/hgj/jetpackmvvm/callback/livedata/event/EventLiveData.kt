// Stand-in for the unserved JetpackMvvm library: only what this app calls.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A LiveData for events: an observer added with observeInActivity/observeInFragment gets only values set after it was added. */
open class EventLiveData<T> : MutableLiveData<T>() {

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) = observe(activity, fresh(observer))

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) = observe(fragment.viewLifecycleOwner, fresh(observer))

    /** Skips the value the LiveData already holds when the observer is added (delivered first, on becoming active). */
    private fun fresh(observer: Observer<in T>): Observer<T> {
        var stale: Any? = if (isInitialized) value else NONE
        return Observer {
            val old = stale
            stale = NONE
            if (old !== it) observer.onChanged(it)
        }
    }

    private companion object {
        val NONE = Any()
    }
}
