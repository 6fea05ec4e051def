/*
 * Holds the width, spacing, stub count and title style for one kind of feed block; titleTypo
 * defaults to the first DsTypo entry and itemHeight to zero.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
data class InfinityBlockSettings(
    val itemWidth: Dp,
    val spacingStartEnd: Dp,
    val stubsCount: Int,
    val spacingBetween: Dp,
    val additionalPadding: Dp,
    val titleTypo: DsTypo = DsTypo.entries.first(),
    val itemHeight: Dp = 0.dp,
)
