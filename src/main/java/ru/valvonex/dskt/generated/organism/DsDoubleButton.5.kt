package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
class DsDoubleButton {

    @Immutable
    class Style {

        /** Colour and opacity values of the Lemeh style for every button state. */
        @Immutable
        object Lemeh : BaseStyle() {
            override val enabledIdleSeparatorFillColor: Color
            override val enabledHoveredSeparatorFillColor: Color
            override val enabledFocusedSeparatorFillColor: Color
            override val enabledTouchedSeparatorFillColor: Color
            override val disabledIdleSeparatorFillColor: Color
            override val disabledHoveredSeparatorFillColor: Color
            override val disabledFocusedSeparatorFillColor: Color
            override val disabledTouchedSeparatorFillColor: Color
            override val enabledMainButtonIdleFillColor: Color
            override val enabledMainButtonIdleStrokeColor: Color
            override val disabledMainButtonIdleFillColor: Color
            override val disabledMainButtonIdleStrokeColor: Color
            override val enabledMainButtonHoveredFillColor: Color
            override val enabledMainButtonHoveredStrokeColor: Color
            override val disabledMainButtonHoveredFillColor: Color
            override val disabledMainButtonHoveredStrokeColor: Color
            override val enabledMainButtonFocusedFillColor: Color
            override val enabledMainButtonFocusedStrokeColor: Color
            override val disabledMainButtonFocusedFillColor: Color
            override val disabledMainButtonFocusedStrokeColor: Color
            override val enabledMainButtonTouchedFillColor: Color
            override val enabledMainButtonTouchedStrokeColor: Color
            override val disabledMainButtonTouchedFillColor: Color
            override val disabledMainButtonTouchedStrokeColor: Color
            override val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color
            /**
             * Icons get a separate Float opacity, while captions carry their alpha inside the
             * colour, so the two are set in different ways.
             */
            override val enabledExtraButtonIdleExtraButtonIconOpacity: Float
            override val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color
            override val disabledExtraButtonIdleExtraButtonIconOpacity: Float
            override val enabledExtraButtonIdleFillColor: Color
            override val enabledExtraButtonIdleStrokeColor: Color
            override val disabledExtraButtonIdleFillColor: Color
            override val disabledExtraButtonIdleStrokeColor: Color
            override val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color
            override val enabledExtraButtonHoveredExtraButtonIconOpacity: Float
            override val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color
            override val disabledExtraButtonHoveredExtraButtonIconOpacity: Float
            override val enabledExtraButtonHoveredFillColor: Color
            override val enabledExtraButtonHoveredStrokeColor: Color
            override val disabledExtraButtonHoveredFillColor: Color
            override val disabledExtraButtonHoveredStrokeColor: Color
            override val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color
            override val enabledExtraButtonFocusedExtraButtonIconOpacity: Float
            override val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color
            override val disabledExtraButtonFocusedExtraButtonIconOpacity: Float
            override val enabledExtraButtonFocusedFillColor: Color
            override val enabledExtraButtonFocusedStrokeColor: Color
            override val disabledExtraButtonFocusedFillColor: Color
            override val disabledExtraButtonFocusedStrokeColor: Color
            override val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color
            override val enabledExtraButtonTouchedExtraButtonIconOpacity: Float
            override val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color
            override val disabledExtraButtonTouchedExtraButtonIconOpacity: Float
            override val enabledExtraButtonTouchedFillColor: Color
            override val enabledExtraButtonTouchedStrokeColor: Color
            override val disabledExtraButtonTouchedFillColor: Color
            override val disabledExtraButtonTouchedStrokeColor: Color

