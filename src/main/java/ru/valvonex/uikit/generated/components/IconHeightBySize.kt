/*
 * Maps each badge size to the icon height in dp, or null, through one stateless when lookup that
 * callers invoke like a function.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Icon height for each badge size; null where the size has no icon height.
 */
internal object IconHeightBySize : (VarTextBadge.Size) -> Dp? {
    /**
     * The seven sizes from dadom to blasor, and also blupra, give null. dokuta, muxu and nuboo
     * give 12dp, and matra and pogok give 16dp. An unlisted size reaches else and gets 16dp, not
     * null.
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
