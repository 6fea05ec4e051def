/*
 * Gives the card-system logo's height in Dp for a grid and variant pair, by matching the pair in a
 * when block and wrapping the float in Dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp

import ru.valvonex.uikit.generated.components.VarBankCard.Variant
import ru.valvonex.uikit.utils.Grid

private object CardSystemLogoHeight : (Grid, VarBankCard.Variant) -> Dp {
    override operator fun invoke(grid: Grid, variant: VarBankCard.Variant): Dp {
        val result = when {
            variant == Variant.attis && grid == Grid.Narrow -> 12f
            variant == Variant.dione && grid == Grid.Narrow -> 16f
            // Comus gives 8 on both grids and attis 12 on both. Only dione grows with the grid,
            // from 16 on Narrow to 20 on Wide.
            variant == Variant.comus && grid == Grid.Narrow -> 8f
            variant == Variant.attis && grid == Grid.Wide -> 12f
            variant == Variant.dione && grid == Grid.Wide -> 20f
            variant == Variant.comus && grid == Grid.Wide -> 8f
            else -> 8f
        }
        return Dp(result)
    }
}
