/*
 * Maps each VarTeaserTile.Style to a shadow image size key; faisi, haesh and every other style all
 * give null.
 */
package ru.valvonex.uikit.generated.components

private class VarTeaserTileShadowImageSizekey : (VarTeaserTile.Style) -> String? {
  override fun invoke(query: VarTeaserTile.Style): String? = when (query) {
    VarTeaserTile.Style.faisi -> null
    VarTeaserTile.Style.haesh -> null
    else -> null
  }

}
