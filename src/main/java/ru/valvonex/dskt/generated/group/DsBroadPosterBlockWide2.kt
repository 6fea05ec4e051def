/*
 * Returns DsBroadPosterBlock.Wide as is, without constructing it, unlike the Narrow supplier.
 */
package ru.valvonex.dskt.generated.group

internal object DsBroadPosterBlockWide2 : () -> Any {
  override fun invoke(): Any {
    return DsBroadPosterBlock.Wide
  }
}
