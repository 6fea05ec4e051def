/*
 * Supplies a new DsFixedSlimPosterBlock.Narrow on every invocation.
 */
package ru.valvonex.dskt.generated.group

internal object DsFixedSlimPosterBlockNarrow2 : () -> Any {
  override fun invoke(): Any {
    return DsFixedSlimPosterBlock.Narrow()
  }
}
