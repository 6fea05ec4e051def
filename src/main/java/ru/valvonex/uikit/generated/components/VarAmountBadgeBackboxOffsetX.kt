package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * # Смещение подложки по оси X в зависимости от размера
 * * **AmountBadge/Backbox/OffsetX**
 */
internal object VarAmountBadgeBackboxOffsetX : (VarAmountBadge.Size) -> Dp {

    /**
     * milta shifts 4dp, half of the 8dp used by vosso and any other size.
     */
    override operator fun invoke(size: VarAmountBadge.Size): Dp = when(size) {
        VarAmountBadge.Size.milta -> 4.dp
        VarAmountBadge.Size.vosso -> 8.dp
        else -> 8.dp
    }
}
