/*
 * Maps each badge size to an inline picture height typed Dp?, through one stateless when lookup
 * that callers invoke like a function.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp

/**
 * Inline picture height for each badge size; no size defines one.
 */
internal object InlinePictureHeightBySize : (VarTextBadge.Size) -> Dp? {
    /**
     * All 13 listed sizes and the else branch return null. Callers must therefore handle a missing
     * height for every size, including sizes not listed here.
     */
    override fun invoke(size: VarTextBadge.Size): Dp? = when (size) {
        VarTextBadge.Size.dadom -> null
        VarTextBadge.Size.klemud -> null
        VarTextBadge.Size.rupo -> null
        VarTextBadge.Size.nokro -> null
        VarTextBadge.Size.huxa -> null
        VarTextBadge.Size.dobra -> null
        VarTextBadge.Size.blasor -> null
        VarTextBadge.Size.dokuta -> null
        VarTextBadge.Size.blupra -> null
        VarTextBadge.Size.muxu -> null
        VarTextBadge.Size.nuboo -> null
        VarTextBadge.Size.matra -> null
        VarTextBadge.Size.pogok -> null
        else -> null
    }
}
