/*
 * Maps the alter flag to logo opacity: false gives 0.32f and true gives 1f. A null or non-Boolean
 * argument makes the cast throw.
 */
package ru.valvonex.uikit.generated.components

internal object VarBankCardBankLogoOpacity : Function1<@ParameterName(name = "alter") Any?, Any?> {
  public override fun invoke(alter: Any?): Any? {
    return if (alter as Boolean == false) 0.32f else 1f
  }
}
