/*
 * Picks the select overlay's icon width in dp from the layout grid and the overlay type.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.utils.Grid

/**
 * A stateless object callable as a (Grid, Type) -> Dp function. Here the grid comes first, unlike
 * the ordering in the color resolver.
 */
internal object VarSelectOverlayIconWidth : (Grid, VarSelectOverlay.Type) -> Dp {

    /**
     * Only the four types without Avatar in their names change with the grid: 20.dp on Narrow and
     * 32.dp on Wide. The avatar types keep 32, 20 and 16 dp (large, medium, small) on both grids,
     * so selectAvatarSmall gives 16.dp either way. Any unmatched pair falls to 32.dp.
     */
    override fun invoke(grid: Grid, type: VarSelectOverlay.Type): Dp = when {
        //--- Variation 1 ---//
        (type == VarSelectOverlay.Type.samsung && grid == Grid.Narrow) -> 20.dp

        //--- Variation 2 ---//
        (type == VarSelectOverlay.Type.select && grid == Grid.Narrow) -> 20.dp

        //--- Variation 3 ---//
        (type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Narrow) -> 32.dp

        //--- Variation 4 ---//
        (type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Narrow) -> 20.dp

        //--- Variation 5 ---//
        (type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Narrow) -> 16.dp

        //--- Variation 6 ---//
        (type == VarSelectOverlay.Type.like && grid == Grid.Narrow) -> 20.dp

        //--- Variation 7 ---//
        (type == VarSelectOverlay.Type.dislike && grid == Grid.Narrow) -> 20.dp

        //--- Variation 8 ---//
        (type == VarSelectOverlay.Type.samsung && grid == Grid.Wide) -> 32.dp

        //--- Variation 9 ---//
        (type == VarSelectOverlay.Type.select && grid == Grid.Wide) -> 32.dp

        //--- Variation 10 ---//
        (type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Wide) -> 32.dp

        //--- Variation 11 ---//
        (type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Wide) -> 20.dp

        //--- Variation 12 ---//
        (type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Wide) -> 16.dp

        //--- Variation 13 ---//
        (type == VarSelectOverlay.Type.like && grid == Grid.Wide) -> 32.dp

        //--- Variation 14 ---//
        (type == VarSelectOverlay.Type.dislike && grid == Grid.Wide) -> 32.dp

        //--- Default Variation ---//
        else -> 32.dp
    }
}
