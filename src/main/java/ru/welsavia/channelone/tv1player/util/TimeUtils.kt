package ru.welsavia.channelone.tv1player.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Each SimpleDateFormat here is created per call and never shared, because the class keeps mutable
 * parse state and is not thread-safe.
 */
object TimeUtils {
    const val ISO_8601_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    const val ONLY_TIME_PATTERN = "HH:mm:ss"
    const val UTC_DATE_TIME_WITHOUT_MS_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val UTC_FULL_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    val LOCALE_RU = Locale("ru")

    /**
     * Get a [SimpleDateFormat] instance with a fixed UTC time zone.
     *
     * @param format the desired date format
     * @return SimpleDateFormat instance (not *synchronized*).
     */
    private fun getUTCSimpleDateFormat(format: String): SimpleDateFormat {
        val dateFormat = SimpleDateFormat(format, LOCALE_RU)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat
    }

    /**
     * Returns current [Date] as UTC [String].
     *
     *
     * Date format is "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
     *
     *
     * Example:
     * `2011-05-13T15:22:48.014Z`
     *
     * @return Current date and time as String
     */
    private val uTCdatetimeAsString: String
        get() {
            val dateFormat = getUTCSimpleDateFormat(UTC_FULL_DATE_PATTERN)
            return dateFormat.format(Date())
        }

    /**
     * Converts UTC [String] to [Date] instance.
     *
     *
     * Date format is expected to be "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
     *
     * @param strDate - Date and Time expressed as a String
     * @return Date object
     */
    private fun stringUTCDateToDate(strDate: String): Date? {
        // The quoted 'Z' adds no offset, so the text is read with the UTC zone set explicitly.
        val dateFormat = getUTCSimpleDateFormat(UTC_FULL_DATE_PATTERN)
        var utcDate: Date? = null

        try {
            utcDate = dateFormat.parse(strDate)
            val calendarInstance = Calendar.getInstance()
            if (utcDate != null) {
                calendarInstance.time = utcDate
            }
            // A ParseException is logged and the method returns null.
            utcDate = calendarInstance.time
        } catch (e: ParseException) {
            Loggi.e("DATE_PARSING", e)
        }

        return utcDate
    }

    /**
     * Returns provided [Date] as [String] for format `format`.
     * If isUtcTimeZone==true convert date and time to UTC.
     *
     * @param date Date and Time to format
     * @return Date in `format` as String if can be formatted, null otherwise
     */
    fun dateToString(
        date: Date,
        format: String?,
        isUtcTimeZone: Boolean
    ): String? {
        var formattedDate: String? = null
        try {
            // Any exception, including one from a null or invalid pattern, is logged and makes the
            // method return null.
            val dateFormat = SimpleDateFormat(format, LOCALE_RU)
            if (isUtcTimeZone) {
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            }
            formattedDate = dateFormat.format(date)
        } catch (adae: Exception) {
            Loggi.e("Date to string format error: ", adae)
        }

        return formattedDate
    }

    /**
     * [dateToString] in the device time zone, with an empty string where that gives null.
     */
    fun dateToStringNotNullable(date: Date, format: String?): String =
        dateToString(date, format, isUtcTimeZone = false) ?: ""

    /**
     * Converts UTC [String] to an UNIX time (milliseconds)
     *
     * @param date    - UTC Date and Time expressed as a String
     * @return UNIX time (milliseconds) as String
     */
    fun fullUtcDateToMills(date: String): String? {
        var time: String? = null
        // Example: "1970-01-01T00:00:01.000Z" gives "1000". Unparsable or null-parsed input gives
        // null.
        val stringDate = stringToDate(date, UTC_FULL_DATE_PATTERN, true)
        if (stringDate != null) {
            val format: String = String.format(LOCALE_RU, "%d", stringDate.time)
            time = format
        }
        return time
    }

