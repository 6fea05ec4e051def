/*
 * Maps each badge size to the icon's top offset in dp through one stateless when lookup. Unlisted
 * sizes get 0dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Top offset of the icon for each badge size.
 */
internal object IconOffsetTopBySize : (VarTextBadge.Size) -> Dp {
    /**
     * Only muxu, nuboo and matra get 2dp. Unlike the right offset, this does not track icon size:
     * dokuta has a 12dp icon and pogok a 16dp icon, yet both get 0dp.
     */
    override fun invoke(size: VarTextBadge.Size): Dp = when (size) {
        VarTextBadge.Size.dadom -> 0.dp
        VarTextBadge.Size.klemud -> 0.dp
        VarTextBadge.Size.rupo -> 0.dp
        VarTextBadge.Size.nokro -> 0.dp
        VarTextBadge.Size.huxa -> 0.dp
        VarTextBadge.Size.dobra -> 0.dp
        VarTextBadge.Size.blasor -> 0.dp
        VarTextBadge.Size.dokuta -> 0.dp
        VarTextBadge.Size.blupra -> 0.dp
        VarTextBadge.Size.muxu -> 2.dp
        VarTextBadge.Size.nuboo -> 2.dp
        VarTextBadge.Size.matra -> 2.dp
        VarTextBadge.Size.pogok -> 0.dp
        else -> 0.dp
    }
}
