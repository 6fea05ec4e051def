/*
 * Prepares the pause-roll ad and writes whether it has creatives into the caller's boolean holder.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlin.jvm.internal.Ref

internal suspend fun prepareCatchupPauseRoll(
    hasCreatives: Ref.BooleanRef,
    currentAd: VtvAdSdkSync,
) {
    hasCreatives.element = currentAd.prepareAd()
}
