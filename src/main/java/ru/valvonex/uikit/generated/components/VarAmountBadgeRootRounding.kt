/*
 * Returns the corner radius of the badge body by size, 4 dp or 8 dp. At each size this is 2 dp
 * more than the backing layer's top corners.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * # Закругление углов в зависимости от размера
 * * **AmountBadge/Root/Rounding**
 */
internal object VarAmountBadgeRootRounding : (VarAmountBadge.Size) -> Dp {

    override operator fun invoke(size: VarAmountBadge.Size): Dp = when(size) {
        VarAmountBadge.Size.milta -> 4.dp
        VarAmountBadge.Size.vosso -> 8.dp
        else -> 8.dp
    }
}