            /**
             * None of the vals above has an initializer, so Kotlin requires this block to assign
             * each one exactly once. Dropping an assignment or repeating one fails compilation.
             * The block runs once, on first access to Lemeh, and reads the DsColor values at that
             * moment.
             */
            init {
                // ARGB order: alpha 0x28 is 40/255 ≈ 0.16, a faint white. The separator keeps this
                // one value in all eight enabled, disabled and interaction states, so it never
                // reacts to input.
                enabledIdleSeparatorFillColor = Color(0x28FFFFFF)
                enabledHoveredSeparatorFillColor = Color(0x28FFFFFF)
                enabledFocusedSeparatorFillColor = Color(0x28FFFFFF)
                enabledTouchedSeparatorFillColor = Color(0x28FFFFFF)
                disabledIdleSeparatorFillColor = Color(0x28FFFFFF)
                disabledHoveredSeparatorFillColor = Color(0x28FFFFFF)
                disabledFocusedSeparatorFillColor = Color(0x28FFFFFF)
                disabledTouchedSeparatorFillColor = Color(0x28FFFFFF)
                enabledMainButtonIdleFillColor = DsColor.zeila.color
                enabledMainButtonIdleStrokeColor = DsColor.zeila.color
                // Every disabled fill and stroke, on both the main and the extra button, is zeila
                // in every interaction state. A disabled button therefore shows no hover, focus or
                // touch feedback.
                disabledMainButtonIdleFillColor = DsColor.zeila.color
                disabledMainButtonIdleStrokeColor = DsColor.zeila.color
                // Hovered and focused share 0xFF2C2C2C, while touched uses the darker 0xFF181818,
                // so a press looks different from hover or focus.
                enabledMainButtonHoveredFillColor = Color(0xFF2C2C2C)
                enabledMainButtonHoveredStrokeColor = Color(0xFF2C2C2C)
                disabledMainButtonHoveredFillColor = DsColor.zeila.color
                disabledMainButtonHoveredStrokeColor = DsColor.zeila.color
                enabledMainButtonFocusedFillColor = Color(0xFF2C2C2C)
                enabledMainButtonFocusedStrokeColor = Color(0xFF2C2C2C)
                disabledMainButtonFocusedFillColor = DsColor.zeila.color
                disabledMainButtonFocusedStrokeColor = DsColor.zeila.color
                enabledMainButtonTouchedFillColor = Color(0xFF181818)
                enabledMainButtonTouchedStrokeColor = Color(0xFF181818)
                disabledMainButtonTouchedFillColor = DsColor.zeila.color
                disabledMainButtonTouchedStrokeColor = DsColor.zeila.color
                // Alpha byte 0x7A is 122/255 ≈ 0.48, so this dimmed caption fades to the same
                // level as the 0.48 icon opacity beside it. Change both together to keep text and
                // icon matching.
                enabledExtraButtonIdleExtraButtonCaptionTextColor = Color(0x7AFFFFFF)
                enabledExtraButtonIdleExtraButtonIconOpacity = 0.48f
                disabledExtraButtonIdleExtraButtonCaptionTextColor = Color(0x7AFFFFFF)
                disabledExtraButtonIdleExtraButtonIconOpacity = 0.48f
                enabledExtraButtonIdleFillColor = DsColor.zeila.color
                enabledExtraButtonIdleStrokeColor = DsColor.zeila.color
                disabledExtraButtonIdleFillColor = DsColor.zeila.color
                disabledExtraButtonIdleStrokeColor = DsColor.zeila.color
                enabledExtraButtonHoveredExtraButtonCaptionTextColor = DsColor.sofia.color
                enabledExtraButtonHoveredExtraButtonIconOpacity = 1.0f
                // Disabled caption and icon keep the idle values in every state. Only the enabled
                // hovered, focused and touched states raise them to sofia and full opacity.
                disabledExtraButtonHoveredExtraButtonCaptionTextColor = Color(0x7AFFFFFF)
                disabledExtraButtonHoveredExtraButtonIconOpacity = 0.48f
                enabledExtraButtonHoveredFillColor = Color(0xFF2C2C2C)
                enabledExtraButtonHoveredStrokeColor = Color(0xFF2C2C2C)
                disabledExtraButtonHoveredFillColor = DsColor.zeila.color
                disabledExtraButtonHoveredStrokeColor = DsColor.zeila.color
                enabledExtraButtonFocusedExtraButtonCaptionTextColor = DsColor.sofia.color
                enabledExtraButtonFocusedExtraButtonIconOpacity = 1.0f
                disabledExtraButtonFocusedExtraButtonCaptionTextColor = Color(0x7AFFFFFF)
                disabledExtraButtonFocusedExtraButtonIconOpacity = 0.48f
                enabledExtraButtonFocusedFillColor = Color(0xFF2C2C2C)
                enabledExtraButtonFocusedStrokeColor = Color(0xFF2C2C2C)
                disabledExtraButtonFocusedFillColor = DsColor.zeila.color
                disabledExtraButtonFocusedStrokeColor = DsColor.zeila.color
                enabledExtraButtonTouchedExtraButtonCaptionTextColor = DsColor.sofia.color
                enabledExtraButtonTouchedExtraButtonIconOpacity = 1.0f
                disabledExtraButtonTouchedExtraButtonCaptionTextColor = Color(0x7AFFFFFF)
                disabledExtraButtonTouchedExtraButtonIconOpacity = 0.48f
                enabledExtraButtonTouchedFillColor = Color(0xFF181818)
                enabledExtraButtonTouchedStrokeColor = Color(0xFF181818)
                disabledExtraButtonTouchedFillColor = DsColor.zeila.color
                disabledExtraButtonTouchedStrokeColor = DsColor.zeila.color
            }
        }
    }
}
