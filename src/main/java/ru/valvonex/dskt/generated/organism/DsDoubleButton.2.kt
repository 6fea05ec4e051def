package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

// Holds the nested Style holder and its BaseStyle, which keeps the colour tables for each
// touch state and enable state.

@Immutable
class DsDoubleButton {
    
    /**
     * As an object, Style has one instance shared by every caller, so Default and all are created
     * once per process.
     */
    @Immutable
    object Style {
        /**
         * Open so that style objects such as Default can extend it. Its properties are not open,
         * so a subclass inherits the values assigned in init and cannot replace them. The
         * Immutable promise to Compose holds because every member is a val that is fixed during
         * construction.
         */
        @Immutable
        open class BaseStyle {
            
            /**
             * Background of the extra button with the Focused touch state and Disabled enable state.
             */
             val disabledExtraButtonFocusedFillColor: Color
            
            /**
             * Caption of the extra button with the Focused touch state and Disabled enable state.
             */
             val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color
            
            /**
             * Border of the extra button with the Focused touch state and Disabled enable state.
             */
             val disabledExtraButtonFocusedStrokeColor: Color
            
            /**
             * Background of the extra button with the Hovered touch state and Disabled enable state.
             */
             val disabledExtraButtonHoveredFillColor: Color
            
            /**
             * Caption of the extra button with the Hovered touch state and Disabled enable state.
             */
             val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color
            
            /**
             * Border of the extra button with the Hovered touch state and Disabled enable state.
             */
             val disabledExtraButtonHoveredStrokeColor: Color
            
            /**
             * Background of the extra button with the Idle touch state and Disabled enable state.
             */
             val disabledExtraButtonIdleFillColor: Color
            
            /**
             * Caption of the extra button with the Idle touch state and Disabled enable state.
             */
             val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color
            
            /**
             * Border of the extra button with the Idle touch state and Disabled enable state.
             */
             val disabledExtraButtonIdleStrokeColor: Color
            
            /**
             * Background of the extra button with the Touched touch state and Disabled enable state.
             */
             val disabledExtraButtonTouchedFillColor: Color
            
            /**
             * Caption of the extra button with the Touched touch state and Disabled enable state.
             */
             val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color
            
            /**
             * Border of the extra button with the Touched touch state and Disabled enable state.
             */
             val disabledExtraButtonTouchedStrokeColor: Color
            
            /**
             * Separator color with the Focused touch state and Disabled enable state.
             */
             val disabledFocusedSeparatorFillColor: Color
            
            /**
             * Separator color with the Hovered touch state and Disabled enable state.
             */
             val disabledHoveredSeparatorFillColor: Color
            
            /**
             * Separator color with the Idle touch state and Disabled enable state.
             */
             val disabledIdleSeparatorFillColor: Color
            
            /**
             * Background of the main button with the Focused touch state and Disabled enable state.
             */
             val disabledMainButtonFocusedFillColor: Color
            
            /**
             * Border of the main button with the Focused touch state and Disabled enable state.
             */
             val disabledMainButtonFocusedStrokeColor: Color
            
            /**
             * Background of the main button with the Hovered touch state and Disabled enable state.
             */
             val disabledMainButtonHoveredFillColor: Color
            
            /**
             * Border of the main button with the Hovered touch state and Disabled enable state.
             */
             val disabledMainButtonHoveredStrokeColor: Color
            
            /**
             * Background of the main button with the Idle touch state and Disabled enable state.
             */
             val disabledMainButtonIdleFillColor: Color
            
            /**
             * Border of the main button with the Idle touch state and Disabled enable state.
             */
             val disabledMainButtonIdleStrokeColor: Color
            
            /**
             * Background of the main button with the Touched touch state and Disabled enable state.
             */
             val disabledMainButtonTouchedFillColor: Color
            
            /**
             * Border of the main button with the Touched touch state and Disabled enable state.
             */
             val disabledMainButtonTouchedStrokeColor: Color
            
            /**
             * Separator color with the Touched touch state and Disabled enable state.
             */
             val disabledTouchedSeparatorFillColor: Color
            
            /**
             * Background of the extra button with the Focused touch state and Enabled enable state.
             */
             val enabledExtraButtonFocusedFillColor: Color
            
            /**
             * Caption of the extra button with the Focused touch state and Enabled enable state.
             */
             val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color
            
