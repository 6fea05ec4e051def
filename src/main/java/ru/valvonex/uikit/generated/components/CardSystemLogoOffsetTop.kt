/*
 * Gives the card-system logo's top offset in Dp for a grid and variant pair, by matching the pair
 * in a when block and wrapping the float in Dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp

import ru.valvonex.uikit.generated.components.VarBankCard.Variant
import ru.valvonex.uikit.utils.Grid

private object CardSystemLogoOffsetTop : (Grid, VarBankCard.Variant) -> Dp {
    override operator fun invoke(grid: Grid, variant: VarBankCard.Variant): Dp {
        val result = when {
            variant == Variant.attis && grid == Grid.Narrow -> 2f
            variant == Variant.dione && grid == Grid.Narrow -> 4f
            variant == Variant.comus && grid == Grid.Narrow -> 4f
            variant == Variant.attis && grid == Grid.Wide -> 2f
            // Dione is the only variant whose offset changes with the grid, from 4 on Narrow to 2
            // on Wide. Attis stays 2 and comus stays 4.
            variant == Variant.dione && grid == Grid.Wide -> 2f
            variant == Variant.comus && grid == Grid.Wide -> 4f
            else -> 4f
        }
        return Dp(result)
    }
}
