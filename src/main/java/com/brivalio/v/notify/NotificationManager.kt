/*
 * Posts one ongoing, low-priority notification whose large icon is downloaded from a
 * server-supplied image. showNotification fetches a NotifyIcon setting and stops if that setting
 * turns the bar off. Otherwise it loads the image with Glide, stores the bitmap in largeIcon and
 * calls postNotification. postNotification caches the system notification service and points taps
 * at a receiver found by findReceiverName, or at an empty broadcast. It then builds a
 * StepNotification and shows it. enabled becomes false only after a post, and cancelNotification
 * does nothing until postNotification has stored the system service.
 */
package com.brivalio.v.notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garrilix.common.bean.NotifyIcon
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.SuccessRequestCallback
import com.brivalio.v.show.R

object NotificationManager {
    /**
     * Set to false only in onResourceReady after a post; nothing here sets it back, so later
     * showNotification calls return before making any request.
     */
    private var enabled: Boolean = true

    private var notification: StepNotification? = null
    private var systemNotificationManager: android.app.NotificationManager? = null
    /**
     * Holds the bitmap from the latest Glide load and is passed to show(); the builder's own
     * setLargeIcon gets the launcher icon decoded from resources instead.
     */
    private var largeIcon: Bitmap? = null

    /**
     * 查找栏按钮点击事件接收类的全路径
     */
    private fun findReceiverName(context: Context): String? {
        try {
            // Scans the receivers declared for this package and returns the first one that has
            // BaseClickReceiver among its superclasses; any exception, such as a class that fails
            // to load, ends the whole search with null.
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_RECEIVERS
            )
            if (packageInfo?.receivers != null && packageInfo.receivers.isNotEmpty()) {
                for (i in packageInfo.receivers.indices) {
                    val className = packageInfo.receivers[i].name
                    //循环访问超类  判断是否继承于 BaseClickReceiver
                    var superName = Class.forName(className).superclass
                    // j counts the ancestors checked for this receiver; the match test runs before
                    // the limit test, so depths 1 through 21 are examined before moving on.
                    var j = 1
                    while (superName != null && superName.name != "java.lang.Object") {
                        if (superName.name == BaseClickReceiver::class.java.name) {
                            return className
                        }
                        if (j > 20) {//避免代码错误造成死循环访问
                            break
                        }
                        j += 1
                        superName = superName.superclass

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    //删除通知
    @JvmStatic
    fun cancelNotification(id: Int) {
        // systemNotificationManager is null until postNotification runs, so an earlier call is a
        // no-op.
        systemNotificationManager?.cancel(id)
    }

    /**
     * Synchronized on the object so overlapping image callbacks do not interleave writes to
     * systemNotificationManager and notification.
     */
    @Synchronized
    private fun postNotification(context: Context) {
        systemNotificationManager = (context.getSystemService(Context.NOTIFICATION_SERVICE)
                as android.app.NotificationManager)
        val clickReceiverName = findReceiverName(context)
        //默认监听
        var procIntent = PendingIntent.getBroadcast(
            context, 0x00e9
            , Intent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A found receiver class replaces the default empty-Intent broadcast; if that class cannot
        // be loaded, the catch rebuilds the same default so a content intent always exists.
        if (!TextUtils.isEmpty(clickReceiverName)) {
            try {
                procIntent = PendingIntent.getBroadcast(
                    context, 0x00e9,
                    Intent(context, Class.forName(clickReceiverName!!))
                    , PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } catch (e: Exception) {
                e.printStackTrace()
                procIntent = PendingIntent.getBroadcast(
                    context, 0x00e9
                    , Intent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }

        val builder = StepNotification.Builder(
            context, systemNotificationManager
            , "stepChannelId", context.getString(R.string.app_name), R.mipmap.ic_launcher
        )
        //点击后意图
        builder.setContentIntent(procIntent)
        builder.setContentText(context.getString(R.string.app_name))
        //可清除的
        builder.setAutoCancel(false)
        builder.setPriority(Notification.PRIORITY_MIN)
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_launcher
            )
        )
        //是否常驻通知栏
        builder.setOngoing(true)
        builder.setOnlyAlertOnce(true)
        builder.setNumber(1)
        notification = builder.build()
        notification?.show(23, largeIcon)
    }

    fun showNotification(context: Context) {
        if (!enabled) {
            return
        }
        QdRequest().loadNotifications(SuccessRequestCallback<NotifyIcon>({
            // Only an explicit 0 in isTongZhiLanOn stops here; a null response continues and hands
            // Glide a null image model.
            if (it != null && it.isTongZhiLanOn == 0) {
                return@SuccessRequestCallback
            }
            Glide.with(context).asBitmap().load(it?.isTongZhiImg).into(object :
                CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    largeIcon = resource
                    // Posting happens only on a successful image load; if the load fails, nothing
                    // is shown and enabled stays true, so a later call tries again.
                    postNotification(context)
                    enabled = false
                }

            })

        }))
    }
}
