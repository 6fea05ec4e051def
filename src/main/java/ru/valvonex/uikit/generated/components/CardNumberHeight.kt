/*
 * Gives the card number's height in Dp for a grid and card variant pair, by testing each variant
 * and grid combination in a when block and wrapping the chosen float in Dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp

import ru.valvonex.uikit.generated.components.VarBankCard.Variant
import ru.valvonex.uikit.utils.Grid

private class CardNumberHeight : (Grid, VarBankCard.Variant) -> Dp {
    override fun invoke(grid: Grid, variant: VarBankCard.Variant): Dp {
        val result = when {
            variant == Variant.attis && grid == Grid.Narrow -> 16f
            variant == Variant.dione && grid == Grid.Narrow -> 24f
            variant == Variant.comus && grid == Grid.Narrow -> 16f
            // Only attis changes with the grid, 16 on Narrow and 20 on Wide. The else branch
            // returns 16 for any pair not listed.
            variant == Variant.attis && grid == Grid.Wide -> 20f
            variant == Variant.dione && grid == Grid.Wide -> 24f
            variant == Variant.comus && grid == Grid.Wide -> 16f
            else -> 16f
        }
        return Dp(result)
    }
}
