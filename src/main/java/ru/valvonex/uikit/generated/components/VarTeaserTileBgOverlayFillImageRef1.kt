/*
 * Picks the overlay fill graphic for a style: faisi gets teaserTilePattern_a and selvires
 * teaserTilePattern_b. Haesh, nindi and every other style get SoleaTypedItem.NOTHING rather than
 * null, because the return type is non-nullable.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.solea.SoleaTypedItem

internal object VarTeaserTileBgOverlayFillImageRef1 : (VarTeaserTile.Style) -> SoleaTypedItem.Graphic {
    override fun invoke(style: VarTeaserTile.Style): SoleaTypedItem.Graphic = when {
        (style == VarTeaserTile.Style.faisi) -> SoleaTypedItem.teaserTilePattern_a

        (style == VarTeaserTile.Style.haesh) -> SoleaTypedItem.NOTHING

        (style == VarTeaserTile.Style.selvires) -> SoleaTypedItem.teaserTilePattern_b

        (style == VarTeaserTile.Style.nindi) -> SoleaTypedItem.NOTHING

        else -> SoleaTypedItem.NOTHING
    }
}
