/*
 * Chooses the DsTypo text style for the card number from a grid and variant pair, returning the
 * first matching branch of a when block.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.generated.components.VarBankCard.Variant
import ru.valvonex.uikit.utils.Grid

private object CardNumberTypo : (Grid, VarBankCard.Variant) -> DsTypo {
    override operator fun invoke(grid: Grid, variant: VarBankCard.Variant): DsTypo {
        val result = when {
            variant == Variant.attis && grid == Grid.Narrow -> DsTypo.petraea
            variant == Variant.dione && grid == Grid.Narrow -> DsTypo.melia
            variant == Variant.comus && grid == Grid.Narrow -> DsTypo.petraea
            // Clymenti is used only for attis on Wide, while attis on Narrow uses petraea. Dione
            // uses melia on both grids. Comus and the else branch fall back to petraea.
            variant == Variant.attis && grid == Grid.Wide -> DsTypo.clymenti
            variant == Variant.dione && grid == Grid.Wide -> DsTypo.melia
            variant == Variant.comus && grid == Grid.Wide -> DsTypo.petraea
            else -> DsTypo.petraea
        }
        return result
    }
}
