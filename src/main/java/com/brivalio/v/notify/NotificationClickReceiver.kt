package com.brivalio.v.notify

/** The registered receiver of taps on the resident notification (found by NotificationManager.findReceiverName). */
class NotificationClickReceiver : BaseClickReceiver()
