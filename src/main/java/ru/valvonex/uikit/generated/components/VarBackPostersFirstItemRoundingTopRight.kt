package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

/**
 ### Подложки под постеры, первая в порядке дальность от изображения, закругление верхнего правого угла
 * * **Back_Posters/First_Item/RoundingTopRight**
 */
internal object VarBackPostersFirstItemRoundingTopRight : (Grid) -> Dp {

    /**
     * These are the same radii as the top-left corner, so both top corners of the first item
     * match.
     */
    override operator fun invoke(grid: Grid): Dp = when(grid) {
        Grid.Narrow -> 12.dp
        Grid.Wide -> 16.dp
    }
}
