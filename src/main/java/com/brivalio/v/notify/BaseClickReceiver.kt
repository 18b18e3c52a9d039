/*
 * On any broadcast, without reading the intent, starts the app's launch activity. If the package
 * has no launch intent, the tap does nothing.
 */
package com.brivalio.v.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Taps on the resident notification: a registered subclass receives them; by default they open the app. */
abstract class BaseClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // NEW_TASK is needed because a receiver's context is not an activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
        }
    }
}
