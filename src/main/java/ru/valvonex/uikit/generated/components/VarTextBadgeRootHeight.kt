/*
 * Looks up the badge root height for a VarTextBadge.Size as a stateless function object, so it can
 * be passed wherever a (VarTextBadge.Size) -> Dp is expected.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data object VarTextBadgeRootHeight : (VarTextBadge.Size) -> Dp {
    override fun invoke(parameters: VarTextBadge.Size): Dp = when (parameters) {
        VarTextBadge.Size.dadom -> 20.dp
        VarTextBadge.Size.klemud -> 16.dp
        VarTextBadge.Size.rupo -> 28.dp
        VarTextBadge.Size.nokro -> 20.dp
        VarTextBadge.Size.huxa -> 16.dp
        VarTextBadge.Size.dobra -> 20.dp
        VarTextBadge.Size.blasor -> 20.dp
        // dokuta gives the smallest height, 14.dp, while rupo, blupra and muxu share 28.dp.
        VarTextBadge.Size.dokuta -> 14.dp
        VarTextBadge.Size.blupra -> 28.dp
        VarTextBadge.Size.muxu -> 28.dp
        VarTextBadge.Size.nuboo -> 16.dp
        VarTextBadge.Size.matra -> 20.dp
        // pogok and any Size not listed here both resolve to 32.dp, because else repeats pogok's
        // value.
        VarTextBadge.Size.pogok -> 32.dp
        else -> 32.dp
    }
}
