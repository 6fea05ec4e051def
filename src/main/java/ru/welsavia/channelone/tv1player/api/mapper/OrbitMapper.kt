/*
 * Converts a nullable API orbit model into an Orbit. Each missing string becomes an empty string,
 * each missing list becomes an empty list, and a missing EPG id becomes Orbit.UNKNOWN_EPG_ID.
 */
package ru.welsavia.channelone.tv1player.api.mapper

import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.OrbitApiModel

object OrbitMapper {

    @JvmStatic
    fun map(orbitApiModel: OrbitApiModel): Orbit {

        val streamsApiUrl = orbitApiModel.streamsApiUrl ?: ""
        // Null entries inside the time zone list are dropped, so [a, null, b] becomes [a, b].
        val timeZones = orbitApiModel.timezones?.filterNotNull() ?: arrayListOf()
        val restrictionsApiUrl = orbitApiModel.restrictionsApiUrl ?: ""
        val epgApiUrl = orbitApiModel.epgApiUrl ?: ""
        val adInjectionsUrl = orbitApiModel.adInjectionsUrl ?: ""
        val title = orbitApiModel.title ?: ""

        // streamsApiV2Url is passed through as it comes, with no fallback.
        return Orbit(
            restrictionsApiUrl, timeZones,
            orbitApiModel.regionIsoCode ?: emptyList(), orbitApiModel.geoNameIds ?: emptyList(),
            adInjectionsUrl, epgApiUrl, streamsApiUrl, orbitApiModel.streamsApiV2Url, title,
            orbitApiModel.tnsHeartbeatUrl ?: "", orbitApiModel.epgId ?: Orbit.UNKNOWN_EPG_ID
        )
    }
}
