package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** BRVAH's item click listener and multi-type delegate under the names some screens use. */
typealias OnItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
typealias ItemTypeProvider<T> = com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate<T>

/** Inflates an item layout into its parent without attaching it. */
object ViewInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
