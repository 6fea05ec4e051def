/*
 * Gives the bank row height for a grid and variant pair. On Narrow, attis gets 16.dp while dione
 * and comus get 20.dp; on Wide, every variant gets 20.dp except dione, which gets 32.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

internal object VarBankCardBankRowHeight : Function2<@ParameterName(name = "grid") Any?, @ParameterName(name = "variant") Any?,
    Any?> {
  public override fun invoke(grid: Any?, variant: Any?): Any? {
    if (variant == VarBankCard.Variant.attis && grid == Grid.Narrow) {
      return 16.dp
    }
    else if (variant == VarBankCard.Variant.dione && grid == Grid.Narrow) {
      return 20.dp
    }
    else if (variant == VarBankCard.Variant.comus && grid == Grid.Narrow) {
      return 20.dp
    }
    else if (variant == VarBankCard.Variant.attis && grid == Grid.Wide) {
      return 20.dp
    }
    else if (variant == VarBankCard.Variant.dione && grid == Grid.Wide) {
      return 32.dp
    }
    else if (variant == VarBankCard.Variant.comus && grid == Grid.Wide) {
      return 20.dp
    }
    else return 20.dp
  }
}
