// Stand-in for the unserved StateLayout library: only the members this app calls.
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

/** The layouts every [StateLayout] shows for its empty, error and loading states. */
object StateConfig {
    @LayoutRes
    @JvmStatic
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var errorLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var loadingLayout: Int = View.NO_ID
}
