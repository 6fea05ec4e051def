/*
 * Maps each badge size to a vertical inline offset for the inline picture, typed Dp?, through one
 * stateless when lookup.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp

/**
 * Vertical inline offset of the inline picture for each badge size; no size defines one.
 */
internal object InlinePictureInlineOffsetYBySize : (VarTextBadge.Size) -> Dp? {
    /**
     * Every branch, else included, returns null, just as InlinePictureHeightBySize does. A caller
     * gets a value from neither map for any size, so both null paths must stay handled.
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