    /**
     * Returns [Date] as [String] for format `HH:mm:ss`.
     *
     * @param date Date and Time to format
     * @return Formatted date as `String`
     */
    fun getFormatedDatetimeAsString(date: Date): String {
        // Formats in the device default time zone, unlike getFormattedDate.
        val dateFormat = SimpleDateFormat(ONLY_TIME_PATTERN, LOCALE_RU)
        return dateFormat.format(date)
    }

    /**
     * Get the time represented by date (in milliseconds)
     *
     * Returns the time represented by this [Date], formatted as [ONLY_TIME_PATTERN]
     * expressed as a String.
     *
     * @param milliseconds the time

     * @return Formatted time as [String]
     */
    fun getFormattedDate(milliseconds: Long): String {
        // With UTC formatting, the value acts as an offset from midnight: 3,661,000 gives
        // "01:01:01". A day or more wraps, so 90,000,000 gives "01:00:00".
        val millis = Date(milliseconds)

        val dateFormat = getUTCSimpleDateFormat(ONLY_TIME_PATTERN)
        return dateFormat.format(millis)
    }

    /**
     * A timestamp (milliseconds since the epoch) as a UTC date and time, for the log.
     */
    fun formatTimestampToString(timestamp: Long): String =
        getUTCSimpleDateFormat(UTC_FULL_DATE_PATTERN).format(Date(timestamp))

    fun getFormattedTime(milliseconds: Long): String {
        // Example: 3,725,000 ms is 3725 s, so seconds 5, minutes 62 % 60 = 2, hours 1, giving
        // "01:02:05". 125,000 gives "02:05".
        val totalSeconds = milliseconds / 1000
        val seconds = totalSeconds.toInt() % 60
        var totalMinutes = totalSeconds / 60
        val minutes = totalMinutes.toInt() % 60
        val hours = (totalMinutes / 60).toInt()
        // The hours field appears only when there is at least one full hour.
        val time: String = if (hours > 0) {
            String.format(LOCALE_RU, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(LOCALE_RU, "%02d:%02d", minutes, seconds)
        }
        return time
    }

    /**
     * Returns current [Date] instance (UTC).
     *
     * @return Current date and time as [Date]
     */
    fun getUTCdatetimeAsDate(): Date? {
        // Round-trips now through its UTC text form and stringUTCDateToDate. It is null if
        // parsing fails.
        return stringUTCDateToDate(uTCdatetimeAsString)
    }

    /**
     * Measures how many milliseconds the payload takes
     */
    suspend fun measureTimeInSec(payload: suspend () -> Unit): Long {
        // The result is elapsed wall-clock milliseconds. Exceptions from payload propagate and no
        // value is returned.
        val startTime = System.currentTimeMillis()

        payload.invoke()

        return System.currentTimeMillis() - startTime
    }

    fun msToSeconds(ms: Long): Long = ms / 1000L

    fun Long.secondsToMs(): Long = this * 1000L

    /**
     * Converts [String] to [Date] instance.
     *
     *
     * Date format is expected to be `format`
     *
     * @param date - Date and Time expressed as a String
     * @param format - date format pattern
     * @param isUtcTimeZone - flag for setting UTC TimeZone
     * @return Date object
     */
    fun stringToDate(
        date: String?,
        format: String,
        isUtcTimeZone: Boolean
    ): Date? {
        // Null input returns null without logging.
        if (date == null) return null

        var utcDate: Date? = null
        try {
            // Only ParseException is caught, so an IllegalArgumentException from an invalid
            // pattern reaches the caller.
            val dateFormat = SimpleDateFormat(format, LOCALE_RU)
            if (isUtcTimeZone) {
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            }
            // Upper-casing lets lower-case 't' or 'z' in the input match quoted 'T' and 'Z' in the
            // pattern.
            utcDate = dateFormat.parse(date.uppercase())
        } catch (e: ParseException) {
            Loggi.e("String to date parse error: ", e)
        }

        return utcDate
    }
}
