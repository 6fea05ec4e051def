/*
 * Returns the badge height by size: 30 dp for milta, and 68 dp for vosso and for any other size,
 * which falls through to the else branch.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * # Высота в зависимости от размера.
 * * **AmountBadge/Root/Height**
 */
internal object VarAmountBadgeRootHeight : (VarAmountBadge.Size) -> Dp {

    override operator fun invoke(size: VarAmountBadge.Size): Dp = when(size) {
        VarAmountBadge.Size.milta -> 30.dp
        VarAmountBadge.Size.vosso -> 68.dp
        else -> 68.dp
    }
}
