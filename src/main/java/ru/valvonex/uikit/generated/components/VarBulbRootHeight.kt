/*
 * Gives the bulb root height from its size: mukos is 10.dp and niblin is 8.dp, the same values as
 * VarBulbRootWidth.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VarBulbRootHeight : (VarBulb.Size) -> Dp {
    override fun invoke(size: VarBulb.Size): Dp = when {
        size == VarBulb.Size.mukos -> 10.dp
        size == VarBulb.Size.niblin -> 8.dp
        else -> 8.dp
    }
}
