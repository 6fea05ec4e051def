/*
 * Tells whether a variant shows the bank name. Only dione yields true; attis, comus, null and any
 * other value yield false.
 */
package ru.valvonex.uikit.generated.components

internal object VarBankCardBankNameExists : Function1<@ParameterName(name = "variant") Any?, Any?> {
  public override fun invoke(variant: Any?): Any? {
    return if (variant == VarBankCard.Variant.attis) {
      false
    } else if (variant == VarBankCard.Variant.dione) {
      true
    } else false
  }
}
