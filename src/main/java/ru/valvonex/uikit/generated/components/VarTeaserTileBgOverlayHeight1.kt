/*
 * Maps a tile size to the overlay height: laralla gets 56dp, and avatu, ruslan, fopea and any
 * other size get 48dp. The explicit branches for those sizes match the fallback.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VarTeaserTileBgOverlayHeight1 : (VarTeaserTile.Size) -> Dp {
    override fun invoke(size: VarTeaserTile.Size): Dp = when {
        size == VarTeaserTile.Size.laralla -> 56f.dp

        size == VarTeaserTile.Size.avatu -> 48f.dp

        size == VarTeaserTile.Size.ruslan -> 48f.dp

        size == VarTeaserTile.Size.fopea -> 48f.dp

        else -> 48f.dp
    }
}
