/*
 * Gives the bank name top offset for a grid and variant. Only dione on Wide gets a non-zero value;
 * every other pair, including null or unknown values, gets 0.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

internal object VarBankCardBankNameOffsetTop : Function2<@ParameterName(name = "grid") Any?,
    @ParameterName(name = "variant") Any?, Any?> {
  public override fun invoke(grid: Any?, variant: Any?): Any? {
    if (variant == VarBankCard.Variant.attis && grid == Grid.Narrow) {
      return 0.dp
    }
    else if (variant == VarBankCard.Variant.dione && grid == Grid.Narrow) {
      return 0.dp
    }
    else if (variant == VarBankCard.Variant.comus && grid == Grid.Narrow) {
      return 0.dp
    }
    else if (variant == VarBankCard.Variant.attis && grid == Grid.Wide) {
      return 0.dp
    }
    else if (variant == VarBankCard.Variant.dione && grid == Grid.Wide) {
      // This is the single non-zero case. For example, grid Wide with variant dione returns 4.dp,
      // while dione on Narrow returns 0.dp.
      return 4.dp
    }
    else if (variant == VarBankCard.Variant.comus && grid == Grid.Wide) {
      return 0.dp
    }
    else return 0.dp
  }
}
