/*
 * Maps each badge size to the icon width in dp, or null, through one stateless when lookup that
 * callers invoke like a function.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Icon width for each badge size; null where the size has no icon width.
 */
internal object IconWidthBySize : (VarTextBadge.Size) -> Dp? {
    /**
     * Every branch, else included, gives the same value as IconHeightBySize, so width and height
     * are equal wherever both are set. For example, muxu yields 12dp by 12dp and an unlisted size
     * yields 16dp by 16dp.
     */
    override fun invoke(size: VarTextBadge.Size): Dp? = when (size) {
        VarTextBadge.Size.dadom -> null
        VarTextBadge.Size.klemud -> null
        VarTextBadge.Size.rupo -> null
        VarTextBadge.Size.nokro -> null
        VarTextBadge.Size.huxa -> null
        VarTextBadge.Size.dobra -> null
        VarTextBadge.Size.blasor -> null
        VarTextBadge.Size.dokuta -> 12.dp
        VarTextBadge.Size.blupra -> null
        VarTextBadge.Size.muxu -> 12.dp
        VarTextBadge.Size.nuboo -> 12.dp
        VarTextBadge.Size.matra -> 16.dp
        VarTextBadge.Size.pogok -> 16.dp
        else -> 16.dp
    }
}
