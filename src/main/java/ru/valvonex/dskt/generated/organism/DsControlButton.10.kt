package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsControlButton {

    /**
     * Style is the container for the control button's named style variants. Grimace supplies one
     * full set of state values through BaseStyle.
     */
    @Immutable
    class Style {

        /**
         * The private constructor stops instances from being created outside this class. Values
         * come only from the companion, so a different look means another BaseStyle subclass, not
         * a new instance with other arguments.
         */
        @Immutable
        class Grimace private constructor() : BaseStyle() {
            /**
             * Members are grouped first by enabled or disabled, then by selected or unselected,
             * then by one of four interaction states: focused, hovered, idle or touched. A reader
             * picks one name per combination, so adding an interaction state means adding a full
             * set of members in every group.
             */
            companion object {
                /**
                 * disabledOpacity and enabledOpacity are one value each. Unlike every other member
                 * here, they are not split by selection or interaction state.
                 */
                val disabledOpacity: Float
                val disabledSelectedFocusedCaptionTextColor: Color
                val disabledSelectedFocusedFillColor: Color
                /**
                 * Icon and status icon colours are typed as SoleaColors, while caption text and
                 * fill colours are plain Color values. Moving a member from one kind to the other
                 * means changing its type in BaseStyle as well, since an override must keep the
                 * declared type.
                 */
                val disabledSelectedFocusedIconColorKey: SoleaColors
                val disabledSelectedFocusedStatusIconColorKey: SoleaColors
                val disabledSelectedFocusedStatusIconOpacity: Float
                /**
                 * Superscript styles are plain String keys. The type gives no check that a key
                 * names an existing style.
                 */
                val disabledSelectedFocusedSuperscriptStyleKey: String
                val disabledSelectedHoveredCaptionTextColor: Color
                val disabledSelectedHoveredFillColor: Color
                val disabledSelectedHoveredIconColorKey: SoleaColors
                val disabledSelectedHoveredStatusIconColorKey: SoleaColors
                val disabledSelectedHoveredStatusIconOpacity: Float
                val disabledSelectedHoveredSuperscriptStyleKey: String
                val disabledSelectedIdleCaptionTextColor: Color
                val disabledSelectedIdleFillColor: Color
                val disabledSelectedIdleIconColorKey: SoleaColors
                val disabledSelectedIdleStatusIconColorKey: SoleaColors
                val disabledSelectedIdleStatusIconOpacity: Float
                val disabledSelectedIdleSuperscriptStyleKey: String
                val disabledSelectedTouchedCaptionTextColor: Color
                val disabledSelectedTouchedFillColor: Color
                val disabledSelectedTouchedIconColorKey: SoleaColors
                val disabledSelectedTouchedStatusIconColorKey: SoleaColors
                val disabledSelectedTouchedStatusIconOpacity: Float
                val disabledSelectedTouchedSuperscriptStyleKey: String
                /**
                 * Disabled unselected states have no status icon opacity, while disabled selected
                 * states do. Code walking these groups cannot assume both selection states expose
                 * the same members.
                 */
                val disabledUnselectedFocusedCaptionTextColor: Color
                val disabledUnselectedFocusedFillColor: Color
                val disabledUnselectedFocusedIconColorKey: SoleaColors
                val disabledUnselectedFocusedStatusIconColorKey: SoleaColors
                val disabledUnselectedFocusedSuperscriptStyleKey: String
                val disabledUnselectedHoveredCaptionTextColor: Color
                val disabledUnselectedHoveredFillColor: Color
                val disabledUnselectedHoveredIconColorKey: SoleaColors
                val disabledUnselectedHoveredStatusIconColorKey: SoleaColors
                val disabledUnselectedHoveredSuperscriptStyleKey: String
                val disabledUnselectedIdleCaptionTextColor: Color
                val disabledUnselectedIdleFillColor: Color
                val disabledUnselectedIdleIconColorKey: SoleaColors
                val disabledUnselectedIdleStatusIconColorKey: SoleaColors
                val disabledUnselectedIdleSuperscriptStyleKey: String
                val disabledUnselectedTouchedCaptionTextColor: Color
                val disabledUnselectedTouchedFillColor: Color
                val disabledUnselectedTouchedIconColorKey: SoleaColors
                val disabledUnselectedTouchedStatusIconColorKey: SoleaColors
                val disabledUnselectedTouchedSuperscriptStyleKey: String
                val enabledOpacity: Float
                val enabledSelectedFocusedCaptionTextColor: Color
                /**
                 * Colour badge opacity appears only among the enabled members. No disabled
                 * combination declares a badge opacity.
                 */
                val enabledSelectedFocusedColorBadgeOpacity: Float
                val enabledSelectedFocusedFillColor: Color
                val enabledSelectedFocusedIconColorKey: SoleaColors
                val enabledSelectedFocusedStatusIconColorKey: SoleaColors
                val enabledSelectedFocusedStatusIconOpacity: Float
                val enabledSelectedFocusedSuperscriptStyleKey: String
                val enabledSelectedHoveredCaptionTextColor: Color
                val enabledSelectedHoveredColorBadgeOpacity: Float
                val enabledSelectedHoveredFillColor: Color
                val enabledSelectedHoveredIconColorKey: SoleaColors
                val enabledSelectedHoveredStatusIconColorKey: SoleaColors
                val enabledSelectedHoveredStatusIconOpacity: Float
                val enabledSelectedHoveredSuperscriptStyleKey: String
                val enabledSelectedIdleCaptionTextColor: Color
                val enabledSelectedIdleColorBadgeOpacity: Float
                val enabledSelectedIdleFillColor: Color
                val enabledSelectedIdleIconColorKey: SoleaColors
                val enabledSelectedIdleStatusIconColorKey: SoleaColors
                val enabledSelectedIdleStatusIconOpacity: Float
                val enabledSelectedIdleSuperscriptStyleKey: String
                val enabledSelectedTouchedCaptionTextColor: Color
                val enabledSelectedTouchedColorBadgeOpacity: Float
                val enabledSelectedTouchedFillColor: Color
                val enabledSelectedTouchedIconColorKey: SoleaColors
                val enabledSelectedTouchedStatusIconColorKey: SoleaColors
                val enabledSelectedTouchedStatusIconOpacity: Float
            }

            /**
             * Each override is a getter with no backing field, so every read goes straight to the
             * companion. All instances therefore report the same values, and an instance carries
             * no state of its own.
             */
            override val disabledOpacity: Float get() = Companion.disabledOpacity
            override val disabledSelectedFocusedCaptionTextColor: Color get() = Companion.disabledSelectedFocusedCaptionTextColor
            override val disabledSelectedFocusedFillColor: Color get() = Companion.disabledSelectedFocusedFillColor
            override val disabledSelectedFocusedIconColorKey: SoleaColors get() = Companion.disabledSelectedFocusedIconColorKey
            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedFocusedStatusIconColorKey
            override val disabledSelectedFocusedStatusIconOpacity: Float get() = Companion.disabledSelectedFocusedStatusIconOpacity
            override val disabledSelectedFocusedSuperscriptStyleKey: String get() = Companion.disabledSelectedFocusedSuperscriptStyleKey
            override val disabledSelectedHoveredCaptionTextColor: Color get() = Companion.disabledSelectedHoveredCaptionTextColor
            override val disabledSelectedHoveredFillColor: Color get() = Companion.disabledSelectedHoveredFillColor
            override val disabledSelectedHoveredIconColorKey: SoleaColors get() = Companion.disabledSelectedHoveredIconColorKey
            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedHoveredStatusIconColorKey
            override val disabledSelectedHoveredStatusIconOpacity: Float get() = Companion.disabledSelectedHoveredStatusIconOpacity
            override val disabledSelectedHoveredSuperscriptStyleKey: String get() = Companion.disabledSelectedHoveredSuperscriptStyleKey
            override val disabledSelectedIdleCaptionTextColor: Color get() = Companion.disabledSelectedIdleCaptionTextColor
            override val disabledSelectedIdleFillColor: Color get() = Companion.disabledSelectedIdleFillColor
            override val disabledSelectedIdleIconColorKey: SoleaColors get() = Companion.disabledSelectedIdleIconColorKey
            override val disabledSelectedIdleStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedIdleStatusIconColorKey
            override val disabledSelectedIdleStatusIconOpacity: Float get() = Companion.disabledSelectedIdleStatusIconOpacity
            override val disabledSelectedIdleSuperscriptStyleKey: String get() = Companion.disabledSelectedIdleSuperscriptStyleKey
            override val disabledSelectedTouchedCaptionTextColor: Color get() = Companion.disabledSelectedTouchedCaptionTextColor
            override val disabledSelectedTouchedFillColor: Color get() = Companion.disabledSelectedTouchedFillColor
            override val disabledSelectedTouchedIconColorKey: SoleaColors get() = Companion.disabledSelectedTouchedIconColorKey
            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedTouchedStatusIconColorKey
            override val disabledSelectedTouchedStatusIconOpacity: Float get() = Companion.disabledSelectedTouchedStatusIconOpacity
            override val disabledSelectedTouchedSuperscriptStyleKey: String get() = Companion.disabledSelectedTouchedSuperscriptStyleKey
            override val disabledUnselectedFocusedCaptionTextColor: Color get() = Companion.disabledUnselectedFocusedCaptionTextColor
            override val disabledUnselectedFocusedFillColor: Color get() = Companion.disabledUnselectedFocusedFillColor
            override val disabledUnselectedFocusedIconColorKey: SoleaColors get() = Companion.disabledUnselectedFocusedIconColorKey
            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedFocusedStatusIconColorKey
            override val disabledUnselectedFocusedSuperscriptStyleKey: String get() = Companion.disabledUnselectedFocusedSuperscriptStyleKey
            override val disabledUnselectedHoveredCaptionTextColor: Color get() = Companion.disabledUnselectedHoveredCaptionTextColor
            override val disabledUnselectedHoveredFillColor: Color get() = Companion.disabledUnselectedHoveredFillColor
            override val disabledUnselectedHoveredIconColorKey: SoleaColors get() = Companion.disabledUnselectedHoveredIconColorKey
            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedHoveredStatusIconColorKey
            override val disabledUnselectedHoveredSuperscriptStyleKey: String get() = Companion.disabledUnselectedHoveredSuperscriptStyleKey
            override val disabledUnselectedIdleCaptionTextColor: Color get() = Companion.disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedIdleFillColor: Color get() = Companion.disabledUnselectedIdleFillColor
            override val disabledUnselectedIdleIconColorKey: SoleaColors get() = Companion.disabledUnselectedIdleIconColorKey
            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedIdleStatusIconColorKey
            override val disabledUnselectedIdleSuperscriptStyleKey: String get() = Companion.disabledUnselectedIdleSuperscriptStyleKey
            override val disabledUnselectedTouchedCaptionTextColor: Color get() = Companion.disabledUnselectedTouchedCaptionTextColor
            override val disabledUnselectedTouchedFillColor: Color get() = Companion.disabledUnselectedTouchedFillColor
            override val disabledUnselectedTouchedIconColorKey: SoleaColors get() = Companion.disabledUnselectedTouchedIconColorKey
            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedTouchedStatusIconColorKey
            override val disabledUnselectedTouchedSuperscriptStyleKey: String get() = Companion.disabledUnselectedTouchedSuperscriptStyleKey
            /**
             * Each override must keep the exact name and type declared in BaseStyle. Renaming only
             * the companion member leaves the matching getter without a target, and the class no
             * longer builds.
             */
            override val enabledOpacity: Float get() = Companion.enabledOpacity
            override val enabledSelectedFocusedCaptionTextColor: Color get() = Companion.enabledSelectedFocusedCaptionTextColor
            override val enabledSelectedFocusedColorBadgeOpacity: Float get() = Companion.enabledSelectedFocusedColorBadgeOpacity
            override val enabledSelectedFocusedFillColor: Color get() = Companion.enabledSelectedFocusedFillColor
            override val enabledSelectedFocusedIconColorKey: SoleaColors get() = Companion.enabledSelectedFocusedIconColorKey
            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedFocusedStatusIconColorKey
            override val enabledSelectedFocusedStatusIconOpacity: Float get() = Companion.enabledSelectedFocusedStatusIconOpacity
            override val enabledSelectedFocusedSuperscriptStyleKey: String get() = Companion.enabledSelectedFocusedSuperscriptStyleKey
            override val enabledSelectedHoveredCaptionTextColor: Color get() = Companion.enabledSelectedHoveredCaptionTextColor
            override val enabledSelectedHoveredColorBadgeOpacity: Float get() = Companion.enabledSelectedHoveredColorBadgeOpacity
            override val enabledSelectedHoveredFillColor: Color get() = Companion.enabledSelectedHoveredFillColor
            override val enabledSelectedHoveredIconColorKey: SoleaColors get() = Companion.enabledSelectedHoveredIconColorKey
            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedHoveredStatusIconColorKey
            override val enabledSelectedHoveredStatusIconOpacity: Float get() = Companion.enabledSelectedHoveredStatusIconOpacity
            override val enabledSelectedHoveredSuperscriptStyleKey: String get() = Companion.enabledSelectedHoveredSuperscriptStyleKey
            override val enabledSelectedIdleCaptionTextColor: Color get() = Companion.enabledSelectedIdleCaptionTextColor
            override val enabledSelectedIdleColorBadgeOpacity: Float get() = Companion.enabledSelectedIdleColorBadgeOpacity
            override val enabledSelectedIdleFillColor: Color get() = Companion.enabledSelectedIdleFillColor
            override val enabledSelectedIdleIconColorKey: SoleaColors get() = Companion.enabledSelectedIdleIconColorKey
            override val enabledSelectedIdleStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedIdleStatusIconColorKey
            override val enabledSelectedIdleStatusIconOpacity: Float get() = Companion.enabledSelectedIdleStatusIconOpacity
            override val enabledSelectedIdleSuperscriptStyleKey: String get() = Companion.enabledSelectedIdleSuperscriptStyleKey
            override val enabledSelectedTouchedCaptionTextColor: Color get() = Companion.enabledSelectedTouchedCaptionTextColor
            override val enabledSelectedTouchedColorBadgeOpacity: Float get() = Companion.enabledSelectedTouchedColorBadgeOpacity
            override val enabledSelectedTouchedFillColor: Color get() = Companion.enabledSelectedTouchedFillColor
            override val enabledSelectedTouchedIconColorKey: SoleaColors get() = Companion.enabledSelectedTouchedIconColorKey
            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedTouchedStatusIconColorKey
            override val enabledSelectedTouchedStatusIconOpacity: Float get() = Companion.enabledSelectedTouchedStatusIconOpacity
            override val enabledSelectedTouchedSuperscriptStyleKey: String get() = Companion.enabledSelectedTouchedSuperscriptStyleKey
            override val enabledUnselectedFocusedCaptionTextColor: Color get() = Companion.enabledUnselectedFocusedCaptionTextColor
            override val enabledUnselectedFocusedColorBadgeOpacity: Float get() = Companion.enabledUnselectedFocusedColorBadgeOpacity
            override val enabledUnselectedFocusedFillColor: Color get() = Companion.enabledUnselectedFocusedFillColor
            override val enabledUnselectedFocusedIconColorKey: SoleaColors get() = Companion.enabledUnselectedFocusedIconColorKey
            override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedFocusedStatusIconColorKey
            override val enabledUnselectedFocusedStatusIconOpacity: Float get() = Companion.enabledUnselectedFocusedStatusIconOpacity
            override val enabledUnselectedFocusedSuperscriptStyleKey: String get() = Companion.enabledUnselectedFocusedSuperscriptStyleKey
            override val enabledUnselectedHoveredCaptionTextColor: Color get() = Companion.enabledUnselectedHoveredCaptionTextColor
            override val enabledUnselectedHoveredColorBadgeOpacity: Float get() = Companion.enabledUnselectedHoveredColorBadgeOpacity
            override val enabledUnselectedHoveredFillColor: Color get() = Companion.enabledUnselectedHoveredFillColor
            override val enabledUnselectedHoveredIconColorKey: SoleaColors get() = Companion.enabledUnselectedHoveredIconColorKey
            override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedHoveredStatusIconColorKey
            override val enabledUnselectedHoveredStatusIconOpacity: Float get() = Companion.enabledUnselectedHoveredStatusIconOpacity
            override val enabledUnselectedHoveredSuperscriptStyleKey: String get() = Companion.enabledUnselectedHoveredSuperscriptStyleKey
            override val enabledUnselectedIdleCaptionTextColor: Color get() = Companion.enabledUnselectedIdleCaptionTextColor
            override val enabledUnselectedIdleColorBadgeOpacity: Float get() = Companion.enabledUnselectedIdleColorBadgeOpacity
            override val enabledUnselectedIdleFillColor: Color get() = Companion.enabledUnselectedIdleFillColor
            override val enabledUnselectedIdleIconColorKey: SoleaColors get() = Companion.enabledUnselectedIdleIconColorKey
            override val enabledUnselectedIdleStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedIdleStatusIconColorKey
        }
    }
}
