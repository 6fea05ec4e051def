/*
 * Supplies fixed design values for a content caption overlay: a transparent fill with a vertical
 * gradient backdrop, a single-line caption, a 16 by 16 icon and the root fill. Each nested object
 * is a separate singleton holding only vals, initialized on first access, so nothing is mutated
 * and values can be read in any order.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Сгенерировано
 * Overlay с информацией о текущем контенте
 */
@Immutable
object VarCurrentContentOverlay {
    /**
     * Блок для заголовка и оверлея текущего контента
     */
    object captionBlock {
        /**
         * Картинка-подложка
         */
        val fillColor: Color = DsColor.ibiza.color.copy(alpha = 0f)
        /**
         * Градиент подложки: снизу вверх, от полупрозрачного к прозрачному
         */
        val fillGradient: DsGradient = object : DsGradient() {
            // Start and end share x 0.5, so the fade runs purely vertically, from alpha 0.88 at
            // the start point to alpha 0 at the end point.
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val startColor: Color = DsColor.ibiza.color.copy(alpha = 0.88f)
            override val endColor: Color = DsColor.ibiza.color.copy(alpha = 0f)
        }
        /**
         * The block's fill color is fully transparent, so its only visible backdrop across these
         * 30 dp comes from the gradient.
         */
        val height: Dp = 30.dp
        val offsetY: Dp = 0.dp
        val padBottom: Dp = 2.dp
        val padLeft: Dp = 8.dp
        val padRight: Dp = 8.dp
    }
    /**
     * Текстовое описание
     */
    object caption {
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)
        val lineCount: Int = 1
        val offsetTop: Dp = 2.dp
        val typo = DsTypo.maira
    }
    /**
     * Иконка или картинка
     */
    object icon {
        val colorset = SoleaColors.green
        val iconRef = SoleaTypedItem.onAir_16
        val height: Dp = 16.dp
        val offsetRight: Dp = 4.dp
        val offsetTop: Dp = 0.dp
        val width: Dp = 16.dp
    }
    /**
     * Размеры лейаута
     */
    object ROOT {
        /**
         * Картинка-подложка
         */
        val fillColor: Color = DsColor.ibiza.color.copy(alpha = 0f)
    }
}
