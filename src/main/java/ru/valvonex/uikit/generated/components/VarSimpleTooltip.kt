/*
 * Groups the simple tooltip's style lookups. ROOT holds padding, corner rounding and fill colour,
 * and text holds typography and text colour. Each lookup is a function keyed by Size or Style and
 * is backed by an internal object.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object VarSimpleTooltip {
    /**
     * Size and Style each have one constant, and every lookup gives it the same value as its else
     * branch.
     */
    public enum class Size {
        waltee,
    }

    public enum class Style {
        setris,
    }

    public object ROOT {
        public val padX: Function1<Size, Dp> = VarSimpleTooltipRootPadX

        public val padY: Function1<Size, Dp> = VarSimpleTooltipRootPadY

        public val rounding: Function1<Size, Dp> = VarSimpleTooltipRootRounding

        public val fillColor: Function1<Style, Color> = VarSimpleTooltipRootFillColor
    }

    public object text {
        public val typo: Function1<Size, DsTypo> = VarSimpleTooltipTextTypo

        public val textColor: Function1<Style, Color> = VarSimpleTooltipTextTextColor
    }
}
