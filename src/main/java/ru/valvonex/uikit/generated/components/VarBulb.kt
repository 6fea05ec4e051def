package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsShadow

@Immutable
object VarBulb {

    /**
     * Параметры корневого элемента
     *
     * @property width Ширина
     * @property height Высота
     * @property rounding Скругление
     * @property fillColor цвет фона
     * @property shadow тень
     */
    object ROOT {

        /**
         * Width, height and rounding all depend on Size: mukos gives 10 × 10 dp with rounding 5
         * dp, niblin gives 8 × 8 dp with rounding 4 dp.
         */
        val width: (Size) -> Dp = VarBulbRootWidth

        val height: (Size) -> Dp = VarBulbRootHeight

        val rounding: (Size) -> Dp = VarBulbRootRounding

        val fillColor: (Style) -> Color = VarBulbRootFillColor

        /**
         * noShadow always yields DsShadow.NO_SHADOW, whatever the style.
         */
        val shadow: (ShadowMode, Style) -> DsShadow = VarBulbRootShadow
    }

    /**
     * Варианты отображения
     */
    enum class Style {
        dwafa,
        lusik,
        naba
    }

    /**
     * Варианты размеров
     */
    enum class Size {
        mukos,
        niblin
    }

    /**
     * Варианты отображения тени
     */
    enum class ShadowMode {
        withShadow,
        noShadow
    }
}
