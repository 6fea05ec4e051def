/*
 * Returns null as the size key for the second overlay corner image when the style is faisi, haesh
 * or selvires, and an empty string for nindi, a null style or any other style.
 */
package ru.valvonex.uikit.generated.components

/**
 * Being a class, it has to be instantiated by callers, though it holds no fields.
 */
internal class VarTeaserTileBgOverlayCorner2ImageSizekey1 : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    val COMPONENT_STYLE = p1 as ru.valvonex.uikit.generated.components.VarTeaserTile.Style?
    return when {
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) -> null
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) -> null
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) -> null
      else -> ""
    }
  }
}
