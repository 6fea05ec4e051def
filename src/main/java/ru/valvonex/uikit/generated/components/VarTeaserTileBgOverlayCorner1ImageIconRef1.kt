/*
 * Picks the icon reference for the first overlay corner image of a VarTeaserTile from its style.
 * Faisi, haesh and selvires get SoleaTypedItem.Companion.NOTHING, while nindi, a null style and
 * any other style fall through to SoleaTypedItem.teaserTileTopLeftCorner_s2.
 */
package ru.valvonex.uikit.generated.components

internal object VarTeaserTileBgOverlayCorner1ImageIconRef1 : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    // Null passes this cast and lands in the else branch, but a non-null argument that is not a
    // Style throws ClassCastException.
    val COMPONENT_STYLE = p1 as ru.valvonex.uikit.generated.components.VarTeaserTile.Style?
    return when {
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) -> ru.valvonex.dskt.generated.solea.SoleaTypedItem.Companion.NOTHING
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) -> ru.valvonex.dskt.generated.solea.SoleaTypedItem.Companion.NOTHING
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) -> ru.valvonex.dskt.generated.solea.SoleaTypedItem.Companion.NOTHING
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) -> ru.valvonex.dskt.generated.solea.SoleaTypedItem.teaserTileTopLeftCorner_s2
      else -> ru.valvonex.dskt.generated.solea.SoleaTypedItem.teaserTileTopLeftCorner_s2
    }
  }
}
