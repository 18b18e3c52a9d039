/*
 * Wraps one NotificationCompat builder and the system notification manager. The nested Builder
 * creates the channel on Android 8 and later and collects the notification's options. Its build()
 * hands that same configured builder to a StepNotification, whose show() posts it under a
 * caller-chosen id. Because the builder is kept and shared, each show reuses every earlier
 * setting, including the last large icon.
 */
package com.brivalio.v.notify

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat

/** The resident notification: built once, shown under an id with the large icon of the moment. */
class StepNotification private constructor(
    private val builder: NotificationCompat.Builder,
    private val manager: android.app.NotificationManager?
) {

    /** Posts the notification under [id]; a non-null [largeIcon] replaces the builder's one. */
    fun show(id: Int, largeIcon: Bitmap?) {
        // A null icon keeps whatever icon the builder last held, whether it came from
        // Builder.setLargeIcon or from an earlier show.
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
        }
        // With a null manager nothing is posted. Posting again under the same id replaces the
        // shown notification rather than adding a second one.
        manager?.notify(id, builder.build())
    }

    class Builder(
        context: Context,
        private val manager: android.app.NotificationManager?,
        channelId: String,
        channelName: String,
        smallIcon: Int
    ) {
        /**
         * The channel name doubles as the title. The small icon is set up front because the
         * platform refuses a notification that has none.
         */
        private val builder = NotificationCompat.Builder(context, channelId).setSmallIcon(smallIcon)
            .setContentTitle(channelName)

        init {
            // Channels exist only from API 26, so older devices skip this step. IMPORTANCE_MIN
            // keeps the channel from sounding or peeking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager?.createNotificationChannel(
                    NotificationChannel(channelId, channelName, android.app.NotificationManager.IMPORTANCE_MIN)
                )
            }
        }

        fun setContentIntent(intent: PendingIntent) = apply { builder.setContentIntent(intent) }
        fun setContentText(text: CharSequence) = apply { builder.setContentText(text) }
        fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }
        fun setPriority(priority: Int) = apply { builder.setPriority(priority) }
        fun setLargeIcon(icon: Bitmap?) = apply { builder.setLargeIcon(icon) }
        fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }
        fun setOnlyAlertOnce(onlyAlertOnce: Boolean) = apply { builder.setOnlyAlertOnce(onlyAlertOnce) }
        fun setNumber(number: Int) = apply { builder.setNumber(number) }

        /**
         * Every build wraps the same underlying builder, so two StepNotifications built from one
         * Builder share and change each other's settings.
         */
        fun build() = StepNotification(builder, manager)
    }
}
