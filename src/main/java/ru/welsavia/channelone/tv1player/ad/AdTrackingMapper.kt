/*
 * Copies an ad's fields from the ads library into the tracker's AdTrackingData, tagged with the
 * given ad type.
 */
package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import tv.valvoro.ads.entries.AdData

object AdTrackingMapper {
    /**
     * Собирает [AdTrackingData] из [AdData]
     */
    fun mapAdDataToAdTrackingData(
        ad: AdData,
        adType: AdType
    ): AdTrackingData {
        // The arguments are positional, so their order must match the AdTrackingData constructor;
        // the 1 and false are fixed rather than read from the ad.
        return AdTrackingData(
            adType,
            ad.vastUrl,
            ad.contentUrl,
            ad.contentType,
            ad.bannerId,
            ad.adTrackingUrl,
            ad.adTrackingFailedHttpStatus,
            1,
            ad.erid,
            false,
            ad.requestAdCount,
            ad.playAdCount
        )
    }
}
