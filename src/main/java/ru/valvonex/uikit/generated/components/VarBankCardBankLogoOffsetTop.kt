/*
 * Maps a card variant to the bank logo's top offset. attis, dione, comus and any other or null
 * input all yield 0.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.dp

internal object VarBankCardBankLogoOffsetTop : Function1<@ParameterName(name = "variant") Any?, Any?> {
  public override fun invoke(variant: Any?): Any? {
    return if (variant == VarBankCard.Variant.attis) {
      0.dp
    } else if (variant == VarBankCard.Variant.dione) {
      0.dp
    } else if (variant == VarBankCard.Variant.comus) {
      0.dp
    } else 0.dp
  }
}