            /**
             * Border of the extra button with the Focused touch state and Enabled enable state.
             */
             val enabledExtraButtonFocusedStrokeColor: Color
            
            /**
             * Background of the extra button with the Hovered touch state and Enabled enable state.
             */
             val enabledExtraButtonHoveredFillColor: Color
            
            /**
             * Caption of the extra button with the Hovered touch state and Enabled enable state.
             */
             val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color
            
            /**
             * Border of the extra button with the Hovered touch state and Enabled enable state.
             */
             val enabledExtraButtonHoveredStrokeColor: Color
            
            /**
             * Background of the extra button with the Idle touch state and Enabled enable state.
             */
             val enabledExtraButtonIdleFillColor: Color
            
            /**
             * Caption of the extra button with the Idle touch state and Enabled enable state.
             */
             val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color
            
            /**
             * Border of the extra button with the Idle touch state and Enabled enable state.
             */
             val enabledExtraButtonIdleStrokeColor: Color
            
            /**
             * Background of the extra button with the Touched touch state and Enabled enable state.
             */
             val enabledExtraButtonTouchedFillColor: Color
            
            /**
             * Caption of the extra button with the Touched touch state and Enabled enable state.
             */
             val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color
            
            /**
             * Border of the extra button with the Touched touch state and Enabled enable state.
             */
             val enabledExtraButtonTouchedStrokeColor: Color
            
            /**
             * Separator color with the Focused touch state and Enabled enable state.
             */
             val enabledFocusedSeparatorFillColor: Color
            
            /**
             * Separator color with the Hovered touch state and Enabled enable state.
             */
             val enabledHoveredSeparatorFillColor: Color
            
            /**
             * Separator color with the Idle touch state and Enabled enable state.
             */
             val enabledIdleSeparatorFillColor: Color
            
            /**
             * Background of the main button with the Focused touch state and Enabled enable state.
             */
             val enabledMainButtonFocusedFillColor: Color
            
            /**
             * Border of the main button with the Focused touch state and Enabled enable state.
             */
             val enabledMainButtonFocusedStrokeColor: Color
            
            /**
             * Background of the main button with the Hovered touch state and Enabled enable state.
             */
             val enabledMainButtonHoveredFillColor: Color
            
            /**
             * Border of the main button with the Hovered touch state and Enabled enable state.
             */
             val enabledMainButtonHoveredStrokeColor: Color
            
            /**
             * Background of the main button with the Idle touch state and Enabled enable state.
             */
             val enabledMainButtonIdleFillColor: Color
            
            /**
             * Border of the main button with the Idle touch state and Enabled enable state.
             */
             val enabledMainButtonIdleStrokeColor: Color
            
            /**
             * Background of the main button with the Touched touch state and Enabled enable state.
             */
             val enabledMainButtonTouchedFillColor: Color
            
            /**
             * Border of the main button with the Touched touch state and Enabled enable state.
             */
             val enabledMainButtonTouchedStrokeColor: Color
            
            /**
             * Separator color with the Touched touch state and Enabled enable state.
             */
             val enabledTouchedSeparatorFillColor: Color
            
            /**
             * Picks the extra button caption colour for a touch state and an enable state, taking
             * its arguments as (state, enabled). Each branch tests both conditions, so the
             * branches are exclusive and their order does not matter. Any state other than
             * Focused, Hovered, Idle or Touched falls to else and gets the enabled Touched colour,
             * even when enabled is false. The lambda reads the properties when it is called, not
             * when it is created, so it sees the values assigned in init below.
             */
            val extraButtonExtraButtonCaptionTextColorByState: (state: TouchState, enabled: Boolean) -> Color =
                    { state, enabled -> when {
                        !enabled && TouchState.Focused == state -> disabledExtraButtonFocusedExtraButtonCaptionTextColor
                        !enabled && TouchState.Hovered == state -> disabledExtraButtonHoveredExtraButtonCaptionTextColor
                        !enabled && TouchState.Idle == state -> disabledExtraButtonIdleExtraButtonCaptionTextColor
                        !enabled && TouchState.Touched == state -> disabledExtraButtonTouchedExtraButtonCaptionTextColor
                        enabled && TouchState.Focused == state -> enabledExtraButtonFocusedExtraButtonCaptionTextColor
                        enabled && TouchState.Hovered == state -> enabledExtraButtonHoveredExtraButtonCaptionTextColor
                        enabled && TouchState.Idle == state -> enabledExtraButtonIdleExtraButtonCaptionTextColor
                        enabled && TouchState.Touched == state -> enabledExtraButtonTouchedExtraButtonCaptionTextColor
                        else -> enabledExtraButtonTouchedExtraButtonCaptionTextColor
                    }}
            
