/*
 * Days and formatted dates use Asia/Shanghai whatever the device's zone, while the clock is the
 * device's own. Many names are aliases: now and currentTime, the format and getCurrentDate
 * variants, and checkHour and isAfterHour. formatSeconds does not fold minutes into hours, so 3725
 * gives "62:05".
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Clock, calendar days and date formatting (days in Beijing time, like the backend). */
object TimeUtils {
    private val zone: TimeZone = TimeZone.getTimeZone("Asia/Shanghai")

    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /**
     * A new formatter is made for each call, so no two threads ever share one.
     */
    @JvmStatic
    fun format(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).apply { timeZone = zone }.format(Date(time))

    @JvmStatic
    fun format(pattern: String): String = format(currentTime(), pattern)

    @JvmStatic
    fun formatNow(pattern: String): String = format(pattern)

    @JvmStatic
    fun getCurrentDate(pattern: String): String = format(pattern)

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getCurrentDate(): String = format("yyyy-MM-dd")

    @JvmStatic
    fun currentDate(): String = getCurrentDate()

    /**
     * Formats today's midnight, so the pattern HH:mm always gives 00:00.
     */
    @JvmStatic
    fun getBeijingZeroOClock(pattern: String): String = format(dayStart(currentTime()), pattern)

    /** Midnight at the start of the day of time. */
    @JvmStatic
    fun dayStart(time: Long): Long = Calendar.getInstance(zone).run {
        // Any time during a Shanghai day maps to 00:00:00.000 of that day, so two times on the
        // same day compare equal.
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /** The coming midnight. */
    @JvmStatic
    fun nextDayTime(): Long = dayStart(currentTime()) + 24 * 60 * 60 * 1000L

    /**
     * Today's Shanghai midnight plus 86,400,000 ms, the same as nextDayTime().
     */
    val nextDayTime: Long
        get() = nextDayTime()

    /** Whether it is hour o'clock or later today. */
    @JvmStatic
    fun isAfterHour(hour: Int): Boolean = Calendar.getInstance(zone).get(Calendar.HOUR_OF_DAY) >= hour

    /**
     * checkHour(20) is true from 20:00 Shanghai until midnight, and 24 or more is never true.
     */
    @JvmStatic
    fun checkHour(hour: Int): Boolean = isAfterHour(hour)

    /** Seconds as mm:ss (e.g. 300 -> "05:00"). */
    @JvmStatic
    fun formatSeconds(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)
}
