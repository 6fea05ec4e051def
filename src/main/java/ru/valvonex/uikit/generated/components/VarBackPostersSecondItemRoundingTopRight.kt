package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

/**
 ### Подложки под постер, вторая в порядке дальность от изображения, закругление верхнего правого угла
 * * **Back_Posters/Second_Item/RoundingTopRight**
 */
internal object VarBackPostersSecondItemRoundingTopRight : (Grid) -> Dp {

    /**
     * With no else branch, adding a Grid value fails to compile until it is mapped here.
     */
    override operator fun invoke(grid: Grid): Dp = when(grid) {
        Grid.Narrow -> 12.dp
        Grid.Wide -> 16.dp
    }
}