            /**
             * Same lookup for the extra button background, also taking (state, enabled). For
             * example, extraButtonFillColorByState(TouchState.Hovered, false) returns
             * disabledExtraButtonHoveredFillColor, which init leaves as Color.Transparent.
             */
            val extraButtonFillColorByState: (state: TouchState, enabled: Boolean) -> Color =
                    { state, enabled -> when {
                        !enabled && TouchState.Focused == state -> disabledExtraButtonFocusedFillColor
                        !enabled && TouchState.Hovered == state -> disabledExtraButtonHoveredFillColor
                        !enabled && TouchState.Idle == state -> disabledExtraButtonIdleFillColor
                        !enabled && TouchState.Touched == state -> disabledExtraButtonTouchedFillColor
                        enabled && TouchState.Focused == state -> enabledExtraButtonFocusedFillColor
                        enabled && TouchState.Hovered == state -> enabledExtraButtonHoveredFillColor
                        enabled && TouchState.Idle == state -> enabledExtraButtonIdleFillColor
                        enabled && TouchState.Touched == state -> enabledExtraButtonTouchedFillColor
                        else -> enabledExtraButtonTouchedFillColor
                    }}
            
            /**
             * Same lookup for the extra button border, taking (state, enabled). An unmatched state
             * falls back to enabledExtraButtonTouchedStrokeColor.
             */
            val extraButtonStrokeColorByState: (state: TouchState, enabled: Boolean) -> Color =
                    { state, enabled -> when {
                        !enabled && TouchState.Focused == state -> disabledExtraButtonFocusedStrokeColor
                        !enabled && TouchState.Hovered == state -> disabledExtraButtonHoveredStrokeColor
                        !enabled && TouchState.Idle == state -> disabledExtraButtonIdleStrokeColor
                        !enabled && TouchState.Touched == state -> disabledExtraButtonTouchedStrokeColor
                        enabled && TouchState.Focused == state -> enabledExtraButtonFocusedStrokeColor
                        enabled && TouchState.Hovered == state -> enabledExtraButtonHoveredStrokeColor
                        enabled && TouchState.Idle == state -> enabledExtraButtonIdleStrokeColor
                        enabled && TouchState.Touched == state -> enabledExtraButtonTouchedStrokeColor
                        else -> enabledExtraButtonTouchedStrokeColor
                    }}
            
            /**
             * Takes (enabled, state), the reverse of the extra button lookups. Because the two
             * parameter types differ, swapped arguments fail to compile rather than pick a wrong
             * colour. An unmatched state gets enabledTouchedSeparatorFillColor.
             */
            val separatorFillColorByState: (enabled: Boolean, state: TouchState) -> Color =
                    { enabled, state -> when {
                        !enabled && TouchState.Focused == state -> disabledFocusedSeparatorFillColor
                        !enabled && TouchState.Hovered == state -> disabledHoveredSeparatorFillColor
                        !enabled && TouchState.Idle == state -> disabledIdleSeparatorFillColor
                        !enabled && TouchState.Touched == state -> disabledTouchedSeparatorFillColor
                        enabled && TouchState.Focused == state -> enabledFocusedSeparatorFillColor
                        enabled && TouchState.Hovered == state -> enabledHoveredSeparatorFillColor
                        enabled && TouchState.Idle == state -> enabledIdleSeparatorFillColor
                        enabled && TouchState.Touched == state -> enabledTouchedSeparatorFillColor
                        else -> enabledTouchedSeparatorFillColor
                    }}
            
