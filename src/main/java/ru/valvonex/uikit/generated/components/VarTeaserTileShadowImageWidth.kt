/*
 * Maps each VarTeaserTile.Style to a shadow image width; faisi, haesh and every other style all
 * give null.
 */
package ru.valvonex.uikit.generated.components

private class VarTeaserTileShadowImageWidth : (VarTeaserTile.Style) -> Int? {
  override fun invoke(query: VarTeaserTile.Style): Int? = when (query) {
    VarTeaserTile.Style.faisi -> null
    VarTeaserTile.Style.haesh -> null
    else -> null
  }

}
