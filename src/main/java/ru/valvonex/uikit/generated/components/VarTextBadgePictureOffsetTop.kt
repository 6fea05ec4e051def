/*
 * Gives the picture's top offset per size. Only nokro, muxu, nuboo and matra get 2.dp; every other
 * size, and else, gets 0.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VarTextBadgePictureOffsetTop : (VarTextBadge.Size) -> Dp {
    override fun invoke(size: VarTextBadge.Size): Dp = when (size) {
        VarTextBadge.Size.rupo -> 0.dp
        VarTextBadge.Size.nokro -> 2.dp
        // huxa has the same 12.dp height and 4.dp right offset as nokro, but it gets no top offset
        // here.
        VarTextBadge.Size.huxa -> 0.dp
        VarTextBadge.Size.dadom -> 0.dp
        VarTextBadge.Size.muxu -> 2.dp
        VarTextBadge.Size.nuboo -> 2.dp
        VarTextBadge.Size.matra -> 2.dp
        VarTextBadge.Size.blasor -> 0.dp
        VarTextBadge.Size.blupra -> 0.dp
        VarTextBadge.Size.dokuta -> 0.dp
        VarTextBadge.Size.dobra -> 0.dp
        VarTextBadge.Size.pogok -> 0.dp
        VarTextBadge.Size.klemud -> 0.dp
        else -> 0.dp
    }
}
