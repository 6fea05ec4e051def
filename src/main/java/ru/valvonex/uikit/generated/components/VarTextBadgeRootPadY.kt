/*
 * Maps each VarTextBadge.Size to the vertical padding of the badge root; invoking the object with
 * a size returns the Dp directly.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data object VarTextBadgeRootPadY : (VarTextBadge.Size) -> Dp {
    override fun invoke(parameters: VarTextBadge.Size): Dp = when (parameters) {
        VarTextBadge.Size.dadom -> 2.dp
        VarTextBadge.Size.klemud -> 2.dp
        VarTextBadge.Size.rupo -> 6.dp
        VarTextBadge.Size.nokro -> 2.dp
        VarTextBadge.Size.huxa -> 2.dp
        VarTextBadge.Size.dobra -> 4.dp
        VarTextBadge.Size.blasor -> 4.dp
        // dokuta is the only size with 1.dp, so with its 14.dp height this leaves 12.dp between
        // top and bottom padding.
        VarTextBadge.Size.dokuta -> 1.dp
        VarTextBadge.Size.blupra -> 6.dp
        VarTextBadge.Size.muxu -> 6.dp
        VarTextBadge.Size.nuboo -> 0.dp
        VarTextBadge.Size.matra -> 0.dp
        VarTextBadge.Size.pogok -> 8.dp
        else -> 8.dp
    }
}
