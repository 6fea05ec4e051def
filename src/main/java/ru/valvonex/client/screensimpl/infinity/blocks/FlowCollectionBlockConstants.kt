/*
 * Groups the screen width, the wide-screen flag and default spacing, aspect ratio, title
 * typography and wide-screen item width used to lay out a collection block.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
data class FlowCollectionBlockConstants(
    val screenWidth: Dp,
    val isWideScreen: Boolean,
    val spaceBetweenMoments: Float = 12f,
    val aspectRatio: Float = 0.5625f,
    val titleTypo: DsTypo = DsTypo.rhetia,
    val wideScreenItemWidth: Float = 328f,
)
