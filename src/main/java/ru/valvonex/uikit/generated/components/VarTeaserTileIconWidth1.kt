/*
 * Gives the icon width for a VarTeaserTile size as a Compose Dp. Laralla, avatu, ruslan, fopea, a
 * null size and any other size all get 32.dp, matching the icon height.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.dp

internal object VarTeaserTileIconWidth1 : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    // Only a Size or null gets past this cast; any other value throws ClassCastException.
    val COMPONENT_SIZE = p1 as ru.valvonex.uikit.generated.components.VarTeaserTile.Size?
    return when {
      (COMPONENT_SIZE == ru.valvonex.uikit.generated.components.VarTeaserTile.Size.laralla) -> 32.dp
      (COMPONENT_SIZE == ru.valvonex.uikit.generated.components.VarTeaserTile.Size.avatu) -> 32.dp
      (COMPONENT_SIZE == ru.valvonex.uikit.generated.components.VarTeaserTile.Size.ruslan) -> 32.dp
      (COMPONENT_SIZE == ru.valvonex.uikit.generated.components.VarTeaserTile.Size.fopea) -> 32.dp
      else -> 32.dp
    }
  }
}
