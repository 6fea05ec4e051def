/*
 * Creates a new DsInput.Narrow on each call, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsInputNarrowLambda : () -> Any {
  override fun invoke(): Any = DsInput.Narrow()
}
