/*
 * Gives the footer's left offset from the layout grid and the card variant. It checks each variant
 * and grid pair in turn and returns the first match.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

/**
 * Grid comes first in the call, as in FooterOffsetLeft(grid, variant).
 */
internal object FooterOffsetLeft : (Grid, VarBankCard.Variant) -> Dp {
    override fun invoke(grid: Grid, variant: VarBankCard.Variant): Dp {
        return when {
            // For attis and dione the values match FooterOffsetBottom: 8.dp, and 16.dp on Narrow
            // against 20.dp on Wide. comus differs, with 4.dp here on both grids, as does the else
            // fallback.
            variant == VarBankCard.Variant.attis && grid == Grid.Narrow ->
                8.dp
            variant == VarBankCard.Variant.dione && grid == Grid.Narrow ->
                16.dp
            variant == VarBankCard.Variant.comus && grid == Grid.Narrow ->
                4.dp
            variant == VarBankCard.Variant.attis && grid == Grid.Wide ->
                8.dp
            variant == VarBankCard.Variant.dione && grid == Grid.Wide ->
                20.dp
            variant == VarBankCard.Variant.comus && grid == Grid.Wide ->
                4.dp
            else ->
                4.dp
        }
    }


}
