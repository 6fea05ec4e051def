/*
 * Periods hold milliseconds or NOT_VALID_VALUE (-1). replaceData hands orbit tracking data to the
 * events object's replaceEventUrls.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData

data class TrackingInfo(
    val events: EventsInfo,
    val heartbeatPeriodSec: Long,
    val heartbeatTnsPeriodSec: Long,
    val adTrackingFailedSendingFrequency: Int?
) {

    fun replaceData(orbitTrackingData: OrbitTrackingData) {
        events.replaceEventUrls(orbitTrackingData)
    }

    companion object {
        const val NOT_VALID_VALUE = -1L
    }
}
