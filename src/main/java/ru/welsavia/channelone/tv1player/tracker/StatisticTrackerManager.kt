package ru.welsavia.channelone.tv1player.tracker

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker

/**
 * Facade over a single ValvoroStatisticTracker. In StatisticTrackerManagerImpl, calls made before
 * initialize or after clearTracker are dropped.
 */
interface StatisticTrackerManager {
    /**
     * Replaces any existing tracker with one built from this configuration.
     */
    fun initialize(playerConfiguration: PlayerConfiguration)
    fun clearTracker()

    fun setGoogleAdId(googleAdId: String?)
    fun setStreamPathParams(params: String?)
    fun setSubtitlesEnabled(isEnabled: Boolean)
    fun setSdkConfigUrl(sdkConfigUrl: String)
    fun setIsFullscreen(isFullscreen: Boolean)
    fun setPipMode(isPip: Boolean)
    fun replaceDataFromOrbit(orbitTrackingData: OrbitTrackingData)
    /**
     * Goes to the time-count resolver, not the tracker, so it works without initialize.
     */
    fun onTimeChanged()
    fun setEpgId(epgId: String)
    fun setContentMode(mode: String)
    fun setEpgProvider(epgProvider: EpgProvider?)
    fun mainContentError(message: String, exception: Throwable, errorCode: String, errorId: ErrorId?)
    fun onApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?)
    fun onApiParseResponseError(apiUrl: String?, e: Throwable?)

    /**
     * Использование данного метода не рекомендуется!
     * Используйте методы интерфейса [StatisticTrackerManager] для установки значений в трекер,
     * и не получайте сам трекер, пока проинтеграете Player по новой схеме.
     */
    fun getTrackerForLegacyIntegration(): ValvoroStatisticTracker?
}
