/*
 * Builds a LiveStreamApiDataSource, the set of URLs for stream, HLS session, proxy, EPG,
 * ad-injection and restriction APIs. It is built either from an Orbit together with the
 * configuration, or from the configuration alone. Both paths take the HLS session URLs and the
 * proxy list from PlayerConfiguration.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.Orbit

object LiveStreamApiDataSourceMapper {

    /**
     * Prefers the V2 URL when it is non-null and non-empty, then the older URL when it is
     * non-empty, and otherwise gives "". For example, V2 "" and old "a" gives "a".
     */
    private fun getCorrectApiUrl(orbit: Orbit) =
        when {
            orbit.streamsApiV2Url?.isNotEmpty() == true -> orbit.streamsApiV2Url
            orbit.streamsApiUrl.isNotEmpty() -> orbit.streamsApiUrl
            else -> ""
        }

    @JvmStatic
    fun mapFromOrbit(playerConfiguration: PlayerConfiguration, orbit: Orbit): LiveStreamApiDataSource {
        // The Orbit path always passes an empty backup list, while mapFromPlayerConfig passes the
        // configured apiUrls.
        val apiUrlBackups = listOf<String>()

        return LiveStreamApiDataSource(
            apiUrl = getCorrectApiUrl(orbit),
            apiUrls = apiUrlBackups,
            apiHlsUrl = playerConfiguration.hlsSessionUrl ?: "",
            apiHlsUrls = playerConfiguration.hlsSessionUrls,
            proxyTypeUrls = playerConfiguration.proxyTypeIpList,
            epgUrl = orbit.epgApiUrl,
            adInjectionsScheduleUrl = orbit.adInjectionsUrl,
            adRestrictionsApiUrl = orbit.restrictionsApiUrl
        )
    }

    @JvmStatic
    fun mapFromPlayerConfig(playerConfiguration: PlayerConfiguration): LiveStreamApiDataSource {
        return LiveStreamApiDataSource(
            apiUrl = playerConfiguration.apiV2Url ?: (playerConfiguration.apiUrl ?: ""),
            apiUrls = playerConfiguration.apiUrls,
            apiHlsUrl = playerConfiguration.hlsSessionUrl ?: "",
            apiHlsUrls = playerConfiguration.hlsSessionUrls,
            proxyTypeUrls = playerConfiguration.proxyTypeIpList,
            epgUrl = playerConfiguration.epgUrl,
            adInjectionsScheduleUrl = playerConfiguration.adInjectionScheduleUrl,
            adRestrictionsApiUrl = playerConfiguration.restrictionsApiUrl
        )
    }
}
