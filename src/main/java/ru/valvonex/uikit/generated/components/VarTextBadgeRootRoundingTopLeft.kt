/*
 * Gives the top-left corner radius of the badge root per VarTextBadge.Size; it differs from the
 * bottom corner tables only by swapping dobra and blasor.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data object VarTextBadgeRootRoundingTopLeft : (VarTextBadge.Size) -> Dp {
    override fun invoke(parameters: VarTextBadge.Size): Dp = when (parameters) {
        VarTextBadge.Size.dadom -> 10.dp
        VarTextBadge.Size.klemud -> 8.dp
        VarTextBadge.Size.rupo -> 14.dp
        VarTextBadge.Size.nokro -> 4.dp
        VarTextBadge.Size.huxa -> 4.dp
        // dobra returns 0.dp here, so its top corners are square while its bottom corners keep
        // 8.dp.
        VarTextBadge.Size.dobra -> 0.dp
        VarTextBadge.Size.blasor -> 8.dp
        VarTextBadge.Size.dokuta -> 3.dp
        VarTextBadge.Size.blupra -> 14.dp
        VarTextBadge.Size.muxu -> 14.dp
        VarTextBadge.Size.nuboo -> 0.dp
        VarTextBadge.Size.matra -> 0.dp
        VarTextBadge.Size.pogok -> 16.dp
        else -> 16.dp
    }
}
