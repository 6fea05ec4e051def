/*
 * Immutable description of one orbit: its API and tracking URLs, timezones, region codes, geo ids,
 * title and EPG id. Only streamsApiV2Url may be null.
 */
package ru.welsavia.channelone.tv1player.api.model

data class Orbit(
    val restrictionsApiUrl: String,
    val timezones: List<String>,
    val regionIsoCode: List<String>,
    val geoNameIds: List<Int>,
    val adInjectionsUrl: String,
    val epgApiUrl: String,
    val streamsApiUrl: String,
    val streamsApiV2Url: String?,
    val title: String,
    val tnsHeartbeatUrl: String,
    val epgId: Int
) {
    companion object {
        /**
         * Sentinel stored in epgId when no EPG id is known.
         */
        const val UNKNOWN_EPG_ID = -1
    }
}
