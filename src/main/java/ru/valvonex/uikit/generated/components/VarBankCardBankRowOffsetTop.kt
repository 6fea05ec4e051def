/*
 * Gives the bank row top offset for a grid and variant. attis gets 8.dp on both grids, dione gets
 * 16.dp on Narrow and 20.dp on Wide, and comus gets 4.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

internal object VarBankCardBankRowOffsetTop : Function2<@ParameterName(name = "grid") Any?,
    @ParameterName(name = "variant") Any?, Any?> {
  public override fun invoke(grid: Any?, variant: Any?): Any? {
    if (variant == VarBankCard.Variant.attis && grid == Grid.Narrow) {
      return 8.dp
    }
    else if (variant == VarBankCard.Variant.dione && grid == Grid.Narrow) {
      return 16.dp
    }
    else if (variant == VarBankCard.Variant.comus && grid == Grid.Narrow) {
      return 4.dp
    }
    else if (variant == VarBankCard.Variant.attis && grid == Grid.Wide) {
      return 8.dp
    }
    else if (variant == VarBankCard.Variant.dione && grid == Grid.Wide) {
      return 20.dp
    }
    else if (variant == VarBankCard.Variant.comus && grid == Grid.Wide) {
      return 4.dp
    }
    else return 4.dp
  }
}
