/*
 * Reports a creative request for the ad and ad type to the manager's statistic tracker. Nothing is
 * reported when the tracker is null.
 */
package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.player.model.AdType
import tv.valvoro.ads.entries.AdData

internal fun PlayerAdManagerImpl.trackAdRequest(
    adData: AdData,
    adType: AdType,
) {
    valvoroStatisticTracker?.creativeRequest(AdTrackingMapper.mapAdDataToAdTrackingData(adData, adType))
}
