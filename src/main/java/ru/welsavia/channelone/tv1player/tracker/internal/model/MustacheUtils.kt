/*
 * Supplies the string values that tracking URL placeholders are filled with, such as device and OS
 * details, clock readings, random numbers and session markers. Most getters compute a fresh value
 * on every read. sessionIdValue and pr are the only shared mutable state, and they read as empty
 * strings until regenerateSessionId or regeneratePR runs. replaceUniRandomMustaches fills a random
 * placeholder one occurrence at a time, and replaceRandomMustachesFromParams applies it to every
 * value of a map in place.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri
import android.os.Build

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import kotlin.jvm.JvmStatic
import kotlin.random.Random

import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.providers.AdFoxProvider
import ru.welsavia.channelone.tv1player.providers.MediahillsProvider
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache
import ru.welsavia.channelone.tv1player.util.DeviceUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.MacAddressHelper

object MustacheUtils {

    /**
     * Shared by all readers of this object; null until regenerateSessionId runs, and sessionId
     * turns null into "".
     */
    private var sessionIdValue: String? = null
    /**
     * Null until regeneratePR runs; PR reads it back with "" as the fallback.
     */
    private var pr: String? = null

    const val FALSE = "0"
    const val NO_DATA = ""
    const val TRUE = "1"
    const val UNDEFINED_BRACKET_VALUE = "-1"
    private const val EVENT_TYPE_LIVE = "1"
    private const val TNS_DEVICE_TYPE_ANDROID = "3"

    val pageUrl get() = FALSE

    val applicationID: String
        get() {
            return try {
                // Without an SDK instance or context this encodes "". Any exception is logged and
                // also gives "".
                Uri.encode(ValvoroSDK.instance?.applicationContext?.packageName ?: "")
            } catch (e: Exception) {
                Loggi.e("GET_APPLICATION_ID_ERROR: ", e)
                ""
            }
        }
    private val deviceMac: String
        get() = MacAddressHelper.macAddress

    // Format: dvtp:<tns device type>:adid:<user id>:mac:<mac address>
    @JvmStatic
    val eid3: String
        get() {
            // Missing parts leave their labels in place: with no user id the value reads
            // dvtp:3:adid::mac:<mac>.
            val eid3 = "dvtp:$tnsDeviceType" + ":adid:$userId" + "" + ":mac:$deviceMac"
            Loggi.d("EID_3", "eid3 is: $eid3")
            return eid3
        }

    val ages: String
        get() {
            // With no SDK instance this returns "" and never calls the provider; genders below
            // does the same.
            val instance = ValvoroSDK.instance ?: return ""
            return MediahillsProvider.getAges(instance)
        }

    // Eight random ints concatenated without separator
    val cacheBusting: String
        get() = (0 until 8).map { Random.nextInt() }.joinToString("")

    /**
     * Integer division drops the milliseconds, so 12_999 ms becomes "12".
     */
    val currentUserTime: String
        get() = (Calendar.getInstance().timeInMillis / 1000).toString()

    val currentUserTimeMsec: String
        get() = Calendar.getInstance().timeInMillis.toString()

    val deviceModel: String
        get() = Build.MODEL ?: ""

    val deviceOS: String
        get() = DeviceUtils.getType(ValvoroSDK.instance).os

    val deviceType: String
        get() = DeviceUtils.getType(ValvoroSDK.instance).type

    val deviceVendor: String
        get() = Build.MANUFACTURER ?: ""

    val eventType: String
        get() = EVENT_TYPE_LIVE

    val genders: String
        get() {
            val instance = ValvoroSDK.instance ?: return ""
            return MediahillsProvider.getGenders(instance)
        }

    val ifaType: String
        get() = "sessionid"

    /**
     * Unlike the other getters this one can return null, which happens when there is no SDK
     * instance or context.
     */
    val lpdid: String?
        get() = ValvoroSDK.instance?.applicationContext?.let { AdFoxProvider.getLpdid(it) }

    val osNameAndVersion: String
        get() = "$deviceOS ${Build.VERSION.RELEASE}"

    /**
     * Keeps the text before the first dot, so "13.1" gives "13". With no dot the whole string is
     * kept, so "13" gives "13".
     */
    val osVersionMajor: String
        get() = Uri.encode(Build.VERSION.RELEASE?.substringBefore(".")) ?: ""

    /**
     * "13.1" gives "1" and "12.1.2" gives "1.2". With no dot the missing-delimiter value applies,
     * so "13" gives "0.0".
     */
    val osVersionMinor: String
        get() = Uri.encode(Build.VERSION.RELEASE?.substringAfter(".", "0.0")) ?: ""

    val PR: String
        get() = pr ?: ""

    fun getPlayHead(frameTimestamp: Long): String {
        // A new formatter is built on each call, so no formatter instance is shared between
        // threads. The Z pattern appends the default zone's offset, such as +0300.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).format(frameTimestamp)
    }

    val randomU32Int: String
        get() = Random.nextInt(1, Int.MAX_VALUE).toString()

    val sId: String
        get() = UUID.randomUUID().toString()

    val sdkVersion: String
        get() = Uri.encode("5.6.0")

    val sessionId: String
        get() = sessionIdValue ?: ""

    val timeZoneOffset: String
        get() = (TimeZone.getDefault().rawOffset / 1000).toString()

    val timestamp: String
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            .format(Calendar.getInstance().time)

    val tnsDeviceType: String
        get() = TNS_DEVICE_TYPE_ANDROID

    val userId: String
        get() = TrackerSettings.getUserId() ?: ""

    fun regeneratePR() {
        pr = randomU32Int
    }

    fun regenerateSessionId() {
        // The millisecond clock and the random digits are joined with no separator, so clock 1000
        // and random 42 give "100042".
        sessionIdValue = Date().time.toString() + randomU32Int
    }

    fun replaceRandomMustachesFromParams(params: MutableMap<String, String>) {
        // Only the values of keys already in the map are reassigned, so the key set does not
        // change during iteration.
        for ((key, value) in params) {
            params[key] = replaceUniRandomMustaches(value)
        }
    }

    // Replaces every occurrence of the mustache with its own random value
    fun replaceUniRandomMustaches(url: String): String {
        var result = url
        // Each pass draws a new random number, so a URL that holds the key twice gets two
        // different values. Matching ignores case.
        while (true) {
            val replaced = result.replaceFirst(
                Mustache.INSTANT_RAND_U32INT_UNI.mustacheKey,
                randomU32Int,
                ignoreCase = true
            )
            // When replaceFirst finds no match it returns an equal string, and that ends the loop.
            if (replaced == result) {
                return replaced
            }
            result = replaced
        }
    }
}
