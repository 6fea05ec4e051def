package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * ### offsetLeft
 *
 * Положение от левого края родительского контейнера
 */
object VarSelectOverlayCaptionOffsetLeft : (VarSelectOverlay.Composition) -> Dp {
    /**
     * @param composition
     * - avatar: Отображается как аватарка
     * - poster: Отображается как постер
     * - posterMultichoice: Отображается как постер с множественным выбором
     * @return  положение от левого края родительского контейнера, dp
     */
    override fun invoke(composition: VarSelectOverlay.Composition): Dp {
        // The left offset is 8 dp for every composition. Changing one branch makes that
        // composition the only one placed differently.
        return when(composition) {
            VarSelectOverlay.Composition.posterMultichoice -> 8.dp
            VarSelectOverlay.Composition.avatar -> 8.dp
            else -> 8.dp
        }
    }
}
