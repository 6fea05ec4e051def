/*
 * Builds tracking URLs by replacing placeholder keys in a template with URL-encoded values. A
 * shared enum-keyed map holds device and playback values: it is seeded at construction and updated
 * by the setters. For each call, createValidUrl first refreshes the per-request entries in that
 * map, then applies the whole map, then the container's time-counter, ad-counter and per-request
 * values, then random placeholders. Last, it strips whatever matches UNKNOWN_MUSTACHE. Time
 * counters that were substituted have their timer reset through timeCountsResolver. Every public
 * method is synchronized on the instance, so setters cannot interleave with URL building.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri.encode

import java.util.EnumMap

import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.*
import ru.welsavia.channelone.tv1player.util.Loggi

class TrackingMustacheResolver(private var timeCountsResolver: TimeCountsResolver) {
    /**
     * Shared mutable state that every createValidUrl call reads and also writes to.
     */
    private val deviceDependentlyMustaches = initDeviceDependentlyMustaches()

    @Synchronized
    fun setSdkConfigUrl(sdkConfigUrl: String) {
        deviceDependentlyMustaches[SDK_CONFIG_URL] = sdkConfigUrl
    }

    @Synchronized
    fun setTimestampMsecMustache(timestamp: String) {
        deviceDependentlyMustaches[STREAM_TS_MSEC] = timestamp
    }

    @Synchronized
    fun setTimestampMustache(timestamp: String) {
        deviceDependentlyMustaches[STREAM_TS] = timestamp
    }

    @Synchronized
    fun setWasBlackoutedMustache(isBlackouted: Boolean) {
        // Flags are stored as "1" or "0" strings, and the other boolean setters follow the same
        // rule.
        deviceDependentlyMustaches[WAS_BLACKOUTED] = if (isBlackouted) "1" else "0"
    }

    @Synchronized
    fun setWasGeoblocked(isGeoblocked: Boolean) {
        deviceDependentlyMustaches[WAS_GEOBLOCKED] = if (isGeoblocked) "1" else "0"
    }

    @Synchronized
    fun setEpgId(epgId: String) {
        deviceDependentlyMustaches[EPG_ID] = epgId
    }

    @Synchronized
    fun setIsFullscreen(isFullscreen: Boolean) {
        deviceDependentlyMustaches[IS_FULLSCREEN_MODE] = if (isFullscreen) "1" else "0"
    }

    @Synchronized
    fun hasDrm(hasDrm: Boolean) {
        deviceDependentlyMustaches[DRM] = if (hasDrm) "1" else "0"
    }

    @Synchronized
    fun setDrmSystem(system: String) {
        deviceDependentlyMustaches[DRM_SYSTEM_NAME] = system
    }

    @Synchronized
    fun setCdnDomain(cdnDomain: String) {
        deviceDependentlyMustaches[CDN] = cdnDomain
    }

    @Synchronized
    fun setBitrate(bitrate: Int) {
        deviceDependentlyMustaches[BITRATE] = bitrate.toString()
    }

    @Synchronized
    fun setStreamPath(path: String) {
        deviceDependentlyMustaches[STREAM_PATH] = path
    }

    @Synchronized
    fun setPipAttribute(isPip: Boolean) {
        deviceDependentlyMustaches[PIP] = if (isPip) "1" else "0"
    }

    @Synchronized
    fun setSubtitlesAttribute(isSubtitlesEnabled: Boolean) {
        deviceDependentlyMustaches[IS_SUBTITLES_ENABLED] = if (isSubtitlesEnabled) "1" else "0"
    }

    @Synchronized
    fun setStartMidRollSlotTime(startMidRollSlotTime: Long) {
        deviceDependentlyMustaches[AD_MARKUP_BEGIN_TS_MSEC] = startMidRollSlotTime.toString()
    }

    @Synchronized
    fun setStreamFormat(streamFormat: String) {
        deviceDependentlyMustaches[STREAM_FORMAT] = streamFormat
    }

    @Synchronized
    fun clearStartMidRollStartTime() {
        // The key is kept with an empty value rather than removed, so a template's placeholder for
        // it is replaced with nothing.
        deviceDependentlyMustaches[AD_MARKUP_BEGIN_TS_MSEC] = ""
    }

    @Synchronized
    fun createValidUrl(
        mustacheContainer: MustacheContainer,
        currentProgram: Program,
        urlWithMustaches: String
    ): String {
        var resultUrl = urlWithMustaches
        // This must run before the map loop so that event timestamps, the random value and program
        // ids are current for this request. These writes stay in the shared map after the call.
        initCurrentRequestMustaches(currentProgram)
        deviceDependentlyMustaches.forEach { (mustache, value) ->
            val encodedValue = encode(value)
            // Matching ignores case. Each value passes through Uri.encode, so "a b" becomes
            // "a%20b".
            resultUrl = resultUrl.replace(mustache.mustacheKey, encodedValue, true)
        }
        mustacheContainer.timeCounterMustaches?.forEach { (mustache, value) ->
            if (resultUrl.contains(mustache.mustacheKey, ignoreCase = true)) {
                val encodedValue = encode(value)
                resultUrl = resultUrl.replace(mustache.mustacheKey, encodedValue, true)
                timeCountsResolver.resetTimer(mustache)
            }
        }
        // Ad counters are substituted the same way as time counters, but no timer is reset.
        mustacheContainer.adCounterMustaches?.forEach { (mustache, value) ->
            if (resultUrl.contains(mustache.mustacheKey, ignoreCase = true)) {
                val encodedValue = encode(value)
                resultUrl = resultUrl.replace(mustache.mustacheKey, encodedValue, true)
            }
        }
        // These are applied last, so they cannot override a key that the map loop already
        // replaced.
        mustacheContainer.mustachesForRequest.forEach { (mustache, value) ->
            val encodedValue = encode(value)
            resultUrl = resultUrl.replace(mustache.mustacheKey, encodedValue, true)
        }

        resultUrl = MustacheUtils.replaceUniRandomMustaches(resultUrl)

        return initUnknownOrNoDataMustaches(resultUrl)
    }

    private fun initCurrentRequestMustaches(program: Program) {
        // These are refreshed on every call, unlike the device values seeded once at construction.
        deviceDependentlyMustaches[EVENT_TS] = MustacheUtils.currentUserTime
        deviceDependentlyMustaches[EVENT_TS_MSEC] = MustacheUtils.currentUserTimeMsec
        deviceDependentlyMustaches[ADV_ID] = ""
        deviceDependentlyMustaches[INSTANT_RAND_U32INT] = MustacheUtils.randomU32Int

        initProgramMustaches(program)
    }

    private fun initDeviceDependentlyMustaches(): MutableMap<Mustache, String> {
        // EnumMap iterates in enum declaration order, which fixes the order of replacement in
        // createValidUrl.
        val mustaches: MutableMap<Mustache, String> = EnumMap(Mustache::class.java)

        mustaches[USER_OS_NAME] = MustacheUtils.deviceOS
        mustaches[SDK_VERSION] = MustacheUtils.sdkVersion
        mustaches[USER_OS_VER_MAJOR] = MustacheUtils.osVersionMajor
        mustaches[USER_OS_VER_MINOR] = MustacheUtils.osVersionMinor

        mustaches[DEVICE_VENDOR] = MustacheUtils.deviceVendor
        mustaches[DEVICE_MODEL] = MustacheUtils.deviceModel
        mustaches[CLIENT_TIME_ZONE_OFFSET] = MustacheUtils.timeZoneOffset

        mustaches[SID] = MustacheUtils.sId

        mustaches[UID] = MustacheUtils.userId

        mustaches[APPLICATION_ID] = MustacheUtils.applicationID
        mustaches[TNS_DEVICE_TYPE] = MustacheUtils.tnsDeviceType
        mustaches[DEVICE_TYPE] = MustacheUtils.deviceType
        mustaches[EVENT_TYPE] = MustacheUtils.eventType

        mustaches[WAS_BLACKOUTED] = "0"
        mustaches[WAS_GEOBLOCKED] = "0"
        mustaches[PIP] = "0"
        mustaches[IS_SUBTITLES_ENABLED] = "0"

        // instant values
        mustaches[STREAM_TS] = MustacheUtils.currentUserTime
        // STREAM_TS is seeded here, so it exists before any setTimestampMustache call.
        mustaches[STREAM_TS_MSEC] = MustacheUtils.currentUserTimeMsec
        mustaches[DRM] = "0"

        return mustaches
    }

    private fun initProgramMustaches(program: Program) {
        // A missing, non-numeric or zero STREAM_TS all give 0. For example, "12345" proceeds,
        // while "abc" logs a warning and gives 0.
        val timeStamp: Long = try {
            val streamTS = deviceDependentlyMustaches[STREAM_TS]
            streamTS?.toLong() ?: 0
        } catch (exception: NumberFormatException) {
            Loggi.w("Timestamp parsing error")
            0
        }
        // no usable stream timestamp, so program mustaches are left unset
        if (timeStamp == 0L) return

        // These keys are written only on this path, so a later call with a zero timestamp keeps
        // the ids of the earlier program.
        deviceDependentlyMustaches[PROJECT_ID] = program.projectId
        deviceDependentlyMustaches[SEASON_ID] = program.seasonId
        deviceDependentlyMustaches[PROGRAMME_ID] = program.programId
    }

    private fun initUnknownOrNoDataMustaches(urlTemplate: String): String {
        var resultUrl = urlTemplate
        // The key is used as a regex pattern, and every match is removed from the URL.
        resultUrl = resultUrl.replace(Regex(UNKNOWN_MUSTACHE.mustacheKey), "")

        return resultUrl
    }
}
