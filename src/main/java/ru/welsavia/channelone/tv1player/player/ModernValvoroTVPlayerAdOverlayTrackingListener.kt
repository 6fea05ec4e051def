/*
 * Relays user and playback events from an ad overlay of one ad type to the owning player.
 * Buffering and time updates go straight to the player's ad events listener. Close, skip and click
 * are logged and reported to the statistics tracker in coroutines on the IO dispatcher, using
 * tracking data built from the player's current ad. A click also tells the player's completion
 * callbacks that the ad is paused.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.util.Loggi
import tv.valvoro.ads.listeners.AdOverlayTrackingListener

internal class ModernValvoroTVPlayerAdOverlayTrackingListener(
    private val adType: AdType,
    private val player: ModernValvoroTVPlayer,
) : AdOverlayTrackingListener() {

    override fun onBuffering(isBuffered: Boolean) {
        player.adEventsListener.onBuffering(isBuffered)
    }

    override fun onClose() {
        Loggi.d("Click on close $adType advert")

        // Closing the overlay is tracked as a creative skip
        player.launch(Dispatchers.IO) {
            // currentAd is read when the coroutine runs, not when close was pressed. Nothing is
            // reported if the player has no statistics tracker at that moment.
            player.valvoroStatisticTracker?.creativeSkip(
                player.mapAdTrackingData(player.currentAd, adType)
            )
        }
    }

    fun onExpanded() {
    }

    override fun onGoTo() {
        Loggi.d("Click on $adType advert")

        // launch returns at once, so onAdPaused below can run before the click report has been
        // sent.
        player.launch(Dispatchers.IO) {
            player.valvoroStatisticTracker?.advertClick(
                player.mapAdTrackingData(player.currentAd, adType)
            )
        }

        player.completionCallbacksListener.onAdPaused()
    }

    override fun onPlay() {
        Loggi.d("Click on play $adType advert")
    }

    override fun onSizeChanged(
        left: Double,
        top: Double,
        width: Double,
        height: Double
    ) {
    }

    override fun onSkip() {
        Loggi.d("Click on skip $adType advert")

        player.launch(Dispatchers.IO) {
            player.valvoroStatisticTracker?.creativeSkip(
                player.mapAdTrackingData(player.currentAd, adType)
            )
        }
    }

    override fun onTimeUpdate(durationSec: Int) {
        player.adEventsListener.heartbeat(durationSec)
    }
}
