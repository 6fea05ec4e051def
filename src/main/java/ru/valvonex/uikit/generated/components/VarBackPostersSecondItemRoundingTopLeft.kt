package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

/**
 ### Подложки под постеры, вторая в порядке дальность от изображения, закругление верхнего левого угла
 * * **Back_Posters/Second_Item/RoundingTopLeft**
 */
internal object VarBackPostersSecondItemRoundingTopLeft : (Grid) -> Dp {

    /**
     * The second item keeps the first item's 12dp and 16dp radii despite being twice as tall.
     */
    override operator fun invoke(grid: Grid): Dp = when(grid) {
        Grid.Narrow -> 12.dp
        Grid.Wide -> 16.dp
    }
}
