/*
 * Picks the top-right corner radius of the backing layer by size, value for value the same as the
 * top-left mapping, so both top corners round equally.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * # Закругление верхнего правого угла в зависимости от размера
 * * **AmountBadge/Backbox/RoundingTopRight**
 */
internal object VarAmountBadgeBackboxRoundingTopRight : (VarAmountBadge.Size) -> Dp {

    override operator fun invoke(size: VarAmountBadge.Size): Dp = when(size) {
        VarAmountBadge.Size.milta -> 2.dp
        VarAmountBadge.Size.vosso -> 6.dp
        else -> 6.dp
    }
}
