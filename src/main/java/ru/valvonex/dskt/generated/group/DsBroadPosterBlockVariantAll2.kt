/*
 * Maps the two DsBroadPosterBlock.Variant entries by lowercase name.
 */
package ru.valvonex.dskt.generated.group

internal object DsBroadPosterBlockVariantAll2 : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> {
    val grax = DsBroadPosterBlock.Variant.Grax
      .also {
        it.javaClass
      }

    DsBroadPosterBlock.Variant.Rigliz
      .also {
        it.javaClass
      }
    // Unlike grax, which maps to Variant.Grax itself, rigliz maps to the Narrow member of Rigliz.
    val narrow = DsBroadPosterBlock.Variant.Rigliz.Narrow

    return mapOf(
      "grax" to grax,
      "rigliz" to narrow,
    )
  }
}
