/*
 * Builds a PlayerDataSource for live playback from a source, optional DRM info and the player
 * configuration. mapDataToLivePlayerDataSource is the entry point. It derives restriction and
 * geo-block info, builds one Retrofit client with the configured timeouts, sorts advert entries
 * into pre-, mid- and pause-roll lists, and passes the client to the factories for the
 * ad-injection and restrictions repositories. The private helpers only read their arguments and
 * keep no state. ValvoroSDK.instance must already be set, or the call throws.
 */
package ru.welsavia.channelone.tv1player.player

import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.api.RetrofitOkHttpClient
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.api.model.AdObject.Companion.toAdObject
import ru.welsavia.channelone.tv1player.api.model.GeoBlockApiInfo
import ru.welsavia.channelone.tv1player.api.model.RestrictionsApiInfo
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.OrbitDependentlyDataSource
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache
import ru.welsavia.channelone.tv1player.util.AdvertInjectionsRepository
import ru.welsavia.channelone.tv1player.util.CollectionUtils
import ru.welsavia.channelone.tv1player.util.RestrictionsRepository

internal object PlayerDataSourceMapper {

    /**
     * When no orbit-dependent source is given, a null schedule URL is passed unchanged to the
     * factory.
     */
    private fun getAdvertInjectionsRepository(
        retrofitClient: Retrofit,
        orbitDependentlyDataSource: OrbitDependentlyDataSource?,
        secondaryApiErrorListener: SecondaryApiErrorListener,
    ): AdvertInjectionsRepository? =
        AdvertInjectionsRepository.createInstance(
            retrofit = retrofitClient,
            adInjectionScheduleUrl = orbitDependentlyDataSource?.adInjectionsScheduleUrl,
            secondaryApiErrorListener = secondaryApiErrorListener
        )

    /**
     * The configured period is used only when it is at least 10000. A null configuration, a null
     * period or a smaller value, for example 5000, falls back to 60000.
     */
    private fun getRestrictionRefreshPeriod(playerConfiguration: PlayerConfiguration?): Long =
        playerConfiguration?.restrictionsRefreshPeriod?.takeIf { it >= 10000L } ?: 60000L

    /**
     * Returns null when the info fails isValid. Otherwise the single URL and the URL list are
     * merged by createValidList, and the merged list is given to the repository factory.
     */
    private fun getRestrictionsRepository(
        retrofitClient: Retrofit,
        restrictionsApiInfo: RestrictionsApiInfo,
        secondaryApiErrorListener: SecondaryApiErrorListener,
    ): RestrictionsRepository? =
        restrictionsApiInfo.takeIf(RestrictionsApiInfo::isValid)
            ?.let {
                val validRestrictionsApiUrls = CollectionUtils.createValidList(
                    it.restrictionsApiUrl,
                    it.restrictionsApiUrls,
                )
                RestrictionsRepository.createInstance(
                    retrofitClient,
                    validRestrictionsApiUrls,
                    secondaryApiErrorListener,
                )
            }


