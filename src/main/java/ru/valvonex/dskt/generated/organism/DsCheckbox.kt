/*
 * Holds the checkbox's fixed values: a width variant plus separate Style, Sizing and Mode objects;
 * nothing here draws. The Style lambdas take the checked flag first and the touch state second.
 * They read the open colours when called, so a style changes their results by overriding those
 * colours.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Checkbox: a box that shows a check icon while checked, with an optional label. Narrow and Wide
 * hold the box, icon, label and timing metrics; Style the colours by checked and touch state;
 * Sizing the paddings; Mode whether a label shows. The code gives no source for the values, so
 * they are plain placeholders.
 */
@Immutable
object DsCheckbox {
    val narrow: Narrow by lazy { Narrow() }
    /**
     * wide is the Wide object, which overrides nothing, so narrow and wide give equal values; this
     * object has no byWidth, so the caller picks the variant.
     */
    val wide: Narrow by lazy { Wide }

    @Immutable
    open class Narrow {
        open val focusedTransitionDuration: Int = 80
        open val idleTransitionDuration: Int = 400
        /**
         * Checking takes 80 and unchecking 400.
         */
        open val checkTransitionDurationIn: Int = 80
        open val checkTransitionDurationOut: Int = 400
        open val boxSize: Dp = 20.dp
        open val boxRounding: Dp = 4.dp
        open val boxStrokeSize: Dp = 2.dp
        open val checkedIcon: SoleaTypedItem = SoleaTypedItem.check_16
        /**
         * The icon fits the box exactly: 2 + 16 + 2 = 20, the boxSize, both across and down.
         */
        open val iconSize: Dp = 16.dp
        open val iconOffsetLeft: Dp = 2.dp
        open val iconOffsetTop: Dp = 2.dp
        open val iconOffsetRight: Dp = 2.dp
        open val iconOffsetBottom: Dp = 2.dp
        open val labelOffsetLeft: Dp = 12.dp
        open val labelPrimaryTypo: DsTypo = DsTypo.amphiris
        open val labelSecondaryTypo: DsTypo = DsTypo.marynae
    }

    @Immutable
    object Wide : Narrow()

    @Immutable
    object Style {
        @Immutable
        open class BaseStyle {
            open val idleFillColor: Color = Color.Transparent
            open val focusedFillColor: Color = Color.Transparent
            open val checkedBoxFillColor: Color = DsColor.sofia.color
            open val uncheckedBoxFillColor: Color = Color.Transparent
            open val boxStrokeColor: Color = DsColor.sofia.color
            open val labelPrimaryTextColor: Color = DsColor.sofia.color
            open val labelSecondaryTextColor: Color = DsColor.axum.color
            open val disabledGlobalOpacity: Float = 0.32f
            open val iconColorKey: SoleaColors = SoleaColors.black

            /**
             * Only Focused gets focusedFillColor; both fills are Transparent by default.
             */
            val fillColorByState: (TouchState) -> Color = { state ->
                if (state == TouchState.Focused) focusedFillColor else idleFillColor
            }
            /**
             * Ignores both arguments, so the stroke colour is the same whether checked or not.
             */
            val boxStrokeColorByState: (Boolean, TouchState) -> Color = { _, _ -> boxStrokeColor }
            /**
             * Depends only on the checked flag: true gives checkedBoxFillColor, false the
             * Transparent unchecked fill; the touch state is ignored.
             */
            val boxFillColorByState: (Boolean, TouchState) -> Color = { checked, _ ->
                if (checked) checkedBoxFillColor else uncheckedBoxFillColor
            }
            /**
             * Both label colours ignore the checked flag and the touch state.
             */
            val labelPrimaryTextColorByState: (Boolean, TouchState) -> Color = { _, _ -> labelPrimaryTextColor }
            val labelSecondaryTextColorByState: (Boolean, TouchState) -> Color = { _, _ -> labelSecondaryTextColor }
        }

        /**
         * Jimu and Inat override nothing, so both equal BaseStyle; Escoto and Metian likewise
         * equal BaseSizing.
         */
        @Immutable
        object Jimu : BaseStyle()

        @Immutable
        object Inat : BaseStyle()
    }

    @Immutable
    object Sizing {
        @Immutable
        open class BaseSizing {
            open val padTop: Dp = 0.dp
            open val padBottom: Dp = 0.dp
            open val padLeft: Dp = 0.dp
            open val padRight: Dp = 0.dp
            open val rounding: Dp = 0.dp
        }

        @Immutable
        object Escoto : BaseSizing()

        @Immutable
        object Metian : BaseSizing()
    }

    @Immutable
    object Mode {
        @Immutable
        open class BaseMode {
            open val hasLabel: Boolean = true
            open val boxShiftY: Dp = 0.dp
        }

        @Immutable
        object WithLabel : BaseMode()

        /**
         * The file's only override: hasLabel is false here, while boxShiftY stays 0.dp as in
         * WithLabel.
         */
        @Immutable
        object NoLabel : BaseMode() {
            override val hasLabel: Boolean = false
        }
    }
}
