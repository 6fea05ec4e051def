/*
 * Each invocation reports a creative request to the player's statistics tracker, if it has one,
 * for the ad data and type fixed at construction.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.AdType
import tv.valvoro.ads.entries.AdData

internal class ModernValvoroTVPlayerAdRequestTracking(
    private val player: ModernValvoroTVPlayer,
    private val adData: AdData,
    private val adType: AdType
) {

    suspend operator fun invoke() {
        player.valvoroStatisticTracker?.creativeRequest(player.mapAdDataToAdTrackingData(adData, adType))
    }
}
