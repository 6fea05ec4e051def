/*
 * Provides fixed design values for a discount block: a caption next to a filled, rounded circle
 * whose text is centered on both axes. The caption's left offset is the only value computed at
 * runtime, and it is chosen from the grid.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.utils.Grid

/**
 * Сгенерировано
 * Блок с процентом скидки и названием акции
 */
@Immutable
object VarDiscountBlock {
    /**
     * с акцией
     */
    object caption {
        val textColor: Color = DsColor.axum.color.copy(alpha = 1f)
        val gravityY = "center"
        /**
         * Narrow gives 12 dp, while Wide and any other grid give 16 dp, so only the narrow grid
         * reduces the offset.
         */
        val offsetLeft = { grid: Grid ->
            when(grid) {
                    Grid.Narrow -> 12.dp
                    Grid.Wide -> 16.dp
                    else -> 16.dp
                }
        }
        val typo = DsTypo.petraea
        }

    /**
     * Кружок с процентом скидки
     */
    object circle {
        val fillColor: Color = DsColor.york.color.copy(alpha = 1f)
        val rounding: Dp = 28.dp
    }

    object circleText {
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)
        val gravityX = "center"
        val gravityY = "center"
        val typo = DsTypo.melia
    }

    /**
     * Размеры лейаута
     */
    object ROOT {
    }
}
