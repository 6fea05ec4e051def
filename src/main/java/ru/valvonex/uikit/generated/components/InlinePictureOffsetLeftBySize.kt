/*
 * Maps each badge size to the inline picture's left offset in dp through one stateless when lookup
 * that callers invoke like a function.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Left offset of the inline picture for each badge size.
 */
internal object InlinePictureOffsetLeftBySize : (VarTextBadge.Size) -> Dp {
    /**
     * Unlike the height and vertical offset maps, this returns a non-null Dp. Every listed size
     * and else give 0dp, so no size adds a left offset to the picture.
     */
    override fun invoke(size: VarTextBadge.Size): Dp = when (size) {
        VarTextBadge.Size.dadom -> 0.dp
        VarTextBadge.Size.klemud -> 0.dp
        VarTextBadge.Size.rupo -> 0.dp
        VarTextBadge.Size.nokro -> 0.dp
        VarTextBadge.Size.huxa -> 0.dp
        VarTextBadge.Size.dobra -> 0.dp
        VarTextBadge.Size.blasor -> 0.dp
        VarTextBadge.Size.dokuta -> 0.dp
        VarTextBadge.Size.blupra -> 0.dp
        VarTextBadge.Size.muxu -> 0.dp
        VarTextBadge.Size.nuboo -> 0.dp
        VarTextBadge.Size.matra -> 0.dp
        VarTextBadge.Size.pogok -> 0.dp
        else -> 0.dp
    }
}
