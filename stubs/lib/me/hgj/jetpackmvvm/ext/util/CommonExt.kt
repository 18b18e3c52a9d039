// Stand-in for the unserved JetpackMvvm library: only what this app calls.
package me.hgj.jetpackmvvm.ext.util

import android.view.View

/** dp to px with the view's display density. */
fun View.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()
