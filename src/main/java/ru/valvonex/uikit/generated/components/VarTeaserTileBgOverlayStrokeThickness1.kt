/*
 * Maps a tile size to the overlay stroke thickness: laralla, avatu and ruslan get 0dp, while fopea
 * and any other size get 1dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VarTeaserTileBgOverlayStrokeThickness1 : (VarTeaserTile.Size) -> Dp {
    override fun invoke(size: VarTeaserTile.Size): Dp = when {
        size == VarTeaserTile.Size.laralla -> 0f.dp

        size == VarTeaserTile.Size.avatu -> 0f.dp

        size == VarTeaserTile.Size.ruslan -> 0f.dp

        size == VarTeaserTile.Size.fopea -> 1f.dp

        else -> 1f.dp
    }
}
