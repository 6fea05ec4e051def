/*
 * Gives the footer's bottom offset from the layout grid and the card variant. It checks each
 * variant and grid pair in turn and returns the first match.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

/**
 * Grid comes first in the call, as in FooterOffsetBottom(grid, variant).
 */
internal object FooterOffsetBottom : (Grid, VarBankCard.Variant) -> Dp {
    override fun invoke(grid: Grid, variant: VarBankCard.Variant): Dp {
        return when {
            // Only dione changes with the grid: 16.dp on Narrow against 20.dp on Wide. attis stays
            // 8.dp and comus 0.dp on both grids. Any pair not listed falls to else and gets 0.dp.
            variant == VarBankCard.Variant.attis && grid == Grid.Narrow ->
                8.dp
            variant == VarBankCard.Variant.dione && grid == Grid.Narrow ->
                16.dp
            variant == VarBankCard.Variant.comus && grid == Grid.Narrow ->
                0.dp
            variant == VarBankCard.Variant.attis && grid == Grid.Wide ->
                8.dp
            variant == VarBankCard.Variant.dione && grid == Grid.Wide ->
                20.dp
            variant == VarBankCard.Variant.comus && grid == Grid.Wide ->
                0.dp
            else ->
                0.dp
        }
    }


}
