/*
 * Returns null as the picture container height for every size, including laralla, avatu, null and
 * any other size. As a class it must be instantiated, though it keeps no fields.
 */
package ru.valvonex.uikit.generated.components

internal class VarTeaserTilePictureContainerHeight1 : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    val COMPONENT_SIZE = p1 as ru.valvonex.uikit.generated.components.VarTeaserTile.Size?
    return when {
      (COMPONENT_SIZE == ru.valvonex.uikit.generated.components.VarTeaserTile.Size.laralla) -> null
      (COMPONENT_SIZE == ru.valvonex.uikit.generated.components.VarTeaserTile.Size.avatu) -> null
      else -> null
    }
  }
}
