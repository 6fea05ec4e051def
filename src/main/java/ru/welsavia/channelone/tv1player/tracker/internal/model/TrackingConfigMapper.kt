/*
 * Converts the optional server tracking config into TrackingInfo. A null config gives empty
 * events, invalid heartbeat periods and the default failed-sending frequency. Otherwise every
 * event URL list is stripped of null and empty entries, and each heartbeat period is converted
 * from seconds to milliseconds or marked invalid. mapEvents is public and also turns null events
 * into empty EventsInfo.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.model.Events
import ru.welsavia.channelone.tv1player.api.model.Tracking
import ru.welsavia.channelone.tv1player.util.DefaultValues

object TrackingConfigMapper {

    @JvmStatic
    fun mapConfigToInfo(trackingConfig: Tracking?): TrackingInfo {
        return if (trackingConfig == null) {
            // The DefaultValues frequency is used only on this branch, when the whole config is
            // missing.
            TrackingInfo(
                events = EventsInfo.createEmptyEventsInfo(),
                heartbeatPeriodSec = TrackingInfo.NOT_VALID_VALUE,
                heartbeatTnsPeriodSec = TrackingInfo.NOT_VALID_VALUE,
                adTrackingFailedSendingFrequency = DefaultValues.AD_TRACKING_FAILED_SENDING_FREQUENCY
            )
        } else {
            TrackingInfo(
                events = mapEvents(trackingConfig.events),
                heartbeatPeriodSec = mapPeriod(trackingConfig.heartbeatPeriodSec),
                heartbeatTnsPeriodSec = mapPeriod(trackingConfig.heartbeatTnsPeriodSec),
                adTrackingFailedSendingFrequency = trackingConfig.adTrackingFailedSendingFrequency
            )
        }
    }

    private fun mapPeriod(periodInSec: Int): Long {
        // Zero and negative periods become NOT_VALID_VALUE (-1). Positive ones become
        // milliseconds, so 30 gives 30000, even though the fields are named Sec.
        return if (periodInSec <= 0) {
            TrackingInfo.NOT_VALID_VALUE
        } else {
            // The Long literal makes the product a Long, so even Int.MAX_VALUE seconds does not
            // overflow.
            periodInSec * 1_000L
        }
    }

    private fun normalizeUrls(eventUrls: List<String?>?): MutableList<String> {
        // Always returns a new mutable list and never null. A null input gives an empty list, and
        // ["a", null, "", "b"] gives ["a", "b"], with order and duplicates kept.
        val normalizedList: MutableList<String> = mutableListOf()
        if (eventUrls != null) {
            for (it in eventUrls) {
                if (!it.isNullOrEmpty()) {
                    normalizedList.add(it)
                }
            }
        }

        return normalizedList
    }

    fun mapEvents(
        events: Events?
    ): EventsInfo = if (events == null) {
        EventsInfo.createEmptyEventsInfo()
    } else {
        // Each Events list maps to the matching EventsInfo field. Note that creativeStart feeds
        // startCreativeTrackingUrls.
        EventsInfo(
            adsErrorTrackingUrls = normalizeUrls(events.adsError),
            advertClickTrackingUrls = normalizeUrls(events.advertClick),
            adBlockEndTrackingUrls = normalizeUrls(events.adBlockEnd),
            adBlockSkipTrackingUrls = normalizeUrls(events.adBlockSkip),
            creativeEndTrackingUrls = normalizeUrls(events.creativeEnd),
            adRequestNoWrapperTrackingUrls = normalizeUrls(events.adRequestNoWrapper),
            contentEndTrackingUrls = normalizeUrls(events.contentEnd),
            errorTrackingUrls = normalizeUrls(events.error),
            heartbeatTrackingUrls = normalizeUrls(events.heartbeat),
            heartbeatTnsTrackingUrls = normalizeUrls(events.heartbeatTns),
            initCompleteTrackingUrls = normalizeUrls(events.initComplete),
            pauseStartTrackingUrls = normalizeUrls(events.pauseStart),
            pauseEndTrackingUrls = normalizeUrls(events.pauseEnd),
            startCreativeTrackingUrls = normalizeUrls(events.creativeStart),
            tvisRequestUrls = normalizeUrls(events.tvisRequest),
            tvisCreativeStartUrls = normalizeUrls(events.tvisCreativeStart),
            tvisCreativeEndUrls = normalizeUrls(events.tvisCreativeEnd),
            tvisErrorUrls = normalizeUrls(events.tvisError),
            tvisCreativeExpandedUrls = normalizeUrls(events.tvisCreativeExpanded),
            blackoutStartTrackingUrls = normalizeUrls(events.blackoutStart),
            firstPlayOrAdUrls = normalizeUrls(events.firstPlayOrAd),
            streamFailUrls = normalizeUrls(events.streamFail),
            apiErrorUrls = normalizeUrls(events.apiError),
            adCreativeVastLoaded = normalizeUrls(events.adCreativeVastLoaded),
            adCreativeLoaded = normalizeUrls(events.adCreativeLoaded),
            adTrackingFailed = normalizeUrls(events.adTrackingFailed)
        )
    }
}
