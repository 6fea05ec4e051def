/*
 * Chooses the bank name text style for a grid and variant. dione gets DsTypo.clymenti on Narrow
 * and DsTypo.melia on Wide; attis, comus and any unmatched or null input get DsTypo.empty.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.utils.Grid

internal object VarBankCardBankNameTypo : Function2<@ParameterName(name = "grid") Any?,
    @ParameterName(name = "variant") Any?, Any?> {
  public override fun invoke(grid: Any?, variant: Any?): Any? {
    if (variant == VarBankCard.Variant.attis && grid == Grid.Narrow) {
      // DsTypo.empty is returned rather than null, so every path through this function yields a
      // DsTypo value.
      return DsTypo.empty
    }
    else if (variant == VarBankCard.Variant.dione && grid == Grid.Narrow) {
      return DsTypo.clymenti
    }
    else if (variant == VarBankCard.Variant.comus && grid == Grid.Narrow) {
      return DsTypo.empty
    }
    else if (variant == VarBankCard.Variant.attis && grid == Grid.Wide) {
      return DsTypo.empty
    }
    else if (variant == VarBankCard.Variant.dione && grid == Grid.Wide) {
      return DsTypo.melia
    }
    else if (variant == VarBankCard.Variant.comus && grid == Grid.Wide) {
      return DsTypo.empty
    }
    else return DsTypo.empty
  }
}
