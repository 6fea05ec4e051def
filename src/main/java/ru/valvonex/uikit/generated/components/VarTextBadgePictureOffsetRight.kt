/*
 * Gives the picture's right offset per size in the same groups as VarTextBadgePictureHeight. The
 * sizes with a null height get 0.dp, the 12.dp sizes get 4.dp, and matra, pogok and else, the
 * 16.dp group, get 6.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VarTextBadgePictureOffsetRight : (VarTextBadge.Size) -> Dp {
    override fun invoke(size: VarTextBadge.Size): Dp = when (size) {
        VarTextBadge.Size.rupo -> 0.dp
        VarTextBadge.Size.nokro -> 4.dp
        VarTextBadge.Size.huxa -> 4.dp
        VarTextBadge.Size.dadom -> 0.dp
        VarTextBadge.Size.muxu -> 4.dp
        VarTextBadge.Size.nuboo -> 4.dp
        VarTextBadge.Size.matra -> 6.dp
        VarTextBadge.Size.blasor -> 0.dp
        VarTextBadge.Size.blupra -> 0.dp
        VarTextBadge.Size.dokuta -> 0.dp
        VarTextBadge.Size.dobra -> 0.dp
        VarTextBadge.Size.pogok -> 6.dp
        VarTextBadge.Size.klemud -> 0.dp
        else -> 6.dp
    }
}
