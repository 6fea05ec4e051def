/*
 * Gives the card number's right offset in Dp for a grid and variant pair. Every entry equals the
 * one in CardNumberOffsetLeft, so the two side insets match.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp

import ru.valvonex.uikit.generated.components.VarBankCard.Variant
import ru.valvonex.uikit.utils.Grid

private object CardNumberOffsetRight : (Grid, VarBankCard.Variant) -> Dp {
    override operator fun invoke(grid: Grid, variant: VarBankCard.Variant): Dp {
        val result = when {
            variant == Variant.attis && grid == Grid.Narrow -> 8f
            // Dione gets 16 on Narrow and 20 on Wide. Every other case gives 8.
            variant == Variant.dione && grid == Grid.Narrow -> 16f
            variant == Variant.comus && grid == Grid.Narrow -> 8f
            variant == Variant.attis && grid == Grid.Wide -> 8f
            variant == Variant.dione && grid == Grid.Wide -> 20f
            variant == Variant.comus && grid == Grid.Wide -> 8f
            else -> 8f
        }
        return Dp(result)
    }
}
