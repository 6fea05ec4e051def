/*
 * Fills tracking URL templates by replacing placeholders with device, session, programme and
 * per-request values, then erasing any placeholder left unfilled. Device and session values are
 * captured once when the resolver is built. Each createValidUrl call refreshes the event time, the
 * random number and, when the stream timestamp is nonzero, the EPG programme fields. The two
 * setters change STREAM_TS and WAS_BLACKOUTED for later calls.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri
import java.util.EnumMap
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache.*
import ru.welsavia.channelone.tv1player.util.Loggi

class MustacheResolver(var epgProvider: EpgProvider?) {

    /**
     * Values persist across calls, so EPG fields stay in place until a later call with a nonzero
     * timestamp overwrites them.
     */
    private val deviceDependentlyMustaches = EnumMap<Mustache, String>(Mustache::class.java)

    init {
        deviceDependentlyMustaches[USER_OS_NAME] = Mustache.OS_NAME
        deviceDependentlyMustaches[SDK_VERSION] = Mustache.sdkVersion
        deviceDependentlyMustaches[USER_OS_VER_MAJOR] = Mustache.osVersionMajor
        deviceDependentlyMustaches[USER_OS_VER_MINOR] = Mustache.osVersionMinor
        deviceDependentlyMustaches[DEVICE_VENDOR] = Mustache.deviceVendor
        deviceDependentlyMustaches[DEVICE_MODEL] = Mustache.deviceModel
        deviceDependentlyMustaches[CLIENT_TIME_ZONE_OFFSET] = Mustache.timeZoneOffset
        // sessionId is read only here, so every URL from this resolver carries the same SID.
        deviceDependentlyMustaches[SID] = Mustache.sessionId
        deviceDependentlyMustaches[UID] = Mustache.userId
        deviceDependentlyMustaches[APPLICATION_ID] = Mustache.applicationID
        deviceDependentlyMustaches[TNS_DEVICE_TYPE] = Mustache.tnsDeviceType
        deviceDependentlyMustaches[DEVICE_TYPE] = Mustache.deviceType
        deviceDependentlyMustaches[EVENT_TYPE] = Mustache.eventType
        deviceDependentlyMustaches[WAS_BLACKOUTED] = StreamType.MAIN_VIDEO.value
        deviceDependentlyMustaches[STREAM_TS] = Mustache.currentUserTime
    }

    @Synchronized
    fun createValidUrl(mustacheContainer: MustacheContainer, urlWithMustaches: String): String {
        var validUrl = urlWithMustaches

        deviceDependentlyMustaches[EVENT_TS] = Mustache.currentUserTime

        // The advertising id is cached on the first call. Its NO_DATA fallback is not null, so a
        // missing id is never looked up again.
        if (deviceDependentlyMustaches[ADV_ID] == null) {
            deviceDependentlyMustaches[ADV_ID] = Mustache.advId ?: Mustache.NO_DATA
        }

        deviceDependentlyMustaches[INSTANT_RAND_U32INT] = Mustache.randomU32Int.toString()

        val timestamp = try {
            // A non-numeric STREAM_TS gives 0, and a zero timestamp skips the EPG lookup below.
            deviceDependentlyMustaches[STREAM_TS]?.toLong() ?: 0
        } catch (e: NumberFormatException) {
            Loggi.w("Timestamp parsing error")
            0L
        }

        if (timestamp != 0L) {
            // A null provider or a null result falls back to Program.emptyProgram().
            val currentProgram = epgProvider?.getCurrentProgram(timestamp) ?: Program.emptyProgram()

            deviceDependentlyMustaches[PROJECT_ID] = currentProgram.projectId
            deviceDependentlyMustaches[SEASON_ID] = currentProgram.seasonId
            deviceDependentlyMustaches[PROGRAMME_ID] = currentProgram.programId
            deviceDependentlyMustaches[EPG_ID] = currentProgram.epgId
        }

        // EnumMap iterates in declaration order, and each replace ignores case. Device values go
        // in before container values, so a key present in both takes the device value.
        for (mustache in deviceDependentlyMustaches) {
            validUrl = validUrl.replace(mustache.key.mustacheKey, Uri.encode(mustache.value), true)
        }

        for (mustache in mustacheContainer.getMustachesForRequest()) {
            validUrl = validUrl.replace(mustache.key.mustacheKey, Uri.encode(mustache.value), true)
        }

        // Any placeholder still left, including one with no value here or in the container, is
        // removed.
        validUrl = validUrl.replace(UNKNOWN_MUSTACHE.mustacheKey.toRegex(), Mustache.NO_DATA)

        return validUrl
    }

    fun setTimestampMustache(timestamp: String) {
        deviceDependentlyMustaches[STREAM_TS] = timestamp
    }

    fun setWasBlackoutedMustache(streamType: StreamType) {
        deviceDependentlyMustaches[WAS_BLACKOUTED] = streamType.value
    }

    fun cancelActiveEpgCall() {
        epgProvider?.cancelActiveCall()
    }
}
