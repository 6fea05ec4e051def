/*
 * Gives the bottom-left corner radius of the badge root for each VarTextBadge.Size, returned by
 * invoking the object as a function.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data object VarTextBadgeRootRoundingBottomLeft : (VarTextBadge.Size) -> Dp {
    override fun invoke(parameters: VarTextBadge.Size): Dp = when (parameters) {
        // For dadom, the 10.dp radius is half its 20.dp height from VarTextBadgeRootHeight.
        VarTextBadge.Size.dadom -> 10.dp
        VarTextBadge.Size.klemud -> 8.dp
        VarTextBadge.Size.rupo -> 14.dp
        VarTextBadge.Size.nokro -> 4.dp
        VarTextBadge.Size.huxa -> 4.dp
        VarTextBadge.Size.dobra -> 8.dp
        // blasor squares only its bottom corners, while dobra squares only its top ones.
        VarTextBadge.Size.blasor -> 0.dp
        VarTextBadge.Size.dokuta -> 3.dp
        VarTextBadge.Size.blupra -> 14.dp
        VarTextBadge.Size.muxu -> 14.dp
        VarTextBadge.Size.nuboo -> 0.dp
        VarTextBadge.Size.matra -> 0.dp
        VarTextBadge.Size.pogok -> 16.dp
        else -> 16.dp
    }
}
