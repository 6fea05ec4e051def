package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
class DsDoubleButton {
    @Immutable
    class Style {
        // The Vanzi style sets the colors and icon opacities of the double button in each state.
        @Immutable
        object Vanzi : BaseStyle() {
            /**
             * Every disabled state uses the same caption color, fill and stroke, so a disabled
             * button looks the same whether it is idle, hovered, focused or touched.
             */
            override val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            /**
             * Icon opacity is 1f in every state, enabled or disabled, so only the colors set the
             * states apart.
             */
            override val disabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1f
            /**
             * Fill and stroke are equal throughout this style, so the stroke never shows as a
             * separate outline.
             */
            override val disabledExtraButtonFocusedFillColor: Color = DsColor.varna.color
            override val disabledExtraButtonFocusedStrokeColor: Color = DsColor.varna.color
            override val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonHoveredFillColor: Color = DsColor.varna.color
            override val disabledExtraButtonHoveredStrokeColor: Color = DsColor.varna.color
            override val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonIdleExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonIdleFillColor: Color = DsColor.varna.color
            override val disabledExtraButtonIdleStrokeColor: Color = DsColor.varna.color
            override val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonTouchedFillColor: Color = DsColor.varna.color
            override val disabledExtraButtonTouchedStrokeColor: Color = DsColor.varna.color
            /**
             * The literal fits in an Int, so Color(Int) reads it as ARGB with an alpha byte of 00.
             * The separator is therefore fully transparent in every state of this style.
             */
            override val disabledFocusedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledHoveredSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledIdleSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledMainButtonFocusedFillColor: Color = DsColor.varna.color
            override val disabledMainButtonFocusedStrokeColor: Color = DsColor.varna.color
            override val disabledMainButtonHoveredFillColor: Color = DsColor.varna.color
            override val disabledMainButtonHoveredStrokeColor: Color = DsColor.varna.color
            override val disabledMainButtonIdleFillColor: Color = DsColor.varna.color
            override val disabledMainButtonIdleStrokeColor: Color = DsColor.varna.color
            override val disabledMainButtonTouchedFillColor: Color = DsColor.varna.color
            override val disabledMainButtonTouchedStrokeColor: Color = DsColor.varna.color
            override val disabledTouchedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1f
            /**
             * This literal exceeds the Int range, so Color(Long) reads it as ARGB with alpha FF,
             * which is opaque. Focused and hovered share this color on both buttons, so those two
             * states look the same.
             */
            override val enabledExtraButtonFocusedFillColor: Color = Color(0xFF2E2844)
            override val enabledExtraButtonFocusedStrokeColor: Color = Color(0xFF2E2844)
            override val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1f
            override val enabledExtraButtonHoveredFillColor: Color = Color(0xFF2E2844)
            override val enabledExtraButtonHoveredStrokeColor: Color = Color(0xFF2E2844)
            override val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonIdleExtraButtonIconOpacity: Float = 1f
            /**
             * Idle enabled uses the same color as every disabled state, so at rest the fill cannot
             * tell enabled from disabled.
             */
            override val enabledExtraButtonIdleFillColor: Color = DsColor.varna.color
            override val enabledExtraButtonIdleStrokeColor: Color = DsColor.varna.color
            override val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1f
            /**
             * Touched takes its own color, separate from focused and hovered, on both the extra
             * and main buttons.
             */
            override val enabledExtraButtonTouchedFillColor: Color = Color(0xFF0E0C14)
            override val enabledExtraButtonTouchedStrokeColor: Color = Color(0xFF0E0C14)
            override val enabledFocusedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledHoveredSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledIdleSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledMainButtonFocusedFillColor: Color = Color(0xFF2E2844)
            override val enabledMainButtonFocusedStrokeColor: Color = Color(0xFF2E2844)
            override val enabledMainButtonHoveredFillColor: Color = Color(0xFF2E2844)
            override val enabledMainButtonHoveredStrokeColor: Color = Color(0xFF2E2844)
            override val enabledMainButtonIdleFillColor: Color = DsColor.varna.color
            override val enabledMainButtonIdleStrokeColor: Color = DsColor.varna.color
            override val enabledMainButtonTouchedFillColor: Color = Color(0xFF0E0C14)
            override val enabledMainButtonTouchedStrokeColor: Color = Color(0xFF0E0C14)
            override val enabledTouchedSeparatorFillColor: Color = Color(0x1F1B2E)
        }
    }
}
