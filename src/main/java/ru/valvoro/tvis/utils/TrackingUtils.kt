/*
 * Supplies the string values used as tracking parameters. These include clock readings, random
 * identifiers and cache busters, device and OS details, the app package name, the user id kept by
 * TrackerSettings, and fixed constants. Several getters fall back to an empty string when the
 * platform returns nothing.
 */
package ru.valvoro.tvis.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import ru.valvoro.tvis.tracking.TrackerSettings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import kotlin.random.Random

internal object TrackingUtils {
    const val OS_NAME = "Android"
    private const val DEVICE_TYPE_TV = "stb"
    private const val DEVICE_TYPE_TABLET = "tablet"
    private const val DEVICE_TYPE_MOBILE = "mobile"
    private const val TNS_DEVICE_TYPE_ANDROID = "3"
    private const val EVENT_TYPE_LIVE = "1"

    const val TRUE = "1"
    const val FALSE = "0"

    const val NO_DATA = ""

    const val UNDEFINED_BRACKET_VALUE = "-1"

    fun getIfaType(): String {
        return "sessionid"
    }

    /**
     * Whole seconds since the epoch, truncated; getCurrentUserTimeMsec reads the same clock in
     * milliseconds.
     */
    fun getCurrentUserTime(): String {
        return (Calendar.getInstance().timeInMillis / 1000L).toString()
    }

    fun getCurrentUserTimeMsec(): String {
        return Calendar.getInstance().timeInMillis.toString()
    }

    fun getSId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Eight independent random decimal digits joined as text, so leading zeros survive, as in
     * "04719302".
     */
    fun getCacheBusting(): String {
        return (0 until 8).map {
            Random.nextInt(10)
        }.joinToString("") { "$it" }
    }

    fun getUserId(context: Context): String {
        return TrackerSettings.getUserId(context) ?: ""
    }

    fun getSDKVersion(): String {
        return Uri.encode("1.1.3")
    }

    /**
     * Local time with milliseconds and a numeric zone offset such as +0300.
     */
    @Suppress("SimpleDateFormat")
    fun getTimestamp(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        return sdf.format(Calendar.getInstance().time)
    }

    /**
     * Formats the given epoch-millisecond value with the same pattern as getTimestamp.
     */
    @Suppress("SimpleDateFormat")
    fun getPlayHead(frameTimestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        return sdf.format(frameTimestamp)
    }

    fun getApplicationID(context: Context): String {
        return try {
            Uri.encode(context.applicationContext?.packageName ?: "")
        } catch (e: Exception) {
            ""
        }
    }

    fun getPageUrl(): String {
        return "0"
    }

    /**
     * Raw offset from UTC in seconds, without daylight saving, so UTC+3 gives "10800".
     */
    fun getTimeZoneOffset(): String {
        val tz = TimeZone.getDefault()
        return (tz.rawOffset / 1000L).toString()
    }

    fun getDeviceVendor(): String {
        return Build.MANUFACTURER ?: ""
    }

    fun getDeviceModel(): String {
        return Build.MODEL ?: ""
    }

    /**
     * For release "12.1.0" this gives "12".
     */
    fun getOsVersionMajor(): String {
        return Uri.encode(Build.VERSION.RELEASE?.substringBefore(".")) ?: ""
    }

    /**
     * For release "12.1.0" this gives "1.0", and a release without a dot gives "0.0".
     */
    fun getOsVersionMinor(): String {
        return Uri.encode(Build.VERSION.RELEASE?.substringAfter(".", "0.0")) ?: ""
    }

    /**
     * Draws from 0 through Int.MAX_VALUE inclusive, so the result is never negative.
     */
    fun getRandomU32Int(): Int {
        return (0..Int.MAX_VALUE).random(Random)
    }
}
