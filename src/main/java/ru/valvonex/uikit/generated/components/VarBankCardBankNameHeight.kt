/*
 * Gives the bank name height for a grid and variant pair. dione gets 20.dp on Narrow and 24.dp on
 * Wide, and every other pair returns null.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

/**
 * This is a class, so it needs an instance before use. Both arguments are matched with == against
 * Grid and VarBankCard.Variant constants.
 */
internal class VarBankCardBankNameHeight : Function2<@ParameterName(name = "grid") Any?,
    @ParameterName(name = "variant") Any?, Any?> {
  override fun invoke(grid: Any?, variant: Any?): Any? {
    if (variant == VarBankCard.Variant.attis && grid == Grid.Narrow) {
      return null
    }
    else if (variant == VarBankCard.Variant.dione && grid == Grid.Narrow) {
      return 20.dp
    }
    else if (variant == VarBankCard.Variant.comus && grid == Grid.Narrow) {
      return null
    }
    else if (variant == VarBankCard.Variant.attis && grid == Grid.Wide) {
      return null
    }
    else if (variant == VarBankCard.Variant.dione && grid == Grid.Wide) {
      return 24.dp
    }
    else if (variant == VarBankCard.Variant.comus && grid == Grid.Wide) {
      return null
    }
    else return null
  }
}
