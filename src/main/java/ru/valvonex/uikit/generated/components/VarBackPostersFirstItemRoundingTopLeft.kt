package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

/**
 ### Подложки под постеры, первая в порядке дальность от изображения, закругление верхнего левого угла
 * * **Back_Posters/First_Item/RoundingTopLeft**
 */
internal object VarBackPostersFirstItemRoundingTopLeft : (Grid) -> Dp {

    /**
     * This when has no else, so Grid is exhaustive with Narrow and Wide: 12dp versus 16dp.
     */
    override operator fun invoke(grid: Grid): Dp = when(grid) {
        Grid.Narrow -> 12.dp
        Grid.Wide -> 16.dp
    }
}
