/*
 * Suspending helper that logs the start of caching under the AdInjection tag, then asks the ad to
 * prepare.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync
import ru.welsavia.channelone.tv1player.util.Loggi

@Suppress("SpellCheckingInspection")
internal suspend fun prepareMidRollAd(currentAd: VtvAdSdkSync) {
    Loggi.i("AdInjection", "Begin cache")
    currentAd.prepareAd()
}
