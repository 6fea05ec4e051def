/*
 * Maps the single Size entry, alra, to the Narrow member of DsFixedSlimPosterBlock.Size.Alra.
 */
package ru.valvonex.dskt.generated.group

internal object DsFixedSlimPosterBlockSizeAll2 : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> {
    DsFixedSlimPosterBlock.Size.Alra
      .also {
        it.javaClass
      }
    val narrow = DsFixedSlimPosterBlock.Size.Alra.Narrow

    return mapOf("alra" to narrow)
  }
}
