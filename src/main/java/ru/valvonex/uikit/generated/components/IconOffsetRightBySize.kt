/*
 * Maps each badge size to the icon's right offset in dp through one stateless when lookup.
 * Unlisted sizes fall to else and get 6dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Right offset of the icon for each badge size.
 */
internal object IconOffsetRightBySize : (VarTextBadge.Size) -> Dp {
    /**
     * The values follow the icon size maps. Sizes whose icon height and width are null get 0dp,
     * 12dp icons (dokuta, muxu, nuboo) get 4dp, and 16dp icons (matra, pogok) get 6dp.
     */
    override fun invoke(size: VarTextBadge.Size): Dp = when (size) {
        VarTextBadge.Size.dadom -> 0.dp
        VarTextBadge.Size.klemud -> 0.dp
        VarTextBadge.Size.rupo -> 0.dp
        VarTextBadge.Size.nokro -> 0.dp
        VarTextBadge.Size.huxa -> 0.dp
        VarTextBadge.Size.dobra -> 0.dp
        VarTextBadge.Size.blasor -> 0.dp
        VarTextBadge.Size.dokuta -> 4.dp
        VarTextBadge.Size.blupra -> 0.dp
        VarTextBadge.Size.muxu -> 4.dp
        VarTextBadge.Size.nuboo -> 4.dp
        VarTextBadge.Size.matra -> 6.dp
        VarTextBadge.Size.pogok -> 6.dp
        else -> 6.dp
    }
}
