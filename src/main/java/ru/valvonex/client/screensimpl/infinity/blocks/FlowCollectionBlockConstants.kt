package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * The aspectRatio default of 0.5625 is 9/16, the reciprocal of the 16f / 9f default for horizontal
 * blocks.
 */
@Immutable
data class FlowCollectionBlockConstants(
    val screenWidth: Dp,
    val isWideScreen: Boolean,
    val spaceBetweenMoments: Dp = 12.dp,
    val aspectRatio: Float = 0.5625f,
    val titleTypo: DsTypo = DsTypo.rhetia,
    val wideScreenItemWidth: Dp = 328.dp,
)
