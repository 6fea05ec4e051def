/*
 * Maps each VarTextBadge.Size to the horizontal padding of the badge root; invoking the object
 * with a size returns the Dp directly.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data object VarTextBadgeRootPadX : (VarTextBadge.Size) -> Dp {
    override fun invoke(parameters: VarTextBadge.Size): Dp = when (parameters) {
        VarTextBadge.Size.dadom -> 8.dp
        VarTextBadge.Size.klemud -> 6.dp
        VarTextBadge.Size.rupo -> 16.dp
        VarTextBadge.Size.nokro -> 6.dp
        VarTextBadge.Size.huxa -> 4.dp
        VarTextBadge.Size.dobra -> 12.dp
        VarTextBadge.Size.blasor -> 12.dp
        VarTextBadge.Size.dokuta -> 4.dp
        VarTextBadge.Size.blupra -> 10.dp
        VarTextBadge.Size.muxu -> 10.dp
        // nuboo and matra get no horizontal padding, unlike every other listed size; pogok and
        // unlisted sizes get 12.dp.
        VarTextBadge.Size.nuboo -> 0.dp
        VarTextBadge.Size.matra -> 0.dp
        VarTextBadge.Size.pogok -> 12.dp
        else -> 12.dp
    }
}
