/*
 * Gives an optional inline picture width for a badge size. Every branch, the else fallback
 * included, returns null, so no width is supplied for any size.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp

internal class VarTextBadgeInlinePictureWidth : (VarTextBadge.Size) -> Dp? {
    override fun invoke(size: VarTextBadge.Size): Dp? = when (size) {
        VarTextBadge.Size.rupo -> null
        VarTextBadge.Size.nokro -> null
        VarTextBadge.Size.huxa -> null
        VarTextBadge.Size.dobra -> null
        VarTextBadge.Size.klemud -> null
        VarTextBadge.Size.blasor -> null
        VarTextBadge.Size.dokuta -> null
        VarTextBadge.Size.blupra -> null
        VarTextBadge.Size.dadom -> null
        VarTextBadge.Size.muxu -> null
        VarTextBadge.Size.nuboo -> null
        else -> null
    }
}
