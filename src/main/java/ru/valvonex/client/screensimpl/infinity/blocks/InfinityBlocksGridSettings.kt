/*
 * Groups one InfinityBlockSettings per block kind, so all feed sizing travels as one immutable
 * value that compares by content; none of the fields has a default.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Immutable

@Immutable
data class InfinityBlocksGridSettings(
    val unfinishedBlockConstants: InfinityBlockSettings,
    val promoWithLocationShieldsBlockConstants: InfinityBlockSettings,
    val promoAloneBlockConstants: InfinityBlockSettings,

    val promoAudioBlockConstants: InfinityBlockSettings,
    val top10BlockConstants: InfinityBlockSettings,
    val collectionBlockConstants: InfinityBlockSettings,
    val postBlockConstants: InfinityBlockSettings,
    val infoBlockConstants: InfinityBlockSettings,
    val cloudBlockConstants: InfinityBlockSettings,
)