            val extraButtonExtraButtonIconOpacityByState: (state: TouchState, enabled: Boolean) -> Float =
                    { state, enabled -> when {
                        !enabled && TouchState.Focused == state -> disabledExtraButtonFocusedExtraButtonIconOpacity
                        !enabled && TouchState.Hovered == state -> disabledExtraButtonHoveredExtraButtonIconOpacity
                        !enabled && TouchState.Idle == state -> disabledExtraButtonIdleExtraButtonIconOpacity
                        !enabled && TouchState.Touched == state -> disabledExtraButtonTouchedExtraButtonIconOpacity
                        enabled && TouchState.Focused == state -> enabledExtraButtonFocusedExtraButtonIconOpacity
                        enabled && TouchState.Hovered == state -> enabledExtraButtonHoveredExtraButtonIconOpacity
                        enabled && TouchState.Idle == state -> enabledExtraButtonIdleExtraButtonIconOpacity
                        enabled && TouchState.Touched == state -> enabledExtraButtonTouchedExtraButtonIconOpacity
                        else -> enabledExtraButtonTouchedExtraButtonIconOpacity
                    }}
            
            /**
             * Also takes (enabled, state). For example, mainButtonFillColorByState(true,
             * TouchState.Idle) returns enabledMainButtonIdleFillColor. An unmatched state gets
             * enabledMainButtonTouchedFillColor.
             */
            val mainButtonFillColorByState: (enabled: Boolean, state: TouchState) -> Color =
                    { enabled, state -> when {
                        !enabled && TouchState.Focused == state -> disabledMainButtonFocusedFillColor
                        !enabled && TouchState.Hovered == state -> disabledMainButtonHoveredFillColor
                        !enabled && TouchState.Idle == state -> disabledMainButtonIdleFillColor
                        !enabled && TouchState.Touched == state -> disabledMainButtonTouchedFillColor
                        enabled && TouchState.Focused == state -> enabledMainButtonFocusedFillColor
                        enabled && TouchState.Hovered == state -> enabledMainButtonHoveredFillColor
                        enabled && TouchState.Idle == state -> enabledMainButtonIdleFillColor
                        enabled && TouchState.Touched == state -> enabledMainButtonTouchedFillColor
                        else -> enabledMainButtonTouchedFillColor
                    }}
            
            /**
             * Also takes (enabled, state). An unmatched state falls back to
             * enabledMainButtonTouchedStrokeColor.
             */
            val mainButtonStrokeColorByState: (enabled: Boolean, state: TouchState) -> Color =
                    { enabled, state -> when {
                        !enabled && TouchState.Focused == state -> disabledMainButtonFocusedStrokeColor
                        !enabled && TouchState.Hovered == state -> disabledMainButtonHoveredStrokeColor
                        !enabled && TouchState.Idle == state -> disabledMainButtonIdleStrokeColor
                        !enabled && TouchState.Touched == state -> disabledMainButtonTouchedStrokeColor
                        enabled && TouchState.Focused == state -> enabledMainButtonFocusedStrokeColor
                        enabled && TouchState.Hovered == state -> enabledMainButtonHoveredStrokeColor
                        enabled && TouchState.Idle == state -> enabledMainButtonIdleStrokeColor
                        enabled && TouchState.Touched == state -> enabledMainButtonTouchedStrokeColor
                        else -> enabledMainButtonTouchedStrokeColor
                    }}
            
