package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsShadow

/**
 * Внутренний data-класс, описывающий отрисовку одного бара.
 *
 * @param fillColor                 цвет заливки бара
 * @param rounding                  радиус закругления углов бара
 * @param thickness                 толщина бара
 * @param alignment                 выравнивание бара
 * @param shadow                    тень бара, если задана
 */
@Immutable
data class BarSpec(
    val fillColor: Color,
    val rounding: Dp,
    val thickness: Dp,
    val alignment: Alignment,
    val shadow: DsShadow? = null,
)
