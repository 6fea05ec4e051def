/*
 * Gives the bottom offset of the card number in Dp for a grid and variant pair, by matching the
 * pair in a when block and wrapping the float in Dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp

import ru.valvonex.uikit.generated.components.VarBankCard.Variant
import ru.valvonex.uikit.utils.Grid

private object CardNumberOffsetBottom : (Grid, VarBankCard.Variant) -> Dp {
    override operator fun invoke(grid: Grid, variant: VarBankCard.Variant): Dp {
        val result = when {
            variant == Variant.attis && grid == Grid.Narrow -> 28f
            // Only dione differs, with 48 on Narrow and 52 on Wide. Every other listed pair and
            // the else branch give 28.
            variant == Variant.dione && grid == Grid.Narrow -> 48f
            variant == Variant.comus && grid == Grid.Narrow -> 28f
            variant == Variant.attis && grid == Grid.Wide -> 28f
            variant == Variant.dione && grid == Grid.Wide -> 52f
            variant == Variant.comus && grid == Grid.Wide -> 28f
            else -> 28f
        }
        return Dp(result)
    }
}
