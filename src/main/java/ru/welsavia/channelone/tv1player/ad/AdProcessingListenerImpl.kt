/*
 * Turns ad SDK lifecycle events for one ad type into reports for the manager's statistic tracker
 * and calls to the manager's player callbacks. Each report maps the ad to tracking data and is
 * skipped when the tracker is null. Click, close and skip events carry no ad, so they report the
 * manager's current ad from an IO coroutine in the manager's scope. Other reports run on the
 * calling thread. A preroll or catch-up preroll start also refreshes that type's last-shown time.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.util.Loggi
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingListener

internal class AdProcessingListenerImpl(
    private val adType: AdType,
    private val manager: PlayerAdManagerImpl,
) : AdProcessingListener() {

    override fun onAdError(ad: AdData, error: Throwable) {
        Loggi.w(TAG, "$adType $ad has error")

        // The error is reported to the tracker before the player callback hears of it.
        manager.trackCreativeError(AdTrackingMapper.mapAdDataToAdTrackingData(ad, adType), error)
        manager.callbacks.onAdError(adType)
    }

    override fun onClose() {
        Loggi.d("Click on close $adType advert")

        // Close is reported the same way as skip, as a creative skip. The listener returns without
        // waiting for the report.
        manager.launch(Dispatchers.IO) {
            manager.valvoroStatisticTracker?.creativeSkip(
                manager.mapCurrentAdToAdTrackingData(manager.currentAd, adType)
            )
        }
    }

    override fun onCreativeLoaded(ad: AdData) {
        manager.valvoroStatisticTracker?.adCreativeLoaded(AdTrackingMapper.mapAdDataToAdTrackingData(ad, adType))
    }

    override fun onEndPlayingAd(ad: AdData) {
        Loggi.d("$adType $ad playing is finished")

        manager.valvoroStatisticTracker?.creativeEnd(AdTrackingMapper.mapAdDataToAdTrackingData(ad, adType))
        manager.callbacks.onEndPlayingAd()
    }

    override fun onEndProcessingAd(ad: AdData) {
        Loggi.d("$adType $ad processing is finished")

        // A null no-banner flag counts as false, so only an explicit true marks the creative as
        // having no banner.
        manager.valvoroStatisticTracker?.adCreativeVastLoaded(AdTrackingMapper.mapAdDataToAdTrackingData(ad, adType), ad.isNoBanner == true)
    }

    override fun onGoTo() {
        Loggi.d("Click on $adType advert")

        manager.launch(Dispatchers.IO) {
            manager.valvoroStatisticTracker?.advertClick(
                manager.mapCurrentAdToAdTrackingData(manager.currentAd, adType)
            )
        }
        // The overlay callback runs at once and does not wait for the click report launched above.
        manager.callbacks.onAdOverlayGoTo()
    }

    override fun onGotNoBannerWhileUnwrap(ad: AdData) {
        Loggi.w(TAG, "$adType wrapper $ad has nobanner")

        // The wrapper event reports the same VAST-loaded event as the end of processing.
        manager.valvoroStatisticTracker?.adCreativeVastLoaded(AdTrackingMapper.mapAdDataToAdTrackingData(ad, adType), ad.isNoBanner == true)
    }

    override fun onGotWrapperAd(ad: AdData) {
        Loggi.d(TAG, "$adType $ad has wrapper")
    }

    override fun onSkip() {
        Loggi.d(TAG, "Click on skip $adType advert")

        manager.launch(Dispatchers.IO) {
            manager.valvoroStatisticTracker?.creativeSkip(
                manager.mapCurrentAdToAdTrackingData(manager.currentAd, adType)
            )
        }
    }

    override fun onStartPlayingAd(ad: AdData) {
        Loggi.w("$adType $ad is start playing")

        manager.valvoroStatisticTracker?.creativeStart(AdTrackingMapper.mapAdDataToAdTrackingData(ad, adType))

        // Only the two preroll types keep a last-shown time, and it is updated before the player
        // callback is told that playback started.
        if (adType == AdType.PREROLL) {
            manager.updatePrerollLastShowedTime()
        }
        if (adType == AdType.CATCHUP_PREROLL) {
            manager.updateCatchupPrerollLastShowedTime()
        }

        manager.callbacks.onStartPlayingAd(ad, adType)
    }

    override fun onTrackingFailed(ad: AdData, error: Throwable) {
        manager.valvoroStatisticTracker?.adTrackingFailed(AdTrackingMapper.mapAdDataToAdTrackingData(ad, adType), error)
    }

    private companion object {
        const val TAG = "PlayerAdManager+++"
    }
}
