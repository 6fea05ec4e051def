/*
 * Prepares the catch-up preroll and writes whether ads exist into the caller's holder.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlin.jvm.internal.Ref

internal suspend fun prepareCatchupPreRoll(
    adsExist: Ref.BooleanRef,
    currentAd: VtvAdSdkSync,
) {
    adsExist.element = currentAd.prepareAd()
}
