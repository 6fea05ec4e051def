package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
class DsDoubleButton {

    @Immutable
    class Style {

        @Immutable
        object Meres : BaseStyle() {
            /**
             * The caption is sofia in every state, enabled or disabled, so only the fill shows the
             * state.
             */
            override val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            /**
             * Opacity values run from 0 to 1. Here 1f leaves the icon fully visible, even when
             * disabled.
             */
            override val disabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1f
            /**
             * While disabled, every interaction state uses madrid for fill and stroke, so focus,
             * hover and touch give no visible change.
             */
            override val disabledExtraButtonFocusedFillColor: Color = DsColor.madrid.color
            override val disabledExtraButtonFocusedStrokeColor: Color = DsColor.madrid.color
            override val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val disabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonHoveredFillColor: Color = DsColor.madrid.color
            override val disabledExtraButtonHoveredStrokeColor: Color = DsColor.madrid.color
            override val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val disabledExtraButtonIdleExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonIdleFillColor: Color = DsColor.madrid.color
            override val disabledExtraButtonIdleStrokeColor: Color = DsColor.madrid.color
            override val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val disabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonTouchedFillColor: Color = DsColor.madrid.color
            override val disabledExtraButtonTouchedStrokeColor: Color = DsColor.madrid.color
            override val disabledFocusedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledHoveredSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledIdleSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledMainButtonFocusedFillColor: Color = DsColor.madrid.color
            override val disabledMainButtonFocusedStrokeColor: Color = DsColor.madrid.color
            override val disabledMainButtonHoveredFillColor: Color = DsColor.madrid.color
            override val disabledMainButtonHoveredStrokeColor: Color = DsColor.madrid.color
            override val disabledMainButtonIdleFillColor: Color = DsColor.madrid.color
            override val disabledMainButtonIdleStrokeColor: Color = DsColor.madrid.color
            override val disabledMainButtonTouchedFillColor: Color = DsColor.madrid.color
            override val disabledMainButtonTouchedStrokeColor: Color = DsColor.madrid.color
            override val disabledTouchedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val enabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1f
            /**
             * The Long literal is read as ARGB, so the leading FF makes the colour fully opaque.
             * Focused and hovered use the same colour, so the two states look alike.
             */
            override val enabledExtraButtonFocusedFillColor: Color = Color(0xFFF9255D)
            override val enabledExtraButtonFocusedStrokeColor: Color = Color(0xFFF9255D)
            override val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val enabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1f
            override val enabledExtraButtonHoveredFillColor: Color = Color(0xFFF9255D)
            override val enabledExtraButtonHoveredStrokeColor: Color = Color(0xFFF9255D)
            override val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val enabledExtraButtonIdleExtraButtonIconOpacity: Float = 1f
            /**
             * At idle the extra button shares madrid with the main button, so the pair reads as
             * one control until it is focused, hovered or touched.
             */
            override val enabledExtraButtonIdleFillColor: Color = DsColor.madrid.color
            override val enabledExtraButtonIdleStrokeColor: Color = DsColor.madrid.color
            override val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val enabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1f
            override val enabledExtraButtonTouchedFillColor: Color = Color(0xFFCB063A)
            override val enabledExtraButtonTouchedStrokeColor: Color = Color(0xFFCB063A)
            override val enabledFocusedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledHoveredSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledIdleSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledMainButtonFocusedFillColor: Color = Color(0xFFF9255D)
            override val enabledMainButtonFocusedStrokeColor: Color = Color(0xFFF9255D)
            override val enabledMainButtonHoveredFillColor: Color = Color(0xFFF9255D)
            override val enabledMainButtonHoveredStrokeColor: Color = Color(0xFFF9255D)
            override val enabledMainButtonIdleFillColor: Color = DsColor.madrid.color
            override val enabledMainButtonIdleStrokeColor: Color = DsColor.madrid.color
            override val enabledMainButtonTouchedFillColor: Color = Color(0xFFCB063A)
            override val enabledMainButtonTouchedStrokeColor: Color = Color(0xFFCB063A)
            override val enabledTouchedSeparatorFillColor: Color = Color(0x1F1B2E)
        }
    }
}
