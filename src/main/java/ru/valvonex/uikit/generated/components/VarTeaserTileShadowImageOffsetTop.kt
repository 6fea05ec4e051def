/*
 * Gives the top offset of a VarTeaserTile shadow image for each style, and every branch yields
 * 0.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VarTeaserTileShadowImageOffsetTop : (VarTeaserTile.Style) -> Dp? {
  /**
   * Every branch returns 0.dp, so the result is never null even though the type allows it.
   */
  override fun invoke(query: VarTeaserTile.Style): Dp? = when (query) {
    VarTeaserTile.Style.faisi -> 0.dp
    VarTeaserTile.Style.haesh -> 0.dp
    VarTeaserTile.Style.selvires -> 0.dp
    VarTeaserTile.Style.nindi -> 0.dp
    else -> 0.dp
  }

}