    /**
     * JvmStatic lets Java callers invoke this without going through INSTANCE. Each call builds new
     * ad lists and a new PlayerDataSource.
     */
    @JvmStatic
    fun mapDataToLivePlayerDataSource(
        sourceInfo: SourceInfo,
        drmInfo: DrmInfo?,
        playerConfiguration: PlayerConfiguration,
        isAutoPlaybackMainVideo: Boolean,
        geoInfo: GeoInfo?,
        orbitDependentlyDataSource: OrbitDependentlyDataSource?,
        secondaryApiErrorListener: SecondaryApiErrorListener,
        needToShowPreRollSlot: Boolean,
    ): PlayerDataSource {

        // Built once here, this info is used both to build the restrictions repository and as a
        // stored field of the result.
        val restrictionsApiInfo = mapRestrictionsApiInfo(playerConfiguration, orbitDependentlyDataSource)
        val geoBlockApiInfo = mapGeoBlockApiInfo(playerConfiguration)
        val timeouts = playerConfiguration.run { connectTimeout to readTimeout }
        // One client, built from the connect and read timeouts, is shared by both repositories.
        // The !! throws NullPointerException if the SDK instance has not been set.
        val retrofitClient = RetrofitOkHttpClient.getClient(ValvoroSDK.instance!!, timeouts.first, timeouts.second)
        val preRollAds = mutableListOf<AdObject>()
        val midRollAds = mutableListOf<AdObject>()
        val pauseRollAds = mutableListOf<AdObject>()
        // Only non-null entries of type "ad_position" are used, and a missing advertStream or
        // adPositions gives no entries, leaving all three lists empty. Null ads, and ads that
        // toAdObject maps to null, are dropped. Entries with any other position, for example
        // "postroll", are ignored. Several entries with the same position append in order, and
        // duplicates are kept.
        playerConfiguration.advertStream?.adPositions?.filterNotNull()?.filter { it.type == "ad_position" }.orEmpty()
            .forEach { adPositionEntry ->
                val ads = adPositionEntry.ads.mapNotNull { it?.toAdObject() }
                when (adPositionEntry.position) {
                    "preroll" -> preRollAds.addAll(ads)
                    "pauseroll" -> pauseRollAds.addAll(ads)
                    "midroll" -> midRollAds.addAll(ads)
                }
            }

        // The three ad lists are copied into new ArrayLists. Null strings become empty and a null
        // geoInfo becomes an empty GeoInfo. The mustache map is created mutable and holds one
        // entry under the VALVORO_SLUG key.
        return PlayerDataSource(
            sourceInfo = sourceInfo,
            drmInfo = drmInfo,
            teleportConfig = playerConfiguration.teleportConfig,
            title = playerConfiguration.videoTitle.orEmpty(),
            isAutoPlaybackMainVideo = isAutoPlaybackMainVideo,
            pauseRollDelay = playerConfiguration.pauseRollDelay,
            tvisServerUrl = playerConfiguration.tvisServerUrl.orEmpty(),
            tvisDisplayAtMaxGapSec = playerConfiguration.tvisDisplayAtMaxGapSec,
            preRollUrls = ArrayList(preRollAds),
            pauseRollUrls = ArrayList(pauseRollAds),
            midRollUrls = ArrayList(midRollAds),
            isUsingAdInjections = playerConfiguration.isUsingAdInjections,
            isAdSendCookies = playerConfiguration.isAdSendCookies,
            isPlayingInBackground = playerConfiguration.isPlayingInBackground,
            needToShowPreRollSlot = needToShowPreRollSlot,
            needToShowProgressBar = playerConfiguration.isProgressBarVisible,
            adfoxGetIdUrl = playerConfiguration.adfoxGetIdUrl.orEmpty(),
            advertInjectionsRepository = getAdvertInjectionsRepository(retrofitClient, orbitDependentlyDataSource, secondaryApiErrorListener),
            restrictionsRepository = getRestrictionsRepository(retrofitClient, restrictionsApiInfo, secondaryApiErrorListener),
            adScheduleRefreshPeriod = playerConfiguration.scheduleRefreshPeriod,
            adMidrollTimeout = playerConfiguration.midrollOnStartTimeout,
            geoInfo = geoInfo ?: GeoInfo.createEmptyGeoInfo(),
            restrictionsApiInfo = restrictionsApiInfo,
            geoBlockApiInfo = geoBlockApiInfo,
            loadControlsProperties = mapLoadControlSettings(playerConfiguration),
            isEnableTnsHeartbeatDuringAds = playerConfiguration.isEnableTnsHeartbeatDuringAds,
            isAdGoToWarningEnabled = playerConfiguration.isAdGoToWarningEnabled,
            useTvisModule = playerConfiguration.useTvisModule,
            mustacheParams = mutableMapOf(Mustache.VALVORO_SLUG.mustacheKey to playerConfiguration.valvoroSlug)
        )
    }

    /**
     * Copies the four geo settings straight from the configuration, in constructor order and
     * without checks.
     */
    private fun mapGeoBlockApiInfo(playerConfiguration: PlayerConfiguration): GeoBlockApiInfo {
        val geoBlockApiInfo = GeoBlockApiInfo(
            playerConfiguration.allowedCountries,
            playerConfiguration.forbiddenCountries,
            playerConfiguration.geoRestrictionsReplacementMimeType,
            playerConfiguration.geoRestrictionsReplacementUrl
        )

        return geoBlockApiInfo
    }

    /**
     * Passes min buffer, max buffer, buffer for playback and buffer after rebuffer positionally,
     * so this order must match the LoadControlsProperties constructor.
     */
    private fun mapLoadControlSettings(playerConfiguration: PlayerConfiguration): LoadControlsProperties {
        val loadControlsProperties = LoadControlsProperties(
            playerConfiguration.minBufferSec,
            playerConfiguration.maxBufferSec,
            playerConfiguration.bufferForPlaybackSec,
            playerConfiguration.bufferAfterRebufferSec
        )
        return loadControlsProperties
    }

    private fun mapRestrictionsApiInfo(
        playerConfiguration: PlayerConfiguration?,
        orbitDependentlyDataSource: OrbitDependentlyDataSource?,
    ): RestrictionsApiInfo {

        // The extra URL list is always empty here, so createValidList later sees only the
        // orbit-dependent URL, which is an empty string when that source is null.
        return RestrictionsApiInfo(
            orbitDependentlyDataSource?.adRestrictionsApiUrl.orEmpty(),
            emptyList(),
            playerConfiguration?.restrictionsReplacementUrl.orEmpty(),
            getRestrictionRefreshPeriod(playerConfiguration)
        )
    }
}
