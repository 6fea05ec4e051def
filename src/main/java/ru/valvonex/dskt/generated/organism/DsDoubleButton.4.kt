package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public class DsDoubleButton {
    @Immutable
    public class Style {
        // Colour and opacity values of the Hovry style (colours in #AARRGGBB).
        @Immutable
        public object Hovry : BaseStyle() {
            /**
             * Literals above Int.MAX_VALUE are Long, so Compose's Color(Long) overload reads them
             * as 32-bit ARGB. Smaller ones like 16777215 use Color(Int) with the same layout.
             * Alpha is the top byte: 0xB7 = 183/255, about 0.72.
             */
            override val enabledMainButtonFocusedStrokeColor: Color = Color(3087007743)                 // #B7FFFFFF
            override val enabledMainButtonHoveredStrokeColor: Color = Color(3087007743)                 // #B7FFFFFF
            /**
             * Idle stroke alpha is 0x51 = 81/255, about 0.32. The focused, hovered and touched
             * states raise it to 0xB7.
             */
            override val enabledMainButtonIdleStrokeColor: Color = Color(1375731711)                   // #51FFFFFF
            override val enabledMainButtonTouchedStrokeColor: Color = Color(3087007743)                 // #B7FFFFFF
            /**
             * Every disabled state repeats the idle value, so a disabled button gives no focus,
             * hover or touch feedback.
             */
            override val disabledMainButtonFocusedStrokeColor: Color = Color(1375731711)                // #51FFFFFF
            override val disabledMainButtonHoveredStrokeColor: Color = Color(1375731711)                // #51FFFFFF
            override val disabledMainButtonIdleStrokeColor: Color = Color(1375731711)                   // #51FFFFFF
            override val disabledMainButtonTouchedStrokeColor: Color = Color(1375731711)                // #51FFFFFF
            /**
             * Alpha 0 makes this white fill fully transparent. Only the enabled touched state gets
             * a visible fill.
             */
            override val enabledMainButtonFocusedFillColor: Color = Color(16777215)                     // #00FFFFFF
            override val enabledMainButtonHoveredFillColor: Color = Color(16777215)                     // #00FFFFFF
            override val enabledMainButtonIdleFillColor: Color = Color(16777215)                        // #00FFFFFF
            /**
             * Touch feedback is a white overlay at alpha 0x14 = 20/255, about 0.08.
             */
            override val enabledMainButtonTouchedFillColor: Color = Color(352321535)                    // #14FFFFFF
            override val disabledMainButtonFocusedFillColor: Color = Color(16777215)                    // #00FFFFFF
            override val disabledMainButtonHoveredFillColor: Color = Color(16777215)                    // #00FFFFFF
            override val disabledMainButtonIdleFillColor: Color = Color(16777215)                       // #00FFFFFF
            override val disabledMainButtonTouchedFillColor: Color = Color(16777215)                    // #00FFFFFF

            /**
             * The extra button repeats the main button's values one for one. Change both together,
             * or the two halves will differ.
             */
            override val enabledExtraButtonFocusedStrokeColor: Color = Color(3087007743)                // #B7FFFFFF
            override val enabledExtraButtonHoveredStrokeColor: Color = Color(3087007743)                // #B7FFFFFF
            override val enabledExtraButtonIdleStrokeColor: Color = Color(1375731711)                   // #51FFFFFF
            override val enabledExtraButtonTouchedStrokeColor: Color = Color(3087007743)                // #B7FFFFFF
            override val disabledExtraButtonFocusedStrokeColor: Color = Color(1375731711)               // #51FFFFFF
            override val disabledExtraButtonHoveredStrokeColor: Color = Color(1375731711)               // #51FFFFFF
            override val disabledExtraButtonIdleStrokeColor: Color = Color(1375731711)                  // #51FFFFFF
            override val disabledExtraButtonTouchedStrokeColor: Color = Color(1375731711)               // #51FFFFFF
            override val enabledExtraButtonFocusedFillColor: Color = Color(16777215)                    // #00FFFFFF
            override val enabledExtraButtonHoveredFillColor: Color = Color(16777215)                    // #00FFFFFF
            override val enabledExtraButtonIdleFillColor: Color = Color(16777215)                       // #00FFFFFF
            override val enabledExtraButtonTouchedFillColor: Color = Color(352321535)                   // #14FFFFFF
            override val disabledExtraButtonFocusedFillColor: Color = Color(16777215)                   // #00FFFFFF
            override val disabledExtraButtonHoveredFillColor: Color = Color(16777215)                   // #00FFFFFF
            override val disabledExtraButtonIdleFillColor: Color = Color(16777215)                      // #00FFFFFF
            override val disabledExtraButtonTouchedFillColor: Color = Color(16777215)                   // #00FFFFFF

            /**
             * Separator fill matches the stroke values state by state, idle at 0x51 and active at
             * 0xB7.
             */
            override val enabledFocusedSeparatorFillColor: Color = Color(3087007743)                    // #B7FFFFFF
            override val enabledHoveredSeparatorFillColor: Color = Color(3087007743)                    // #B7FFFFFF
            override val enabledIdleSeparatorFillColor: Color = Color(1375731711)                       // #51FFFFFF
            override val enabledTouchedSeparatorFillColor: Color = Color(3087007743)                    // #B7FFFFFF
            override val disabledFocusedSeparatorFillColor: Color = Color(1375731711)                   // #51FFFFFF
            override val disabledHoveredSeparatorFillColor: Color = Color(1375731711)                   // #51FFFFFF
            override val disabledIdleSeparatorFillColor: Color = Color(1375731711)                      // #51FFFFFF
            override val disabledTouchedSeparatorFillColor: Color = Color(1375731711)                   // #51FFFFFF

            /**
             * The caption colour is the same in every state, disabled included.
             */
            override val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color = DsColor.sofia.color

            /**
             * Opacity is a fraction from 0 to 1. With 1F everywhere the icon is never dimmed, even
             * when disabled.
             */
            override val enabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1F
            override val enabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1F
            override val enabledExtraButtonIdleExtraButtonIconOpacity: Float = 1F
            override val enabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1F
            override val disabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1F
            override val disabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1F
            override val disabledExtraButtonIdleExtraButtonIconOpacity: Float = 1F
            override val disabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1F
        }
    }
}
