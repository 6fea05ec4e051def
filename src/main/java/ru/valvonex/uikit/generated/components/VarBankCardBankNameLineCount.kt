/*
 * Gives the bank name line limit per variant: 1 for dione, and null for attis, comus and any other
 * or null input.
 */
package ru.valvonex.uikit.generated.components

internal object VarBankCardBankNameLineCount : Function1<@ParameterName(name = "variant") Any?, Any?>
    {
  public override fun invoke(variant: Any?): Any? {
    return if (variant == VarBankCard.Variant.attis) {
      null
    } else if (variant == VarBankCard.Variant.dione) {
      1
    } else null
  }
}
