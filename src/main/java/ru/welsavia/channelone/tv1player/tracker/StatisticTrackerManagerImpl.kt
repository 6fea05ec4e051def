/*
 * Holds at most one ValvoroStatisticTracker, built by initialize from the player configuration and
 * released by clearTracker, and forwards each setter and error report to it. While the tracker is
 * null, before initialize or after clearTracker, forwarded calls are silently dropped. The one
 * exception is onTimeChanged, which goes to the injected TimeCountsResolver whether or not a
 * tracker exists. That resolver is shared by every tracker and mustache resolver this class
 * creates, so time counts carry across re-initialization.
 */
package ru.welsavia.channelone.tv1player.tracker

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingMustacheResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.mapConfigToInfo

class StatisticTrackerManagerImpl(
        private val timeCountsResolver: TimeCountsResolver
) : StatisticTrackerManager {

    /**
     * A null value means not yet initialized or already cleared.
     */
    private var tracker: ValvoroStatisticTracker? = null

    override fun initialize(playerConfiguration: PlayerConfiguration) {
        // Releases any previous tracker first, so calling initialize again does not leave the old
        // one unreleased.
        clearTracker()

        val trackingInfo: TrackingInfo = playerConfiguration.tracking.mapConfigToInfo()

        // A new mustache resolver is made on each initialize, but it shares the injected
        // timeCountsResolver.
        val trackingMustacheResolver = TrackingMustacheResolver(timeCountsResolver)

        tracker = ValvoroStatisticTracker(
                trackingInfo,
                trackingMustacheResolver,
                timeCountsResolver,
                playerConfiguration.userAgent,
        )
    }

    override fun clearTracker() {
        // The early return skips releaseTracker when nothing is held, so repeated clears do
        // nothing.
        if (tracker == null) return
        tracker?.releaseTracker()
        tracker = null
    }

    override fun setGoogleAdId(googleAdId: String?) {
        // A null ad id returns early, so the tracker keeps its previous value instead of clearing
        // it.
        val trackerWithData = if (googleAdId == null) return else tracker ?: return
        trackerWithData.setGoogleAdId(googleAdId)
    }

    override fun setStreamPathParams(params: String?) {
        // A null value becomes an empty string, so unlike setGoogleAdId a null here does overwrite
        // the tracker's value.
        tracker?.setStreamPathParams(params ?: "")
    }

    override fun setSubtitlesEnabled(isEnabled: Boolean) {
        tracker?.setSubtitlesEnabled(isEnabled)
    }

    override fun setSdkConfigUrl(sdkConfigUrl: String) {
        tracker?.setSdkConfigUrl(sdkConfigUrl)
    }

    override fun setIsFullscreen(isFullscreen: Boolean) {
        tracker?.setIsFullscreen(isFullscreen)
    }

    override fun setPipMode(isPip: Boolean) {
        tracker?.setOnPipMode(isPip)
    }

    override fun replaceDataFromOrbit(orbitTrackingData: OrbitTrackingData) {
        tracker?.replaceDataFromOrbit(orbitTrackingData)
    }

    override fun onTimeChanged() {
        // This call is not guarded by the tracker, so it also takes effect before initialize.
        timeCountsResolver.onTimeChanged()
    }

    override fun setEpgId(epgId: String) {
        tracker?.setEpgId(epgId)
    }

    override fun setContentMode(mode: String) {
        tracker?.setContentMode(mode)
    }

    override fun setEpgProvider(epgProvider: EpgProvider?) {
        // As with setGoogleAdId, a null provider leaves the tracker's current provider unchanged.
        val trackerWithData = if (epgProvider == null) return else tracker ?: return
        trackerWithData.setEpgProvider(epgProvider)
    }

    override fun mainContentError(message: String, exception: Throwable, errorCode: String, errorId: ErrorId?) {
        tracker?.mainContentError(message, exception, errorCode, errorId)
    }

    override fun onApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?) {
        tracker?.onApiRequestHttpErrorCode(httpErrorCode, apiUrl, e)
    }

    override fun onApiParseResponseError(apiUrl: String?, e: Throwable?) {
        tracker?.onApiParseResponseError(apiUrl, e)
    }

    /**
     * Использование данного метода не рекомендуется!
     * Используйте методы интерфейса [StatisticTrackerManager] для установки значений в трекер,
     * и не получайте сам трекер, пока проинтеграете Player по новой схеме.
     */
    override fun getTrackerForLegacyIntegration(): ValvoroStatisticTracker? = tracker
}
