/*
 * Maps a grid and a VarSelectOverlay type to the icon block height, testing each type and grid
 * pair in order and turning the chosen float into Dp. On Narrow most types get 28, and on Wide
 * most get 40. Any pair that no branch matches falls to else and gets 40.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

// Variable iconBlock.height for VarSelectOverlay
internal object VarSelectOverlayIconBlockHeight : Function2<Grid, VarSelectOverlay.Type, Dp> {
    override operator fun invoke(grid: Grid, type: VarSelectOverlay.Type): Dp {
        val result = when {
            type == VarSelectOverlay.Type.samsung && grid == Grid.Narrow -> 28.0f

            type == VarSelectOverlay.Type.select && grid == Grid.Narrow -> 28.0f

            // The avatar types ignore the grid: selectAvatarLarge is 40, Medium is 28 and Small is
            // 24 on both Narrow and Wide.
            type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Narrow -> 40.0f

            type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Narrow -> 28.0f

            type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Narrow -> 24.0f

            type == VarSelectOverlay.Type.like && grid == Grid.Narrow -> 28.0f

            type == VarSelectOverlay.Type.dislike && grid == Grid.Narrow -> 28.0f

            type == VarSelectOverlay.Type.samsung && grid == Grid.Wide -> 40.0f

            type == VarSelectOverlay.Type.select && grid == Grid.Wide -> 40.0f

            type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Wide -> 40.0f

            type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Wide -> 28.0f

            type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Wide -> 24.0f

            type == VarSelectOverlay.Type.like && grid == Grid.Wide -> 40.0f

            type == VarSelectOverlay.Type.dislike && grid == Grid.Wide -> 40.0f

            else -> 40.0f
        }

        // The float becomes Dp through the dp extension, so for example 28.0f becomes 28.dp.
        return result.dp
    }
}
