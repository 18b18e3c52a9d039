/*
 * Stores the current time under a key and later checks whether that stored time falls on today's
 * calendar day in the device's default time zone.
 */
package com.brivalio.v.show.ui.util

import java.util.Calendar
import unnamed.LocalStorage

object DailyCheckHelper {

    // 判断是否是同一天
    private fun isSameDay(timestamp: Long): Boolean {
        val today = Calendar.getInstance()
        val savedCal = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        // The year is checked as well, because day-of-year alone would match the same date in
        // different years.
        return today.get(Calendar.YEAR) == savedCal.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == savedCal.get(Calendar.DAY_OF_YEAR)
    }

    // 保存今天的时间戳
    fun saveToday(key: String) {
        LocalStorage.put(key, System.currentTimeMillis())
    }

    // 判断是否已经保存当天
    fun wasSavedToday(key: String): Boolean {
        val savedTimestamp = LocalStorage.get(key, 0L)
        if (savedTimestamp == 0L) return false
        return isSameDay(savedTimestamp)
    }
}
