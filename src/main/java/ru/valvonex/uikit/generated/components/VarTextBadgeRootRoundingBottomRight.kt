/*
 * Gives the bottom-right corner radius of the badge root per VarTextBadge.Size; every value
 * matches the bottom-left table, so changing one alone makes the bottom corners differ.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data object VarTextBadgeRootRoundingBottomRight : (VarTextBadge.Size) -> Dp {
    override fun invoke(parameters: VarTextBadge.Size): Dp = when (parameters) {
        VarTextBadge.Size.dadom -> 10.dp
        VarTextBadge.Size.klemud -> 8.dp
        VarTextBadge.Size.rupo -> 14.dp
        VarTextBadge.Size.nokro -> 4.dp
        VarTextBadge.Size.huxa -> 4.dp
        VarTextBadge.Size.dobra -> 8.dp
        VarTextBadge.Size.blasor -> 0.dp
        VarTextBadge.Size.dokuta -> 3.dp
        VarTextBadge.Size.blupra -> 14.dp
        VarTextBadge.Size.muxu -> 14.dp
        VarTextBadge.Size.nuboo -> 0.dp
        VarTextBadge.Size.matra -> 0.dp
        // pogok and any unlisted Size both get 16.dp, half of their 32.dp height.
        VarTextBadge.Size.pogok -> 16.dp
        else -> 16.dp
    }
}
