/*
 * Maps a grid and a VarSelectOverlay type to the icon block width in Dp, checking each type and
 * grid pair in order, with a final else of 40. Each pair gives the same value as the height
 * lookup, so the block stays square; for example, select on Narrow gives 28 by 28.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

// Variable iconBlock.width for VarSelectOverlay
internal object VarSelectOverlayIconBlockWidth : Function2<Grid, VarSelectOverlay.Type, Dp> {
    override operator fun invoke(grid: Grid, type: VarSelectOverlay.Type): Dp {
        val result = when {
            type == VarSelectOverlay.Type.samsung && grid == Grid.Narrow -> 28.0f

            type == VarSelectOverlay.Type.select && grid == Grid.Narrow -> 28.0f

            type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Narrow -> 40.0f

            type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Narrow -> 28.0f

            type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Narrow -> 24.0f

            type == VarSelectOverlay.Type.like && grid == Grid.Narrow -> 28.0f

            type == VarSelectOverlay.Type.dislike && grid == Grid.Narrow -> 28.0f

            // Switching to Wide raises samsung, select, like and dislike from 28 to 40, while the
            // three avatar types keep their Narrow value.
            type == VarSelectOverlay.Type.samsung && grid == Grid.Wide -> 40.0f

            type == VarSelectOverlay.Type.select && grid == Grid.Wide -> 40.0f

            type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Wide -> 40.0f

            type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Wide -> 28.0f

            type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Wide -> 24.0f

            type == VarSelectOverlay.Type.like && grid == Grid.Wide -> 40.0f

            type == VarSelectOverlay.Type.dislike && grid == Grid.Wide -> 40.0f

            else -> 40.0f
        }

        return result.dp
    }
}
