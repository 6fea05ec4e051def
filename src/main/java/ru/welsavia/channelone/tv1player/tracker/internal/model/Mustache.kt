/*
 * Lists the placeholder tokens that tracking URL templates may contain, each holding the literal
 * text to search for. The companion supplies device and session values for some of them.
 * MustacheResolver copies several of these values once at construction and rereads the event time,
 * advertising id and random number while building a URL. UNKNOWN_MUSTACHE holds a regex rather
 * than a literal and is applied last to erase leftovers. Most companion values are computed on
 * every read, so repeated reads of sessionId, the timestamps or the random number give new values.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri
import android.os.Build
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.DeviceChecker
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.MacAddressHelper

/**
 * mustacheKey is the exact text matched in a template and the enum name plays no part, so ADV_ID
 * is found through the text {{AD_VID}}.
 */
enum class Mustache(val mustacheKey: String) {
    USER_OS_NAME("{{USER_OS_NAME}}"),
    CDN("{{CDN}}"),
    AD_SYSTEM("{{AD_SYSTEM}}"),
    SRC_URL("{{SRC_URL}}"),
    PROJECT_ID("{{PROJECT_ID}}"),
    CLIENT_AD_SEC("{{CLIENT_AD_SEC}}"),
    EVENT_NAME("{{EVENT_NAME}}"),
    AD_WRAPPED("{{AD_WRAPPED}}"),
    SID("{{SID}}"),
    CONTENT_SEC("{{CONTENT_SEC}}"),
    BLOCK_POS("{{BLOCK_POS}}"),
    DEVICE_MODEL("{{DEVICE_MODEL}}"),
    AD_CLICK("{{AD_CLICK}}"),
    UID("{{UID}}"),
    USER_OS_VER_MAJOR("{{USER_OS_VER_MAJOR}}"),
    USER_OS_VER_MINOR("{{USER_OS_VER_MINOR}}"),
    DEVICE_VENDOR("{{DEVICE_VENDOR}}"),
    AD_TITLE("{{AD_TITLE}}"),
    SEASON_ID("{{SEASON_ID}}"),
    PROGRAMME_ID("{{PROGRAMME_ID}}"),
    VAST_URL("{{VAST_URL}}"),
    VAST_URL2("{{VAST_URL2}}"),
    CREATIVE_ID("{{CREATIVE_ID}}"),
    ERROR_ID("{{ERROR_ID}}"),
    ERROR_TITLE("{{ERROR_TITLE}}"),
    BUFFERING_SEC("{{BUFFERING_SEC}}"),
    INIT_SEC("{{INIT_SEC}}"),
    BITRATE("{{BITRATE}}"),
    AD_FINAL("{{AD_FINAL}}"),
    PAUSE_SEC("{{PAUSE_SEC}}"),
    DRM("{{DRM}}"),
    AD_COUNT("{{AD_COUNT}}"),
    BUFFERING_COUNT("{{BUFFERING_COUNT}}"),
    TNS_DEVICE_TYPE("{{TNS_DEVICE_TYPE}}"),
    DEVICE_TYPE("{{DEVICE_TYPE}}"),
    EVENT_TS("{{EVENT_TS}}"),
    CLIENT_AD_BLOCK_SKIP("{{CLIENT_AD_BLOCK_SKIP}}"),
    SRC_TYPE("{{SRC_TYPE}}"),
    SDK_VERSION("{{SDK_VERSION}}"),
    AD_POSITION("{{AD_POSITION}}"),
    APPLICATION_NAME("{{APPLICATION_NAME}}"),
    EVENT_TYPE("{{EVENT_TYPE}}"),
    CLIENT_TIME_ZONE_OFFSET("{{CLIENT_TIME_ZONE_OFFSET}}"),
    STREAM_TS("{{STREAM_TS}}"),
    AD_REQUEST_COUNT("{{AD_REQUEST_COUNT}}"),
    APPLICATION_ID("{{APPLICATION_ID}}"),
    STREAM_FORMAT("{{STREAM_FORMAT}}"),
    ADV_ID("{{AD_VID}}"),
    WAS_BLACKOUTED("{{WAS_BLACKOUTED}}"),
    INSTANT_RAND_U32INT("{{INSTANT_RAND_U32INT}}"),
    ADFOX_EID3("{{ADFOX_EID3}}"),
    BLACKOUT_SEC("{{BLACKOUT_SEC}}"),
    PREPARING_SEC("{{PREPARING_SEC}}"),
    ERROR_ADV("{{ERROR_ADV}}"),
    EPG_ID("{{EPG_ID}}"),
    API_URL("{{API_URL}}"),
    ERROR_CODE("{{ERROR_CODE}}"),
    AD_CREATIVE_BANNER_ID("{{AD_CREATIVE_BANNER_ID}}"),
    AD_REQUEST_NUM("{{AD_REQUEST_NUM}}"),
    AD_TRACKING_FAILED_ERROR_COUNT("{{AD_TRACKING_FAILED_ERROR_COUNT}}"),
    AD_TRACKING_FAILED_HTTP_STATUS("{{AD_TRACKING_FAILED_HTTP_STATUS}}"),
    AD_TRACKING_URL("{{AD_TRACKING_URL}}"),
    BUFFERING_MSEC("{{BUFFERING_MSEC}}"),
    CONFIG_CHECKSUM_SHA256("{{CONFIG_CHECKSUM_SHA256}}"),
    CONTRACTOR_CATEGORY_ID("{{CONTRACTOR_CATEGORY_ID}}"),
    CONTRACTOR_EPISODE_ID("{{CONTRACTOR_EPISODE_ID}}"),
    CONTRACTOR_PROJECT_ID("{{CONTRACTOR_PROJECT_ID}}"),
    CONTRACTOR_SEASON_ID("{{CONTRACTOR_SEASON_ID}}"),
    CREATIVE_FROM_VAST_PARSE_TO_PLAY_MSEC("{{CREATIVE_FROM_VAST_PARSE_TO_PLAY_MSEC}}"),
    CREATIVE_NUM("{{CREATIVE_NUM}}"),
    CREATIVE_SRC_TYPE("{{CREATIVE_SRC_TYPE}}"),
    CREATIVE_SRC_URL("{{CREATIVE_SRC_URL}}"),
    CUSTOM_CDN_DOMAIN("{{CUSTOM_CDN_DOMAIN}}"),
    EVENT_TS_MSEC("{{EVENT_TS_MSEC}}"),
    INDIVIDUAL_ERROR_CODE("{{INDIVIDUAL_ERROR_CODE}}"),
    INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC("{{INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC}}"),
    INSTANT_RAND_U32INT_UNI("{{INSTANT_RAND_U32INT_UNI}}"),
    LPD_ID("{{LPD_ID}}"),
    MEMBERS_AGE("{{MEMBERS_AGE}}"),
    MEMBERS_GENDER("{{MEMBERS_GENDER}}"),
    NO_BANNER("{{NO_BANNER}}"),
    OS_NAME_AND_VERSION("{{OS_NAME_AND_VERSION}}"),
    PR("{{PR}}"),
    SESSION_ID("{{SESSION_ID}}"),
    STREAMING_SERVICE_APP_ID("{{STREAMING_SERVICE_APP_ID}}"),
    STREAM_OR_AD_INITIAL_BEFFERING_MSEC("{{STREAM_OR_AD_INITIAL_BEFFERING_MSEC}}"),
    VALVORO_SLUG("{{VALVORO_SLUG}}"),
    SDK_CONFIG_URL("{{SDK_CONFIG_URL}}"),
    STREAM_TS_MSEC("{{STREAM_TS_MSEC}}"),
    WAS_GEOBLOCKED("{{WAS_GEOBLOCKED}}"),
    IS_FULLSCREEN_MODE("{{IS_FULLSCREEN_MODE}}"),
    DRM_SYSTEM_NAME("{{DRM_SYSTEM_NAME}}"),
    STREAM_PATH("{{STREAM_PATH}}"),
    PIP("{{PIP}}"),
    IS_SUBTITLES_ENABLED("{{IS_SUBTITLES_ENABLED}}"),
    AD_MARKUP_BEGIN_TS_MSEC("{{AD_MARKUP_BEGIN_TS_MSEC}}"),
    /**
     * The pattern is non-greedy, so in "a={{X}}&b={{Y}}" each placeholder matches separately and
     * the text between them survives.
     */
    UNKNOWN_MUSTACHE("\\{\\{.*?\\}\\}");