            /**
             * Each colour val is declared without an initializer, so this block must assign all 48
             * of them exactly once before construction ends. Every assignment copies the value
             * assigned just before it. A val cannot be read before it is definitely assigned, so
             * moving an assignment above the line it reads from fails to compile.
             */
            init {
                // Color.Transparent is the only literal in the chain, so every colour in BaseStyle
                // ends up Transparent. Changing this value changes all 48 colours. Changing any
                // later line changes that colour and every colour after it, unless the following
                // line is pointed at a different source.
                disabledExtraButtonFocusedFillColor = Color.Transparent
                disabledExtraButtonFocusedExtraButtonCaptionTextColor = disabledExtraButtonFocusedFillColor
                disabledExtraButtonFocusedStrokeColor = disabledExtraButtonFocusedExtraButtonCaptionTextColor
                disabledExtraButtonHoveredFillColor = disabledExtraButtonFocusedStrokeColor
                disabledExtraButtonHoveredExtraButtonCaptionTextColor = disabledExtraButtonHoveredFillColor
                disabledExtraButtonHoveredStrokeColor = disabledExtraButtonHoveredExtraButtonCaptionTextColor
                disabledExtraButtonIdleFillColor = disabledExtraButtonHoveredStrokeColor
                disabledExtraButtonIdleExtraButtonCaptionTextColor = disabledExtraButtonIdleFillColor
                disabledExtraButtonIdleStrokeColor = disabledExtraButtonIdleExtraButtonCaptionTextColor
                disabledExtraButtonTouchedFillColor = disabledExtraButtonIdleStrokeColor
                disabledExtraButtonTouchedExtraButtonCaptionTextColor = disabledExtraButtonTouchedFillColor
                disabledExtraButtonTouchedStrokeColor = disabledExtraButtonTouchedExtraButtonCaptionTextColor
                disabledFocusedSeparatorFillColor = disabledExtraButtonTouchedStrokeColor
                disabledHoveredSeparatorFillColor = disabledFocusedSeparatorFillColor
                disabledIdleSeparatorFillColor = disabledHoveredSeparatorFillColor
                disabledMainButtonFocusedFillColor = disabledIdleSeparatorFillColor
                disabledMainButtonFocusedStrokeColor = disabledMainButtonFocusedFillColor
                disabledMainButtonHoveredFillColor = disabledMainButtonFocusedStrokeColor
                disabledMainButtonHoveredStrokeColor = disabledMainButtonHoveredFillColor
                disabledMainButtonIdleFillColor = disabledMainButtonHoveredStrokeColor
                disabledMainButtonIdleStrokeColor = disabledMainButtonIdleFillColor
                disabledMainButtonTouchedFillColor = disabledMainButtonIdleStrokeColor
                disabledMainButtonTouchedStrokeColor = disabledMainButtonTouchedFillColor
                disabledTouchedSeparatorFillColor = disabledMainButtonTouchedStrokeColor
                // The enabled colours start from the last disabled colour, so enabled and disabled
                // colours stay equal for every state unless the chain is changed at this point.
                enabledExtraButtonFocusedFillColor = disabledTouchedSeparatorFillColor
                enabledExtraButtonFocusedExtraButtonCaptionTextColor = enabledExtraButtonFocusedFillColor
                enabledExtraButtonFocusedStrokeColor = enabledExtraButtonFocusedExtraButtonCaptionTextColor
                enabledExtraButtonHoveredFillColor = enabledExtraButtonFocusedStrokeColor
                enabledExtraButtonHoveredExtraButtonCaptionTextColor = enabledExtraButtonHoveredFillColor
                enabledExtraButtonHoveredStrokeColor = enabledExtraButtonHoveredExtraButtonCaptionTextColor
                enabledExtraButtonIdleFillColor = enabledExtraButtonHoveredStrokeColor
                enabledExtraButtonIdleExtraButtonCaptionTextColor = enabledExtraButtonIdleFillColor
                enabledExtraButtonIdleStrokeColor = enabledExtraButtonIdleExtraButtonCaptionTextColor
                enabledExtraButtonTouchedFillColor = enabledExtraButtonIdleStrokeColor
                enabledExtraButtonTouchedExtraButtonCaptionTextColor = enabledExtraButtonTouchedFillColor
                enabledExtraButtonTouchedStrokeColor = enabledExtraButtonTouchedExtraButtonCaptionTextColor
                enabledFocusedSeparatorFillColor = enabledExtraButtonTouchedStrokeColor
                enabledHoveredSeparatorFillColor = enabledFocusedSeparatorFillColor
                enabledIdleSeparatorFillColor = enabledHoveredSeparatorFillColor
                enabledMainButtonFocusedFillColor = enabledIdleSeparatorFillColor
                enabledMainButtonFocusedStrokeColor = enabledMainButtonFocusedFillColor
                enabledMainButtonHoveredFillColor = enabledMainButtonFocusedStrokeColor
                enabledMainButtonHoveredStrokeColor = enabledMainButtonHoveredFillColor
                enabledMainButtonIdleFillColor = enabledMainButtonHoveredStrokeColor
                enabledMainButtonIdleStrokeColor = enabledMainButtonIdleFillColor
                enabledMainButtonTouchedFillColor = enabledMainButtonIdleStrokeColor
                enabledMainButtonTouchedStrokeColor = enabledMainButtonTouchedFillColor
                enabledTouchedSeparatorFillColor = enabledMainButtonTouchedStrokeColor
            }
            
        }
        
        /**
         * Default adds nothing to BaseStyle, so every colour in it is Color.Transparent, and each
         * colour lookup returns Transparent for every state.
         */
        @Stable
        object Default: BaseStyle()
        
        /**
         * Computed on the first read of all and reused after that. Kotlin's lazy is synchronized
         * by default, so concurrent first reads share one result.
         */
        val all by lazy { styleAllInitializer() }
    }
}
