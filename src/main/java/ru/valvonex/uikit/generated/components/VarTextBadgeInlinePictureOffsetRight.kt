/*
 * Maps each badge size to a right offset for an inline picture. Every listed size and the else
 * fallback give 0.dp, so the result never depends on the input.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * As a class it must be instantiated, and as a (Size) -> Dp it can be passed anywhere such a
 * function is expected.
 */
internal class VarTextBadgeInlinePictureOffsetRight : (VarTextBadge.Size) -> Dp {
    override fun invoke(size: VarTextBadge.Size): Dp = when (size) {
        VarTextBadge.Size.pogok -> 0.dp
        VarTextBadge.Size.dokuta -> 0.dp
        VarTextBadge.Size.matra -> 0.dp
        VarTextBadge.Size.blupra -> 0.dp
        VarTextBadge.Size.nuboo -> 0.dp
        VarTextBadge.Size.dadom -> 0.dp
        VarTextBadge.Size.rupo -> 0.dp
        VarTextBadge.Size.nokro -> 0.dp
        VarTextBadge.Size.huxa -> 0.dp
        VarTextBadge.Size.dobra -> 0.dp
        VarTextBadge.Size.klemud -> 0.dp
        VarTextBadge.Size.blasor -> 0.dp
        VarTextBadge.Size.muxu -> 0.dp
        else -> 0.dp
    }
}
