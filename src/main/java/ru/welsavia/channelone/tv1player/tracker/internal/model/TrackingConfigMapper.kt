package ru.welsavia.channelone.tv1player.tracker.internal.model

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.model.Events
import ru.welsavia.channelone.tv1player.api.model.Tracking
import ru.welsavia.channelone.tv1player.util.DefaultValues

object TrackingConfigMapper {

    @JvmStatic
    fun mapConfigToInfo(trackingConfig: Tracking?): TrackingInfo {
        // A missing config yields no event URLs, both heartbeats invalid, and the default
        // failed-sending frequency.
        return if (trackingConfig == null) {
            TrackingInfo(
                events = EventsInfo.createEmptyEventsInfo(),
                heartbeatPeriodSec = TrackingInfo.NOT_VALID_VALUE,
                heartbeatTnsPeriodSec = TrackingInfo.NOT_VALID_VALUE,
                adTrackingFailedSendingFrequency = DefaultValues.AD_TRACKING_FAILED_SENDING_FREQUENCY
            )
        } else {
            // The frequency is passed as-is and may be null here.
            TrackingInfo(
                events = mapEvents(trackingConfig.events),
                heartbeatPeriodSec = mapPeriod(trackingConfig.heartbeatPeriodSec),
                heartbeatTnsPeriodSec = mapPeriod(trackingConfig.heartbeatTnsPeriodSec),
                adTrackingFailedSendingFrequency = trackingConfig.adTrackingFailedSendingFrequency
            )
        }
    }

    /**
     * Converts seconds to milliseconds, so 30 gives 30000. Multiplying by a Long keeps large
     * values from overflowing Int. Zero or negative values give NOT_VALID_VALUE.
     */
    private fun mapPeriod(periodInSec: Int): Long {
        return if (periodInSec <= 0) {
            TrackingInfo.NOT_VALID_VALUE
        } else {
            periodInSec * 1_000L
        }
    }

    /**
     * Drops null and empty URLs and keeps order and duplicates. A null list gives an empty list.
     */
    private fun normalizeUrls(eventUrls: List<String?>?): List<String> {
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
        EventsInfo(
            adsError = normalizeUrls(events.adsError),
            advertClick = normalizeUrls(events.advertClick),
            adBlockEnd = normalizeUrls(events.adBlockEnd),
            adBlockSkip = normalizeUrls(events.adBlockSkip),
            creativeEnd = normalizeUrls(events.creativeEnd),
            adRequestNoWrapper = normalizeUrls(events.adRequestNoWrapper),
            contentEnd = normalizeUrls(events.contentEnd),
            error = normalizeUrls(events.error),
            heartBeat = normalizeUrls(events.heartbeat),
            heartBeatTns = normalizeUrls(events.heartbeatTns),
            initComplete = normalizeUrls(events.initComplete),
            pauseStart = normalizeUrls(events.pauseStart),
            pauseEnd = normalizeUrls(events.pauseEnd),
            adBlockStart = normalizeUrls(events.creativeStart),
            tvisRequest = normalizeUrls(events.tvisRequest),
            tvisCreativeStart = normalizeUrls(events.tvisCreativeStart),
            tvisCreativeEnd = normalizeUrls(events.tvisCreativeEnd),
            tvisError = normalizeUrls(events.tvisError),
            tvisCreativeExpanded = normalizeUrls(events.tvisCreativeExpanded),
            blockoutStart = normalizeUrls(events.blackoutStart),
            firstPlayOrAd = normalizeUrls(events.firstPlayOrAd),
            streamFail = normalizeUrls(events.streamFail),
            apiError = normalizeUrls(events.apiError),
            adCreativeVastLoaded = normalizeUrls(events.adCreativeVastLoaded),
            adCreativeLoaded = normalizeUrls(events.adCreativeLoaded),
            adTrackingFailed = normalizeUrls(events.adTrackingFailed)
        )
    }
}
