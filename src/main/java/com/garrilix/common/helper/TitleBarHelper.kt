/*
 * Clears the toolbar's own title, sets the back arrow icon and makes a navigation click finish the
 * activity; it does not install the toolbar as the action bar.
 */
package com.garrilix.common.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** Makes the toolbar the activity's title bar, with a back arrow that closes it. */
object TitleBarHelper {
    fun setTitleBar(activity: AppCompatActivity, toolbar: Toolbar) {
        toolbar.title = ""
        toolbar.setNavigationIcon(com.garrilix.common.R.mipmap.ic_back_arrow)
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
