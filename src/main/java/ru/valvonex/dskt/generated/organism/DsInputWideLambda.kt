/*
 * Returns DsInput.Wide itself as Any, without calling any constructor.
 */
package ru.valvonex.dskt.generated.organism

internal object DsInputWideLambda : () -> Any {
  override fun invoke(): Any = DsInput.Wide
}
