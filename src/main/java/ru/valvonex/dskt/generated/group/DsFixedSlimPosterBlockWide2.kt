/*
 * Returns the existing DsFixedSlimPosterBlock.Wide instead of constructing one.
 */
package ru.valvonex.dskt.generated.group

internal object DsFixedSlimPosterBlockWide2 : () -> Any {
  override fun invoke(): Any {
    return DsFixedSlimPosterBlock.Wide
  }
}
