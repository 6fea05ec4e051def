/*
 * Holds fixed design values for an overlay with a rounded icon block and a single icon. The root
 * and the icon block both use ibiza at 0.72 alpha, so the two share one tint. All values are
 * constants, so they can be read in any order.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Сгенерировано
 * Overlay для названия и иконки
 */
@Immutable
object VarDislikeOverlay {
    /**
     * Блок для иконки и заголовка
     */
    object iconBlock {
        /**
         * Цвет заливки
         */
        val fillColor: Color = DsColor.ibiza.color.copy(alpha = 0.72f)
        val rounding: Dp = 24.dp
    }
    /**
     * Иконка
     */
    object icon {
        val iconRef = SoleaTypedItem.show_20
        val colorset = SoleaColors.bypass
    }
    /**
     * Размеры лейаута
     */
    object ROOT {
        /**
         * Цвет заливки
         */
        val fillColor: Color = DsColor.ibiza.color.copy(alpha = 0.72f)
    }
}
