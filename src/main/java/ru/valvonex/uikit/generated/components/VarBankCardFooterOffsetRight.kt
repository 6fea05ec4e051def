/*
 * Maps a grid and bank card variant to the card footer's right offset. The first matching pair in
 * the when chain wins.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

internal object VarBankCardFooterOffsetRight : (Grid, VarBankCard.Variant) -> Dp {
    /**
     * Example: dione gives 20.dp on Wide and 16.dp on Narrow. Any pair not listed falls to else
     * and gets 4.dp.
     */
    override fun invoke(grid: Grid, variant: VarBankCard.Variant): Dp = when {
        variant == VarBankCard.Variant.attis && grid == Grid.Narrow -> 8.dp
        variant == VarBankCard.Variant.dione && grid == Grid.Narrow -> 16.dp
        variant == VarBankCard.Variant.comus && grid == Grid.Narrow -> 4.dp

        variant == VarBankCard.Variant.attis && grid == Grid.Wide -> 8.dp
        variant == VarBankCard.Variant.dione && grid == Grid.Wide -> 20.dp
        variant == VarBankCard.Variant.comus && grid == Grid.Wide -> 4.dp
        else -> 4.dp
    }
}
