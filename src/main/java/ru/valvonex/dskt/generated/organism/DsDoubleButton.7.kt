package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

// The Saty style object supplies the colour and opacity values for the disabled and enabled states.
@Immutable
public class DsDoubleButton
{
@Immutable
public class Style
{
    // Every value is a getter with no backing field, so each read evaluates it again, and the
    // DsColor entries return whatever DsColor gives at that moment. Fill and stroke are equal in
    // every state, so the border never differs from the fill.
    @Immutable
    public object Saty : BaseStyle()
    {
        /**
         * ARGB literal: alpha 0x7A is 122/255, about 0.48, on white. That is the same fraction as
         * the icon opacity, so caption and icon fade equally.
         */
        override val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color
            get() = Color(0x7AFFFFFF)
        override val disabledExtraButtonFocusedExtraButtonIconOpacity: Float
            get() = 0.48f
        override val disabledExtraButtonFocusedFillColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonFocusedStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color
            get() = Color(0x7AFFFFFF)
        override val disabledExtraButtonHoveredExtraButtonIconOpacity: Float
            get() = 0.48f
        override val disabledExtraButtonHoveredFillColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonHoveredStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color
            get() = Color(0x7AFFFFFF)
        override val disabledExtraButtonIdleExtraButtonIconOpacity: Float
            get() = 0.48f
        override val disabledExtraButtonIdleFillColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonIdleStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color
            get() = Color(0x7AFFFFFF)
        override val disabledExtraButtonTouchedExtraButtonIconOpacity: Float
            get() = 0.48f
        override val disabledExtraButtonTouchedFillColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonTouchedStrokeColor: Color
            get() = DsColor.varna.color
        /**
         * Alpha 0x28 is 40/255, about 0.16, on white. The separator keeps this value in all eight
         * enabled/disabled and state combinations, so it never changes with focus, hover or touch.
         */
        override val disabledFocusedSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val disabledHoveredSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val disabledIdleSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val disabledMainButtonFocusedFillColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonFocusedStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonHoveredFillColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonHoveredStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonIdleFillColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonIdleStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonTouchedFillColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonTouchedStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledTouchedSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color
            get() = DsColor.sofia.color
        override val enabledExtraButtonFocusedExtraButtonIconOpacity: Float
            get() = 1.0f
        override val enabledExtraButtonFocusedFillColor: Color
            get() = Color(0xFF28233B)
        override val enabledExtraButtonFocusedStrokeColor: Color
            get() = Color(0xFF28233B)
        override val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color
            get() = DsColor.sofia.color
        override val enabledExtraButtonHoveredExtraButtonIconOpacity: Float
            get() = 1.0f
        override val enabledExtraButtonHoveredFillColor: Color
            get() = Color(0xFF28233B)
        override val enabledExtraButtonHoveredStrokeColor: Color
            get() = Color(0xFF28233B)
        /**
         * When enabled and idle, the extra button keeps the disabled look: faded caption, 0.48
         * icon opacity and varna fill. Only focus, hover or touch bring it to full opacity.
         */
        override val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color
            get() = Color(0x7AFFFFFF)
        override val enabledExtraButtonIdleExtraButtonIconOpacity: Float
            get() = 0.48f
        override val enabledExtraButtonIdleFillColor: Color
            get() = DsColor.varna.color
        override val enabledExtraButtonIdleStrokeColor: Color
            get() = DsColor.varna.color
        override val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color
            get() = DsColor.sofia.color
        override val enabledExtraButtonTouchedExtraButtonIconOpacity: Float
            get() = 1.0f
        /**
         * Touched uses the darker 0xFF161321, while focused and hovered share 0xFF28233B. Both are
         * fully opaque (alpha 0xFF).
         */
        override val enabledExtraButtonTouchedFillColor: Color
            get() = Color(0xFF161321)
        override val enabledExtraButtonTouchedStrokeColor: Color
            get() = Color(0xFF161321)
        override val enabledFocusedSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val enabledHoveredSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val enabledIdleSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val enabledMainButtonFocusedFillColor: Color
            get() = Color(0xFF28233B)
        override val enabledMainButtonFocusedStrokeColor: Color
            get() = Color(0xFF28233B)
        override val enabledMainButtonHoveredFillColor: Color
            get() = Color(0xFF28233B)
        override val enabledMainButtonHoveredStrokeColor: Color
            get() = Color(0xFF28233B)
        /**
         * An enabled idle main button has the same varna fill and stroke as every disabled main
         * button state. Only focus, hover or touch change its look.
         */
        override val enabledMainButtonIdleFillColor: Color
            get() = DsColor.varna.color
        override val enabledMainButtonIdleStrokeColor: Color
            get() = DsColor.varna.color
        override val enabledMainButtonTouchedFillColor: Color
            get() = Color(0xFF161321)
        override val enabledMainButtonTouchedStrokeColor: Color
            get() = Color(0xFF161321)
        override val enabledTouchedSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
    }

}
}
