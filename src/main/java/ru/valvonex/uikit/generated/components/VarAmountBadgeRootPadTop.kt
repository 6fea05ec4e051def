/*
 * Returns the top padding by size. Milta's 5 dp matches its bottom padding, but vosso's 20 dp
 * stands against a 4 dp bottom, so vosso's vertical padding is uneven.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * # Верхний паддинг в зависимости от размера
 * * **AmountBadge/Root/PadTop**
 */
internal object VarAmountBadgeRootPadTop : (VarAmountBadge.Size) -> Dp {

    override operator fun invoke(size: VarAmountBadge.Size): Dp = when(size) {
        VarAmountBadge.Size.milta -> 5.dp
        VarAmountBadge.Size.vosso -> 20.dp
        else -> 20.dp
    }
}
