/*
 * Gives the top offset of the tile content per size as a Compose Dp. Laralla gets 12.dp, while
 * avatu, ruslan, fopea, a null size and any other size all get 8.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.dp

internal object VarTeaserTileContentOffsetTop1 : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    // The argument must be a VarTeaserTile.Size, not a Style; anything else that is not null
    // throws ClassCastException here.
    val COMPONENT_SIZE = p1 as ru.valvonex.uikit.generated.components.VarTeaserTile.Size?
    return when {
      (COMPONENT_SIZE == ru.valvonex.uikit.generated.components.VarTeaserTile.Size.laralla) -> 12.dp
      (COMPONENT_SIZE == ru.valvonex.uikit.generated.components.VarTeaserTile.Size.avatu) -> 8.dp
      (COMPONENT_SIZE == ru.valvonex.uikit.generated.components.VarTeaserTile.Size.ruslan) -> 8.dp
      (COMPONENT_SIZE == ru.valvonex.uikit.generated.components.VarTeaserTile.Size.fopea) -> 8.dp
      else -> 8.dp
    }
  }
}
