/*
 * Returns the side padding by size, doubling from 8 dp at milta to 16 dp at vosso; other sizes
 * take the vosso value.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * # Сайд паддинги в зависимости от размера
 * * **AmountBadge/Root/PadX**
 */
internal object VarAmountBadgeRootPadX : (VarAmountBadge.Size) -> Dp {

    override operator fun invoke(size: VarAmountBadge.Size): Dp = when(size) {
        VarAmountBadge.Size.milta -> 8.dp
        VarAmountBadge.Size.vosso -> 16.dp
        else -> 16.dp
    }
}
