/*
 * Picks the top-left corner radius of the badge's backing layer by size: 2 dp for milta, and 6 dp
 * for vosso and any other size, the same as the top-right mapping.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * # Закругление верхнего левого угла в зависимости от размера
 * * **AmountBadge/Backbox/RoundingTopLeft**
 */
internal object VarAmountBadgeBackboxRoundingTopLeft : (VarAmountBadge.Size) -> Dp {

    override operator fun invoke(size: VarAmountBadge.Size): Dp = when(size) {
        VarAmountBadge.Size.milta -> 2.dp
        VarAmountBadge.Size.vosso -> 6.dp
        else -> 6.dp
    }
}
