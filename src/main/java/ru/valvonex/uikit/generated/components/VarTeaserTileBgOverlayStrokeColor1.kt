/*
 * Picks the overlay stroke colour: faisi, haesh and selvires get Color.Transparent, while nindi
 * and any other style get sofia. Color.copy keeps sofia's RGB and sets alpha to 0.16.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

internal object VarTeaserTileBgOverlayStrokeColor1 : (VarTeaserTile.Style) -> Color {
    override fun invoke(style: VarTeaserTile.Style): Color = when {
        (style == VarTeaserTile.Style.faisi) -> Color.Transparent

        (style == VarTeaserTile.Style.haesh) -> Color.Transparent

        (style == VarTeaserTile.Style.selvires) -> Color.Transparent

        (style == VarTeaserTile.Style.nindi) -> DsColor.sofia.color.copy(alpha = 0.16f)

        else -> DsColor.sofia.color.copy(alpha = 0.16f)
    }
}
