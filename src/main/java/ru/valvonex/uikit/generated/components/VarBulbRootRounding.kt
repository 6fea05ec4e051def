/*
 * Gives the bulb corner rounding from its size. 5.dp and 4.dp are half of the 10.dp and 8.dp root
 * sides.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VarBulbRootRounding : (VarBulb.Size) -> Dp {
    override fun invoke(size: VarBulb.Size): Dp = when {
        size == VarBulb.Size.mukos -> 5.dp
        size == VarBulb.Size.niblin -> 4.dp
        else -> 4.dp
    }
}
