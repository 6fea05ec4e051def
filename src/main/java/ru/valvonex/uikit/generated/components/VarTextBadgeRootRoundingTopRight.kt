/*
 * Gives the top-right corner radius of the badge root per VarTextBadge.Size, with values identical
 * to the top-left table.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data object VarTextBadgeRootRoundingTopRight : (VarTextBadge.Size) -> Dp {
    override fun invoke(parameters: VarTextBadge.Size): Dp = when (parameters) {
        VarTextBadge.Size.dadom -> 10.dp
        // klemud's 8.dp is half its 16.dp height.
        VarTextBadge.Size.klemud -> 8.dp
        VarTextBadge.Size.rupo -> 14.dp
        VarTextBadge.Size.nokro -> 4.dp
        VarTextBadge.Size.huxa -> 4.dp
        VarTextBadge.Size.dobra -> 0.dp
        VarTextBadge.Size.blasor -> 8.dp
        VarTextBadge.Size.dokuta -> 3.dp
        VarTextBadge.Size.blupra -> 14.dp
        VarTextBadge.Size.muxu -> 14.dp
        // nuboo and matra have 0.dp on all four corners, matching their zero padding on both axes.
        VarTextBadge.Size.nuboo -> 0.dp
        VarTextBadge.Size.matra -> 0.dp
        VarTextBadge.Size.pogok -> 16.dp
        else -> 16.dp
    }
}
