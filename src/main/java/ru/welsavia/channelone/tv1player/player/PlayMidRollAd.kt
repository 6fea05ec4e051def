/*
 * Suspending helper that plays the given ad, reading the free time from the LongRef once, when the
 * call starts.
 */
package ru.welsavia.channelone.tv1player.player

import kotlin.jvm.internal.Ref
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync

internal suspend fun playMidRollAd(currentAd: VtvAdSdkSync, freeTimeForAdMsec: Ref.LongRef) {
  currentAd.playAd(freeTimeForAdMsec.element)
}
