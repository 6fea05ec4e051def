/*
 * Turns the ads SDK's lifecycle callbacks for one ad type into player state changes, statistics
 * reports and completion callbacks. Every report first maps the SDK's AdData together with the
 * fixed ad type into tracking data, then passes it to the player's statistics tracker if there is
 * one. When playback starts, the player switches into ad state and heartbeat tracking is adjusted
 * by ad type before onAdStarted is signalled. End of playback and unwrap errors signal completion
 * or error to the callbacks given at construction.
 */
package ru.welsavia.channelone.tv1player.player

import android.view.KeyEvent
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.util.Loggi
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingListener

internal class ModernValvoroTVPlayerAdProcessingListener(
    private val adType: AdType,
    private val player: ModernValvoroTVPlayer,
    private val completionCallbacksListener: CompletionCallbacks,
) : AdProcessingListener() {

    override fun onCreativeLoaded(ad: AdData) {
        player.valvoroStatisticTracker?.adCreativeLoaded(player.mapAdDataToAdTrackingData(ad, adType))
    }

    override fun onEndPlayingAd(ad: AdData) {
        Loggi.d("$adType $ad playing is finished")
        player.valvoroStatisticTracker?.creativeEnd(player.mapAdDataToAdTrackingData(ad, adType))
        // Completion is signalled only after creativeEnd has been handed to the tracker, so the
        // end report is issued before any follow-up the callbacks trigger.
        completionCallbacksListener.onAdCompleted()
    }

    override fun onEndProcessingAd(ad: AdData) {
        Loggi.d("$adType $ad processing is finished")
        // isNoBanner may be null; only an explicit true is reported as true, and null counts as
        // false.
        player.valvoroStatisticTracker?.adCreativeVastLoaded(ad.isNoBanner == true)
    }

    override fun onGotErrorWhileUnwrap(ad: AdData, error: Throwable?) {
        Loggi.w("$adType $ad has wrapping error")
        // The ads SDK always hands an error here, though its listener declares it nullable.
        error?.let { player.trackCreativeError(player.mapAdDataToAdTrackingData(ad, adType), it) }
        completionCallbacksListener.onAdError(adType)
    }

    override fun onGotNoBannerWhileUnwrap(ad: AdData) {
        Loggi.w("$adType wrapper $ad has nobanner")
        player.valvoroStatisticTracker?.adCreativeVastLoaded(ad.isNoBanner == true)
    }

    override fun onGotWrapperAd(ad: AdData) {
        Loggi.d("$adType $ad has wrapper")
    }

    fun onKeyPressed(keyCode: Int, event: KeyEvent?) {
        player.adEventsListener.onKeyPressed(keyCode, event)
    }

    override fun onStartPlayingAd(ad: AdData) {
        Loggi.w("$adType $ad is start playing")

        // The player enters ad state before the start is reported and before either branch below
        // touches heartbeats or callbacks.
        player.changeStatePlayerForStartAd(adType)
        player.valvoroStatisticTracker?.creativeStart(player.mapAdDataToAdTrackingData(ad, adType))

        when (adType) {
            AdType.PREROLL -> {
                player.updatePrerollLastShowedTime()
                // For prerolls the setting turns the heartbeat on. For midrolls and pauserolls it
                // turns the heartbeat off when the setting is disabled, so the same flag works in
                // opposite directions by ad type.
                if (player.playerDataSource.isEnableTnsHeartbeatDuringAds) {
                    player.mHeartbeatTracker?.startHeartbeatTns()
                }

                player.trackFirstPlayOrAdIfNeed()
                completionCallbacksListener.onAdStarted()
            }

            // Other ad types change player state and report creativeStart, but never call
            // onAdStarted.
            AdType.MIDROLL,
            AdType.PAUSEROLL,
            -> {
                if (!player.playerDataSource.isEnableTnsHeartbeatDuringAds) {
                    player.mHeartbeatTracker?.stopHeartbeatTns()
                }

                completionCallbacksListener.onAdStarted()
            }

            else -> Unit
        }
    }

    override fun onTrackingFailed(ad: AdData) {
        player.valvoroStatisticTracker?.adTrackingFailed(player.mapAdDataToAdTrackingData(ad, adType))
    }
}
