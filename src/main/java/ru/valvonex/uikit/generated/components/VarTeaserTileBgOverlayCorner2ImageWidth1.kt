/*
 * Gives the width of the second overlay corner image per style as a Compose Dp. Faisi, haesh and
 * selvires get null, while nindi, a null style and any other style get 144.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.dp

internal object VarTeaserTileBgOverlayCorner2ImageWidth1 : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    // Null passes this cast, but a non-Style argument throws ClassCastException before the when is
    // reached.
    val COMPONENT_STYLE = p1 as ru.valvonex.uikit.generated.components.VarTeaserTile.Style?
    return when {
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.faisi) -> null
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.haesh) -> null
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.selvires) -> null
      (COMPONENT_STYLE == ru.valvonex.uikit.generated.components.VarTeaserTile.Style.nindi) -> 144.dp
      else -> 144.dp
    }
  }
}
