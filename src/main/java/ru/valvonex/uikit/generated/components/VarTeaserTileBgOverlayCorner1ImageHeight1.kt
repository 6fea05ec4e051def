/*
 * Maps a tile style to an optional corner image height: faisi, haesh and selvires get null, and
 * every other style, nindi included, gets 36dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VarTeaserTileBgOverlayCorner1ImageHeight1 : (VarTeaserTile.Style) -> Dp? {
    override fun invoke(style: VarTeaserTile.Style): Dp? = when {
        (style == VarTeaserTile.Style.faisi) -> null

        (style == VarTeaserTile.Style.haesh) -> null

        (style == VarTeaserTile.Style.selvires) -> null

        else -> 36f.dp
    }
}
