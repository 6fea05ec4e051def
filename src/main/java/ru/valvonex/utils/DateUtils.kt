/*
 * Formats and parses dates and durations with SimpleDateFormat, Calendar and Joda-Time. Many
 * formatters build a new SimpleDateFormat on each call and pass it to getFormattedDate. formatDate
 * and its callers treat 0 millis as no date. Durations are int seconds split into days, hours,
 * minutes and seconds. The is* checks compare against the start of today in the default time zone.
 * Parsers return null for empty input.
 */
package ru.valvonex.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

object DateUtils {
    const val HOUR_SECONDS = 3600

    const val DAY_SECONDS = 24 * HOUR_SECONDS

    /** The time of day as hours and minutes, e.g. "19:05"; empty for no date. */
    @JvmStatic
    fun formatHoursMinutesDate(date: Date?): String =
        if (date == null) "" else SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    /** The Russian locale the app's dates are written in. */
    @JvmField
    val RU_LOCALE: Locale = Locale("ru", "RU")

    /**
     * One instance is shared by every reader of the field; getDateTimeFormat gives a separate one
     * with the same pattern.
     */
    @JvmField
    val SIMPLE_DATE_FORMAT = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.getDefault()
    )

    /** A new date-and-time format of the same pattern (one a caller, as SimpleDateFormat is not thread-safe). */
    @JvmStatic
    fun getDateTimeFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @JvmStatic
    fun formatTime(time: Int): String {
        return formatTime(time, false)
    }

    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1, 2 and 5. Hours are
     * written only when above zero or when formatToTwoDigits is set, and are padded only with that
     * flag.
     */
    @JvmStatic
    fun formatTime(time: Int, formatToTwoDigits: Boolean): String {
        var time: Int = time
        val seconds: Int = time % 60

        time /= 60
        val minutes: Int = time % 60

        time /= 60
        val hours: Int = time

        val secondsFormat = StringUtils.formatTwoDigit(seconds)

        return if (hours <= 0 && !formatToTwoDigits) {
            minutes.toString() + ":" + secondsFormat
        } else {
            val minutesFormat = StringUtils.formatTwoDigit(minutes)

            val hoursFormat = if (formatToTwoDigits) StringUtils.formatTwoDigit(hours) else hours.toString()

            "$hoursFormat:$minutesFormat:$secondsFormat"
        }
    }

    @JvmStatic
    fun formatCardDate(millis: Long): String {
        if (millis == 0L) return ""

        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = millis

        calendar.add(Calendar.MONTH, -1)
        val newMillis: Long = calendar.timeInMillis

        val sdf: SimpleDateFormat = SimpleDateFormat("MM/yy", Locale.getDefault())
        return formatDate(sdf, newMillis)
    }

    @JvmStatic
    fun formatDate(sdf: SimpleDateFormat, millis: Long): String {
        // 0 is read as no date and gives an empty string instead of the epoch.
        if (millis == 0L) return ""
        return getFormattedDate(sdf, Date(millis))
    }

    @JvmStatic
    fun formatFinishTimeDate(finishTime: Long, isTorrents: Boolean): String {
        // Torrent finish times show only day and month; others put the hour and minute first.
        val sdf: SimpleDateFormat = if (isTorrents) {
            SimpleDateFormat("dd.MM", Locale.getDefault())
        } else {
            SimpleDateFormat("HH:mm dd.MM", Locale.getDefault())
        }
        return formatDate(sdf, finishTime)
    }
    @JvmStatic
    fun formatIso8601Date(millis: Long): String {
        // Joda writes the moment in the default time zone with milliseconds and its offset.
        val dt = DateTime(millis)
        return dt.toString(ISODateTimeFormat.dateTime())
    }
    @JvmStatic
    fun formatIso8601UtcDate(millis: Long): String {
        // The Z is a literal, so the zone is set to UTC. No milliseconds are written, and 0 gives
        // an empty string through formatDate.
        val FORMAT_PATTERN_ISO8601_UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        val sdf: SimpleDateFormat = SimpleDateFormat(FORMAT_PATTERN_ISO8601_UTC, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return formatDate(sdf, millis)
    }

    @JvmStatic
    fun getCurrentMonth(): Int {
        val c: Calendar = Calendar.getInstance()
        // Calendar counts months from zero, so January gives 0.
        return c.get(Calendar.MONTH)
    }
    /** The day with a leading zero and the month's name, e.g. "05 марта". */
    @JvmStatic
    fun getDateRuLocalText(date: Date): String {
        val formatter = SimpleDateFormat("dd MMMM", Locale.getDefault())
        return getFormattedDate(formatter, date)
    }

    @JvmStatic
    fun getDateRuLocalTextWithoutZeros(date: Date): String {
        // Like getDateRuLocalText but without the leading zero. In both, month names come from the
        // default locale, not RU_LOCALE.
        val formatter = SimpleDateFormat("d MMMM", Locale.getDefault())
        return getFormattedDate(formatter, date)
    }

    /** As getDateRuLocalTextWithoutZeros, with the year, e.g. "5 марта 2024" (dates of another year). */
    @JvmStatic
    fun formatLongDateWithoutZeros(date: Date): String {
        val formatter = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        return getFormattedDate(formatter, date)
    }

    /** The day as "dd.MM.yyyy", e.g. "05.03.2024" (subscription and purchase end dates). */
    @JvmStatic
    fun formatShortDate(millis: Long): String = SimpleDateFormat("dd.MM.yyyy", RU_LOCALE).format(Date(millis))

    @JvmStatic
    fun getFormattedDate(format: SimpleDateFormat, date: Date): String {
        // Only an AssertionError from format is caught, giving Date.toString(); other errors reach
        // the caller.
        return try {
            format.format(date)
        } catch (e: AssertionError) {
            date.toString()
        }
    }

    /** Gives the whole days, e.g. 90000 s gives 1. */
    @JvmStatic
    fun getDays(timeInSeconds: Int): Int = timeInSeconds / DAY_SECONDS

    /** Gives the second within the minute, e.g. 90061 s gives 1. */
    @JvmStatic
    fun getSeconds(timeInSeconds: Int): Int = timeInSeconds % 60

    @JvmStatic
    fun getHours(timeInSeconds: Int): Int {
        // Removes whole days, then keeps whole hours, e.g. 90061 s gives 90061 − 86400 = 3661, and
        // 3661 / 3600 = 1.
        return (timeInSeconds - (timeInSeconds / (60 * 60 * 24)) * 60 * 60 * 24) / (60 * 60)
    }

    @JvmStatic
    fun getLeftTimeInMillisOrZeroIfPast(timeToShow: Long): Long {
        // isPast only counts moments before today's midnight, so a time earlier today gets past
        // that check, and coerceAtLeast turns its negative remainder into 0.
        if (isPast(timeToShow)) return 0
        return (Date(timeToShow).time - Date().time).coerceAtLeast(0)
    }

    @JvmStatic
    fun getMinutes(timeInSeconds: Int): Int {
        // Removes whole days and hours, then keeps whole minutes, e.g. 90061 s leaves 3661 − 3600
        // = 61, which gives 1.
        return (timeInSeconds - (timeInSeconds / (60 * 60 * 24)) * 60 * 60 * 24 - getHours(
            timeInSeconds
        ) * 60 * 60) / (60)
    }

    /** The day of the month as text, e.g. "5". */
    @JvmStatic
    fun getDayOfMonth(millis: Long): String {
        // Joda gives the day as text in the default locale and time zone.
        return DateTime(millis).dayOfMonth().getAsText(Locale.getDefault())
    }

    /**
     * A subscription's renewal date as the subscription screens write it (SubscriptionUtils):
     * "5 марта" in the current year, with the year otherwise.
     */
    @JvmStatic
    fun getSubscriptionRenewalDate(millis: Long): String? = SubscriptionUtils.formatSubscriptionLongDate(millis)

    @JvmStatic
    fun getMonthOfYear(millis: Long): String {
        return DateTime(millis).monthOfYear().getAsText(Locale.getDefault())
    }

    /**
     *  Возвращает время в секундах из строки вида hh:mm:ss
     */
    @JvmStatic
    fun getTimeFromFormattedStringInSeconds(formattedTime: String?): Int {
        // "01:02:03" gives 3723. Fewer than three fields, or a non-number, throws inside the try
        // and gives 0. Fields past the third are ignored.
        var time = 0
        if (!TextUtils.isEmpty(formattedTime)) {
            val timeSplittedToItems: Array<String> =
                formattedTime!!.split(":").toTypedArray()

            try {
                time += Integer.parseInt(timeSplittedToItems[0]) * 3600
                time += Integer.parseInt(timeSplittedToItems[1]) * 60
                time += Integer.parseInt(timeSplittedToItems[2])
            } catch (exception: Exception) {
                return 0
            }
        }

        return time
    }
    @JvmStatic
    fun getTimestamp(date: Date?): Long {
        return date?.time ?: 0L
    }

    @JvmStatic
    fun getTimezone(): String {
        return try {
            // ZZZZZ writes the offset with a colon, e.g. +03:00, which is also the fixed fallback
            // on an AssertionError.
            val df: SimpleDateFormat = SimpleDateFormat("ZZZZZ", Locale.getDefault())
            df.format(Date())
        } catch (e: AssertionError) {
            "+03:00"
        }
    }

    @JvmStatic
    fun isPast(millis: Long): Boolean {
        // True only before local midnight today, so any moment today, earlier or later than now,
        // is not past.
        val todayDate: DateTime = DateTime.now().withTimeAtStartOfDay()
        return todayDate.isAfter(millis)
    }

    @JvmStatic
    fun isToday(millis: Long): Boolean {
        val todayDate: DateTime = DateTime.now().withTimeAtStartOfDay()
        val eventDate = DateTime(millis)
        return todayDate.year() == eventDate.year()
                && todayDate.monthOfYear() == eventDate.monthOfYear()
                && todayDate.dayOfMonth() == eventDate.dayOfMonth()
    }

    @JvmStatic
    fun isTomorrow(millis: Long): Boolean {
        // Adding one day to today's start carries over month and year ends, so the last day of a
        // month is followed by the 1st of the next.
        val tomorrowDate: DateTime = DateTime.now().withTimeAtStartOfDay().plusDays(1)
        val eventDate = DateTime(millis)
        return tomorrowDate.year() == eventDate.year()
                && tomorrowDate.monthOfYear() == eventDate.monthOfYear()
                && tomorrowDate.dayOfMonth() == eventDate.dayOfMonth()
    }

    /**
     * Формат: "2018-06-20T09:22:10+03:00"
     */
    @JvmStatic
    fun parseClientDate(iviDateString: String): Date? {
        // Blank text gives null before any parsing; a ParseException also gives null.
        if (iviDateString.isBlank()) return null

        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
            parseDate(iviDateString, sdf)
        } catch (e: ParseException) {
            null
        }
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun parseDate(date: String?, simpleDateFormat: SimpleDateFormat): Date? {
        // Null or empty gives null. Otherwise a ParseException from parse goes to the caller,
        // which is why parseClientDate and parseShortIviDate catch it.
        return if (!TextUtils.isEmpty(date)) simpleDateFormat.parse(date) else null
    }

    /**
     * пример: "2018-04-24T11:23:43+03:00"
     */
    @JvmStatic
    fun parseIso8601Date(isoDateString: String?): Date? {
        if (TextUtils.isEmpty(isoDateString)) return null

        return try {
            // Any Throwable from Joda's ISO parser, malformed text included, gives null; the
            // returned Date keeps no offset.
            val dateTime = DateTime.parse(isoDateString)
            dateTime.toDate()
        } catch (ignore: Throwable) {
            null
        }
    }

    /**
     * Формат: "yyyy-MM-dd"
     */
    @JvmStatic
    fun parseShortIviDate(isoDateString: String?): Date? {
        if (TextUtils.isEmpty(isoDateString)) return null
        return  try {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
            parseDate(isoDateString, sdf)
        } catch (e: ParseException) {
            null
        }
    }
}