    companion object {
        /**
         * Empty value used whenever a source value is missing or its lookup fails.
         */
        const val NO_DATA = ""
        const val OS_NAME = "Android"

        /**
         * Takes the part of the release string before the first dot, so "11.2" gives "11". A
         * release with no dot is returned whole.
         */
        val osVersionMajor
            get() = Uri.encode(Build.VERSION.RELEASE?.substringBefore(".")) ?: NO_DATA

        /**
         * Takes everything after the first dot, so "13.1.2" gives "1.2". A release with no dot,
         * such as "11", gives the default "0.0".
         */
        val osVersionMinor
            get() = Uri.encode(Build.VERSION.RELEASE?.substringAfter(".", "0.0")) ?: NO_DATA

        val deviceVendor get() = Build.MANUFACTURER ?: NO_DATA

        val deviceModel get() = Build.MODEL ?: NO_DATA

        /**
         * Raw zone offset in seconds, without daylight saving; UTC+3 gives 10800000 / 1000 =
         * "10800".
         */
        val timeZoneOffset get() = (TimeZone.getDefault().rawOffset / 1000).toString()

        val userId get() = TrackerSettings.getUserId() ?: NO_DATA

        /**
         * A fresh UUID on each read, so a caller must keep the value to hold one session id.
         */
        val sessionId get() = UUID.randomUUID().toString()

        val sdkVersion get() = Uri.encode("4.1.1")

        /**
         * Current epoch time in whole seconds, as a string.
         */
        val currentUserTime get() = (Calendar.getInstance().timeInMillis / 1000).toString()

        val advId get() = GaidProvider.gaid

        val deviceType get() = if (DeviceChecker.isTv()) "TV" else "mobile"

        val applicationID
            get() = try {
                // A null instance makes !! throw, and the catch turns that into NO_DATA.
                Uri.encode(ValvoroSDK.instance!!.applicationContext.packageName)
            } catch (e: Exception) {
                Loggi.e("GET_APPLICATION_ID_ERROR: ", e)
                NO_DATA
            }

        /**
         * Both ends are inclusive, so results range from 0 to Int.MAX_VALUE and are never
         * negative.
         */
        val randomU32Int get() = (0..Int.MAX_VALUE).random()

        val eventType get() = "1" //event type for trackers

        val tnsDeviceType get() = "3" //tns device type

        /**
         * Joins the TNS device type, user id, advertising id and MAC address into one
         * colon-separated string.
         */
        @JvmStatic
        val eid3: String
            get() {
                val deviceTypePart = "dvtp:$tnsDeviceType"
                val tnsUserId = ":adid:$userId"
                // The advid segment is left out entirely when no advertising id is known, rather
                // than written empty.
                val adId = if (advId.isNullOrEmpty()) NO_DATA else ":advid:$advId"

                val macs = ":mac:" + MacAddressHelper.macAddress
                // With user id "u1", no advertising id and MAC "m", the result is
                // "dvtp:3:adid:u1:mac:m". A missing user id leaves ":adid:" with nothing after it.
                val eid3 = deviceTypePart + tnsUserId + adId + macs
                Loggi.d("EID_3", "eid3 is: $eid3")
                return eid3
            }
    }
}
