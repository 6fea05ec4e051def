/*
 * Maps a tile size to an optional root width: ruslan gets a fixed 488dp, while laralla, avatu and
 * every other size get null.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VarTeaserTileRootWidth1 : (VarTeaserTile.Size) -> Dp? {
    override fun invoke(size: VarTeaserTile.Size): Dp? = when {
        size == VarTeaserTile.Size.laralla -> null

        size == VarTeaserTile.Size.avatu -> null

        size == VarTeaserTile.Size.ruslan -> 488f.dp

        else -> null
    }
}
