/*
 * Resolves the shadow image icon reference for a VarTeaserTile.Style, giving
 * SoleaTypedItem.NOTHING for every style.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.solea.SoleaTypedItem

internal object VarTeaserTileShadowImageIconRef : (VarTeaserTile.Style) -> SoleaTypedItem.UnknownGraphic? {
  override fun invoke(query: VarTeaserTile.Style): SoleaTypedItem.UnknownGraphic? = when (query) {
    // The four named styles are matched one by one, and any other style falls to else with the
    // same value.
    VarTeaserTile.Style.faisi -> SoleaTypedItem.NOTHING
    VarTeaserTile.Style.haesh -> SoleaTypedItem.NOTHING
    VarTeaserTile.Style.selvires -> SoleaTypedItem.NOTHING
    VarTeaserTile.Style.nindi -> SoleaTypedItem.NOTHING
    else -> SoleaTypedItem.NOTHING
  }

}
