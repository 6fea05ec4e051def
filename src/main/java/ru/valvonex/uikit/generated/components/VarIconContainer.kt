/*
 * Holds the sizes, colors and icon settings for a circular icon badge, split into ROOT,
 * innerCircle and icon. Style-dependent values are functions taking Style, and fixed values are
 * plain vals. A caller picks one Style and passes it to each function to get a matching set.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Параметры иконки в круглом контейнере; цвета, тень и иконка зависят от [Style].
 */
@Immutable
public object VarIconContainer {

    /**
     * Each style mapping lists all four constants and ends with an else that repeats jovan's
     * value; IconSizeKey instead returns null for jovan.
     */
    public enum class Style {
        amin,
        momo,
        ardel,
        jovan,
    }

    public object ROOT {
        public val shadow: (Style) -> DsShadow = RootShadow()
        public val width: Dp = 64.dp
        /**
         * Rounding is half the width and height equals width, so ROOT is a 64.dp circle;
         * innerCircle keeps the same ratio at 60.dp.
         */
        public val rounding: Dp = 32.dp
        public val height: Dp = width
    }

    public object innerCircle {
        public val fillColor: (Style) -> Color = { style ->
            when (style) {
                Style.amin -> DsColor.beirut.color.copy(alpha = 1f)
                Style.momo -> DsColor.madrid.color.copy(alpha = 1f)
                Style.ardel -> DsColor.hanoi.color.copy(alpha = 1f)
                Style.jovan -> DsColor.berbera.color.copy(alpha = 1f)
                else -> DsColor.berbera.color.copy(alpha = 1f)
            }
        }
        public val width: Dp = 60.dp
        public val rounding: Dp = 30.dp
        public val height: Dp = width
    }

    public object icon {
        public val colorset: (Style) -> SoleaColors = { style ->
            when (style) {
                Style.amin -> SoleaColors.rey
                Style.momo -> SoleaColors.baku
                Style.ardel -> SoleaColors.hobart
                Style.jovan -> SoleaColors.axum
                else -> SoleaColors.axum
            }
        }
        public val gravityY: String = "center"
        public val iconRef: (Style) -> SoleaTypedItem.Graphic = { style ->
            when (style) {
                // The three _32 graphics go with the styles for which IconSizeKey returns "32";
                // jovan gets NOTHING and a null size key.
                Style.amin -> SoleaTypedItem.selected_32
                Style.momo -> SoleaTypedItem.warningBlank_32
                Style.ardel -> SoleaTypedItem.close_32
                Style.jovan -> SoleaTypedItem.NOTHING
                else -> SoleaTypedItem.NOTHING
            }
        }
    }
}
