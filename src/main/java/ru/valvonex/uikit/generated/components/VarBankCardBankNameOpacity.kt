/*
 * Maps the alter flag to bank name opacity: 0.32f for false and 1f for true. A null or non-Boolean
 * argument makes the cast throw.
 */
package ru.valvonex.uikit.generated.components

internal object VarBankCardBankNameOpacity : Function1<@ParameterName(name = "alter") Any?, Any?> {
  public override fun invoke(alter: Any?): Any? {
    return if (alter as Boolean == false) 0.32f else 1f
  }
}
