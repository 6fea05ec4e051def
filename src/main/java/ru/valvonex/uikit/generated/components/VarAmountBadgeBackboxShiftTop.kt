/*
 * Gives the backing layer's vertical shift by size as a negative value: -2 dp for milta and -6 dp
 * otherwise. On Compose's downward y axis, a negative shift points upward.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * # Смещение подложки сверху вверх в зависимости от размера
 * * **AmountBadge/Backbox/ShiftTop**
 */
internal object VarAmountBadgeBackboxShiftTop : (VarAmountBadge.Size) -> Dp {

    override operator fun invoke(size: VarAmountBadge.Size): Dp = when(size) {
        VarAmountBadge.Size.milta -> (-2).dp
        VarAmountBadge.Size.vosso -> (-6).dp
        else -> (-6).dp
    }
}
