/*
 * Returns the bottom padding by size. Milta's 5 dp is larger than vosso's 4 dp, making this the
 * only root padding where milta has the larger value.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * # Нижний паддинг в зависимости от размера
 * * **AmountBadge/Root/PadBottom**
 */
internal object VarAmountBadgeRootPadBottom : (VarAmountBadge.Size) -> Dp {

    override operator fun invoke(size: VarAmountBadge.Size): Dp = when(size) {
        VarAmountBadge.Size.milta -> 5.dp
        VarAmountBadge.Size.vosso -> 4.dp
        else -> 4.dp
    }
}
