package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
@Suppress("MagicNumber", "detekt:MaxLineLength", "detekt:ImportOrdering", "detekt:LongMethod")
class DsControlButton {
    
    @Immutable
    @Suppress("ClassName")
    class Style {        
        
        /**
         * Singleton style whose read-only properties are named by availability (enabled/disabled),
         * then selection, then interaction (focused, hovered, idle, touched). Each lookup
         * therefore needs all three parts.
         */
        @Immutable
        @Suppress("MagicNumber")
        object Moxxi : BaseStyle() {
            /**
             * Opacity is set per availability only. It does not vary with selection or
             * interaction.
             */
            override val disabledOpacity: Float
            /**
             * Caption and fill entries hold concrete Color values, while icon entries hold
             * SoleaColors keys. Moving a value between the two kinds changes the type, not just
             * the value.
             */
            override val disabledSelectedFocusedCaptionTextColor: Color
            override val disabledSelectedFocusedFillColor: Color
            override val disabledSelectedFocusedIconColorKey: SoleaColors
            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors
            override val disabledSelectedFocusedStatusIconOpacity: Float
            /**
             * Superscript styles are referenced by String key, so the compiler does not catch a
             * misspelled key.
             */
            override val disabledSelectedFocusedSuperscriptStyleKey: String
            override val disabledSelectedHoveredCaptionTextColor: Color
            override val disabledSelectedHoveredFillColor: Color
            override val disabledSelectedHoveredIconColorKey: SoleaColors
            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors
            override val disabledSelectedHoveredStatusIconOpacity: Float
            override val disabledSelectedHoveredSuperscriptStyleKey: String
            override val disabledSelectedIdleCaptionTextColor: Color
            override val disabledSelectedIdleFillColor: Color
            override val disabledSelectedIdleIconColorKey: SoleaColors
            override val disabledSelectedIdleStatusIconColorKey: SoleaColors
            override val disabledSelectedIdleStatusIconOpacity: Float
            override val disabledSelectedIdleSuperscriptStyleKey: String
            override val disabledSelectedTouchedCaptionTextColor: Color
            override val disabledSelectedTouchedFillColor: Color
            override val disabledSelectedTouchedIconColorKey: SoleaColors
            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors
            override val disabledSelectedTouchedStatusIconOpacity: Float
            override val disabledSelectedTouchedSuperscriptStyleKey: String
            /**
             * Disabled unselected states declare no StatusIconOpacity, unlike the disabled
             * selected states above.
             */
            override val disabledUnselectedFocusedCaptionTextColor: Color
            override val disabledUnselectedFocusedFillColor: Color
            override val disabledUnselectedFocusedIconColorKey: SoleaColors
            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors
            override val disabledUnselectedFocusedSuperscriptStyleKey: String
            override val disabledUnselectedHoveredCaptionTextColor: Color
            override val disabledUnselectedHoveredFillColor: Color
            override val disabledUnselectedHoveredIconColorKey: SoleaColors
            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors
            override val disabledUnselectedHoveredSuperscriptStyleKey: String
            override val disabledUnselectedIdleCaptionTextColor: Color
            override val disabledUnselectedIdleFillColor: Color
            override val disabledUnselectedIdleIconColorKey: SoleaColors
            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors
            override val disabledUnselectedIdleSuperscriptStyleKey: String
            override val disabledUnselectedTouchedCaptionTextColor: Color
            override val disabledUnselectedTouchedFillColor: Color
            override val disabledUnselectedTouchedIconColorKey: SoleaColors
            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors
            override val disabledUnselectedTouchedSuperscriptStyleKey: String
            override val enabledOpacity: Float
            override val enabledSelectedFocusedCaptionTextColor: Color
            /**
             * ColorBadgeOpacity is declared only for enabled selected states. No disabled state
             * has one.
             */
            override val enabledSelectedFocusedColorBadgeOpacity: Float
            override val enabledSelectedFocusedFillColor: Color
            override val enabledSelectedFocusedIconColorKey: SoleaColors
            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors
            override val enabledSelectedFocusedStatusIconOpacity: Float
            override val enabledSelectedFocusedSuperscriptStyleKey: String
            override val enabledSelectedHoveredCaptionTextColor: Color
            override val enabledSelectedHoveredColorBadgeOpacity: Float
            override val enabledSelectedHoveredFillColor: Color
            override val enabledSelectedHoveredIconColorKey: SoleaColors
            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors
            override val enabledSelectedHoveredStatusIconOpacity: Float
            override val enabledSelectedHoveredSuperscriptStyleKey: String
            override val enabledSelectedIdleCaptionTextColor: Color
            override val enabledSelectedIdleColorBadgeOpacity: Float
            override val enabledSelectedIdleFillColor: Color
            override val enabledSelectedIdleIconColorKey: SoleaColors
            override val enabledSelectedIdleStatusIconColorKey: SoleaColors
            override val enabledSelectedIdleStatusIconOpacity: Float
            override val enabledSelectedIdleSuperscriptStyleKey: String
            override val enabledSelectedTouchedCaptionTextColor: Color
            override val enabledSelectedTouchedColorBadgeOpacity: Float
            override val enabledSelectedTouchedFillColor: Color
            override val enabledSelectedTouchedIconColorKey: SoleaColors
            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors
            override val enabledSelectedTouchedStatusIconOpacity: Float
        }
        
    }
}
