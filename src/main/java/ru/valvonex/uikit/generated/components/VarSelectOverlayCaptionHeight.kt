package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * ### height
 *
 * Высота подписи
 */
object VarSelectOverlayCaptionHeight : (VarSelectOverlay.Composition) -> Dp {
    /**
     * @param composition
     * - avatar: Отображается как аватарка
     * - poster: Отображается как постер
     * - posterMultichoice: Отображается как постер с множественным выбором
     * @return  высота подписи, dp
     */
    override fun invoke(composition: VarSelectOverlay.Composition): Dp {
        // posterMultichoice, avatar and the fallback all give 20 dp, so the caption height does
        // not vary with composition.
        return when(composition) {
            VarSelectOverlay.Composition.posterMultichoice -> 20.dp
            VarSelectOverlay.Composition.avatar -> 20.dp
            else -> 20.dp
        }
    }
}
