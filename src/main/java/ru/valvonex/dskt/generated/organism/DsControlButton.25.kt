package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsControlButton {

    /**
     * This groups the style variants. Each nested variant extends BaseStyle and supplies every
     * token through overrides.
     */
    @Immutable
    public class Style {

        /**
         * Token values of the `Tremor` style.
         */
        @Immutable
        public class Tremor private constructor() : BaseStyle() {
            /**
             * Every override here is a computed getter that reads the companion, so an instance
             * stores no fields and all Tremor instances report the same tokens. Because the
             * constructor is private, instances can only be created from inside Tremor. To change
             * a token, change the companion entry, not the getter.
             */
            public override val enabledOpacity: Float
                get() = Tremor.enabledOpacity

            /**
             * The two opacities are the only tokens not split by selection or interaction state.
             * Every other token below is keyed by all four parts of its name.
             */
            public override val disabledOpacity: Float
                get() = Tremor.disabledOpacity

            /**
             * Token names are built in a fixed order: enabled or disabled, then selected or
             * unselected, then Idle, Hovered, Touched or Focused, then the visual part. Each name
             * must match a BaseStyle member exactly for the override to compile, so keep this
             * order when adding a token.
             */
            public override val enabledUnselectedIdleFillColor: Color
                get() = Tremor.enabledUnselectedIdleFillColor

            public override val enabledUnselectedIdleCaptionTextColor: Color
                get() = Tremor.enabledUnselectedIdleCaptionTextColor

            /**
             * Properties ending in ColorKey are typed SoleaColors rather than Color. Fill and
             * caption colors stay plain Color values.
             */
            public override val enabledUnselectedIdleStatusIconColorKey: SoleaColors
                get() = Tremor.enabledUnselectedIdleStatusIconColorKey

            public override val enabledUnselectedIdleIconColorKey: SoleaColors
                get() = Tremor.enabledUnselectedIdleIconColorKey

            /**
             * The unselected idle state overrides no status icon opacity and no superscript style
             * key. Only the states further down that override them carry those tokens.
             */
            public override val enabledUnselectedIdleColorBadgeOpacity: Float
                get() = Tremor.enabledUnselectedIdleColorBadgeOpacity

            public override val enabledUnselectedHoveredFillColor: Color
                get() = Tremor.enabledUnselectedHoveredFillColor

            public override val enabledUnselectedHoveredCaptionTextColor: Color
                get() = Tremor.enabledUnselectedHoveredCaptionTextColor

            public override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors
                get() = Tremor.enabledUnselectedHoveredStatusIconColorKey

            /**
             * Hovered and focused unselected states add a status icon opacity and a superscript
             * style key on top of the idle set.
             */
            public override val enabledUnselectedHoveredStatusIconOpacity: Float
                get() = Tremor.enabledUnselectedHoveredStatusIconOpacity

            public override val enabledUnselectedHoveredIconColorKey: SoleaColors
                get() = Tremor.enabledUnselectedHoveredIconColorKey

            public override val enabledUnselectedHoveredColorBadgeOpacity: Float
                get() = Tremor.enabledUnselectedHoveredColorBadgeOpacity

            /**
             * Superscript styles are referenced by a String key rather than a typed value.
             */
            public override val enabledUnselectedHoveredSuperscriptStyleKey: String
                get() = Tremor.enabledUnselectedHoveredSuperscriptStyleKey

            public override val enabledUnselectedFocusedFillColor: Color
                get() = Tremor.enabledUnselectedFocusedFillColor

            public override val enabledUnselectedFocusedCaptionTextColor: Color
                get() = Tremor.enabledUnselectedFocusedCaptionTextColor

            public override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors
                get() = Tremor.enabledUnselectedFocusedStatusIconColorKey

            public override val enabledUnselectedFocusedStatusIconOpacity: Float
                get() = Tremor.enabledUnselectedFocusedStatusIconOpacity

            public override val enabledUnselectedFocusedIconColorKey: SoleaColors
                get() = Tremor.enabledUnselectedFocusedIconColorKey

            public override val enabledUnselectedFocusedColorBadgeOpacity: Float
                get() = Tremor.enabledUnselectedFocusedColorBadgeOpacity

            public override val enabledUnselectedFocusedSuperscriptStyleKey: String
                get() = Tremor.enabledUnselectedFocusedSuperscriptStyleKey

            /**
             * Enabled selected states override the full set for Idle, Hovered, Touched and
             * Focused. Enabled unselected states have no Touched tokens here at all.
             */
            public override val enabledSelectedIdleFillColor: Color
                get() = Tremor.enabledSelectedIdleFillColor

            public override val enabledSelectedIdleCaptionTextColor: Color
                get() = Tremor.enabledSelectedIdleCaptionTextColor

            public override val enabledSelectedIdleStatusIconColorKey: SoleaColors
                get() = Tremor.enabledSelectedIdleStatusIconColorKey

            public override val enabledSelectedIdleStatusIconOpacity: Float
                get() = Tremor.enabledSelectedIdleStatusIconOpacity

            public override val enabledSelectedIdleIconColorKey: SoleaColors
                get() = Tremor.enabledSelectedIdleIconColorKey

            public override val enabledSelectedIdleColorBadgeOpacity: Float
                get() = Tremor.enabledSelectedIdleColorBadgeOpacity

            public override val enabledSelectedIdleSuperscriptStyleKey: String
                get() = Tremor.enabledSelectedIdleSuperscriptStyleKey

            public override val enabledSelectedHoveredFillColor: Color
                get() = Tremor.enabledSelectedHoveredFillColor

            public override val enabledSelectedHoveredCaptionTextColor: Color
                get() = Tremor.enabledSelectedHoveredCaptionTextColor

            public override val enabledSelectedHoveredStatusIconColorKey: SoleaColors
                get() = Tremor.enabledSelectedHoveredStatusIconColorKey

            public override val enabledSelectedHoveredStatusIconOpacity: Float
                get() = Tremor.enabledSelectedHoveredStatusIconOpacity

            public override val enabledSelectedHoveredIconColorKey: SoleaColors
                get() = Tremor.enabledSelectedHoveredIconColorKey

            public override val enabledSelectedHoveredColorBadgeOpacity: Float
                get() = Tremor.enabledSelectedHoveredColorBadgeOpacity

            public override val enabledSelectedHoveredSuperscriptStyleKey: String
                get() = Tremor.enabledSelectedHoveredSuperscriptStyleKey

            /**
             * Among enabled states, Touched is overridden only for selected.
             */
            public override val enabledSelectedTouchedFillColor: Color
                get() = Tremor.enabledSelectedTouchedFillColor

            public override val enabledSelectedTouchedCaptionTextColor: Color
                get() = Tremor.enabledSelectedTouchedCaptionTextColor

            public override val enabledSelectedTouchedStatusIconColorKey: SoleaColors
                get() = Tremor.enabledSelectedTouchedStatusIconColorKey

            public override val enabledSelectedTouchedStatusIconOpacity: Float
                get() = Tremor.enabledSelectedTouchedStatusIconOpacity

            public override val enabledSelectedTouchedIconColorKey: SoleaColors
                get() = Tremor.enabledSelectedTouchedIconColorKey

            public override val enabledSelectedTouchedColorBadgeOpacity: Float
                get() = Tremor.enabledSelectedTouchedColorBadgeOpacity

            public override val enabledSelectedTouchedSuperscriptStyleKey: String
                get() = Tremor.enabledSelectedTouchedSuperscriptStyleKey

            public override val enabledSelectedFocusedFillColor: Color
                get() = Tremor.enabledSelectedFocusedFillColor

            public override val enabledSelectedFocusedCaptionTextColor: Color
                get() = Tremor.enabledSelectedFocusedCaptionTextColor

            public override val enabledSelectedFocusedStatusIconColorKey: SoleaColors
                get() = Tremor.enabledSelectedFocusedStatusIconColorKey

            public override val enabledSelectedFocusedStatusIconOpacity: Float
                get() = Tremor.enabledSelectedFocusedStatusIconOpacity

            public override val enabledSelectedFocusedIconColorKey: SoleaColors
                get() = Tremor.enabledSelectedFocusedIconColorKey

            public override val enabledSelectedFocusedColorBadgeOpacity: Float
                get() = Tremor.enabledSelectedFocusedColorBadgeOpacity

            public override val enabledSelectedFocusedSuperscriptStyleKey: String
                get() = Tremor.enabledSelectedFocusedSuperscriptStyleKey

            /**
             * Disabled states override no ColorBadgeOpacity in either selection. Disabled
             * unselected states also override no StatusIconOpacity, so only fill, caption, status
             * icon key, icon key and superscript key are set for them.
             */
            public override val disabledUnselectedIdleFillColor: Color
                get() = Tremor.disabledUnselectedIdleFillColor

            public override val disabledUnselectedIdleCaptionTextColor: Color
                get() = Tremor.disabledUnselectedIdleCaptionTextColor

            public override val disabledUnselectedIdleStatusIconColorKey: SoleaColors
                get() = Tremor.disabledUnselectedIdleStatusIconColorKey

            public override val disabledUnselectedIdleIconColorKey: SoleaColors
                get() = Tremor.disabledUnselectedIdleIconColorKey

            public override val disabledUnselectedIdleSuperscriptStyleKey: String
                get() = Tremor.disabledUnselectedIdleSuperscriptStyleKey

            public override val disabledUnselectedHoveredFillColor: Color
                get() = Tremor.disabledUnselectedHoveredFillColor

            public override val disabledUnselectedHoveredCaptionTextColor: Color
                get() = Tremor.disabledUnselectedHoveredCaptionTextColor

            public override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors
                get() = Tremor.disabledUnselectedHoveredStatusIconColorKey

            public override val disabledUnselectedHoveredIconColorKey: SoleaColors
                get() = Tremor.disabledUnselectedHoveredIconColorKey

            public override val disabledUnselectedHoveredSuperscriptStyleKey: String
                get() = Tremor.disabledUnselectedHoveredSuperscriptStyleKey

            public override val disabledUnselectedTouchedFillColor: Color
                get() = Tremor.disabledUnselectedTouchedFillColor

            public override val disabledUnselectedTouchedCaptionTextColor: Color
                get() = Tremor.disabledUnselectedTouchedCaptionTextColor

            public override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors
                get() = Tremor.disabledUnselectedTouchedStatusIconColorKey

            public override val disabledUnselectedTouchedIconColorKey: SoleaColors
                get() = Tremor.disabledUnselectedTouchedIconColorKey

            public override val disabledUnselectedTouchedSuperscriptStyleKey: String
                get() = Tremor.disabledUnselectedTouchedSuperscriptStyleKey

            public override val disabledUnselectedFocusedFillColor: Color
                get() = Tremor.disabledUnselectedFocusedFillColor

            public override val disabledUnselectedFocusedCaptionTextColor: Color
                get() = Tremor.disabledUnselectedFocusedCaptionTextColor

            public override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors
                get() = Tremor.disabledUnselectedFocusedStatusIconColorKey

            public override val disabledUnselectedFocusedIconColorKey: SoleaColors
                get() = Tremor.disabledUnselectedFocusedIconColorKey

            public override val disabledUnselectedFocusedSuperscriptStyleKey: String
                get() = Tremor.disabledUnselectedFocusedSuperscriptStyleKey

            /**
             * Disabled selected states add the status icon opacity back. They do this for all four
             * interaction states, including Touched.
             */
            public override val disabledSelectedIdleFillColor: Color
                get() = Tremor.disabledSelectedIdleFillColor

            public override val disabledSelectedIdleCaptionTextColor: Color
                get() = Tremor.disabledSelectedIdleCaptionTextColor

            public override val disabledSelectedIdleStatusIconColorKey: SoleaColors
                get() = Tremor.disabledSelectedIdleStatusIconColorKey

            public override val disabledSelectedIdleStatusIconOpacity: Float
                get() = Tremor.disabledSelectedIdleStatusIconOpacity

            public override val disabledSelectedIdleIconColorKey: SoleaColors
                get() = Tremor.disabledSelectedIdleIconColorKey

            public override val disabledSelectedIdleSuperscriptStyleKey: String
                get() = Tremor.disabledSelectedIdleSuperscriptStyleKey

            public override val disabledSelectedHoveredFillColor: Color
                get() = Tremor.disabledSelectedHoveredFillColor

            public override val disabledSelectedHoveredCaptionTextColor: Color
                get() = Tremor.disabledSelectedHoveredCaptionTextColor

            public override val disabledSelectedHoveredStatusIconColorKey: SoleaColors
                get() = Tremor.disabledSelectedHoveredStatusIconColorKey

            public override val disabledSelectedHoveredStatusIconOpacity: Float
                get() = Tremor.disabledSelectedHoveredStatusIconOpacity

            public override val disabledSelectedHoveredIconColorKey: SoleaColors
                get() = Tremor.disabledSelectedHoveredIconColorKey

            public override val disabledSelectedHoveredSuperscriptStyleKey: String
                get() = Tremor.disabledSelectedHoveredSuperscriptStyleKey

            public override val disabledSelectedTouchedFillColor: Color
                get() = Tremor.disabledSelectedTouchedFillColor

            public override val disabledSelectedTouchedCaptionTextColor: Color
                get() = Tremor.disabledSelectedTouchedCaptionTextColor

            public override val disabledSelectedTouchedStatusIconColorKey: SoleaColors
                get() = Tremor.disabledSelectedTouchedStatusIconColorKey

            public override val disabledSelectedTouchedStatusIconOpacity: Float
                get() = Tremor.disabledSelectedTouchedStatusIconOpacity

            public override val disabledSelectedTouchedIconColorKey: SoleaColors
                get() = Tremor.disabledSelectedTouchedIconColorKey

            public override val disabledSelectedTouchedSuperscriptStyleKey: String
                get() = Tremor.disabledSelectedTouchedSuperscriptStyleKey

            public override val disabledSelectedFocusedFillColor: Color
                get() = Tremor.disabledSelectedFocusedFillColor

            public override val disabledSelectedFocusedCaptionTextColor: Color
                get() = Tremor.disabledSelectedFocusedCaptionTextColor

            public override val disabledSelectedFocusedStatusIconColorKey: SoleaColors
                get() = Tremor.disabledSelectedFocusedStatusIconColorKey

            public override val disabledSelectedFocusedStatusIconOpacity: Float
                get() = Tremor.disabledSelectedFocusedStatusIconOpacity

            public override val disabledSelectedFocusedIconColorKey: SoleaColors
                get() = Tremor.disabledSelectedFocusedIconColorKey

            public override val disabledSelectedFocusedSuperscriptStyleKey: String
                get() = Tremor.disabledSelectedFocusedSuperscriptStyleKey

            /**
             * Each entry is read on every access of the getter with the same name. Its type must
             * stay identical to that getter's override type, and renaming an entry means renaming
             * the getter that reads it.
             */
            public companion object {
                // Shared backing values returned by the overridden style properties above.
                public val enabledOpacity: Float

                public val disabledOpacity: Float

                /**
                 * Companion entries follow the same enabled or disabled, selected or unselected,
                 * state, then part order as the overrides above.
                 */
                public val enabledSelectedIdleFillColor: Color

                public val enabledSelectedIdleCaptionTextColor: Color

                public val enabledSelectedIdleStatusIconColorKey: SoleaColors

                public val enabledSelectedIdleStatusIconOpacity: Float

                public val enabledSelectedIdleIconColorKey: SoleaColors

                public val enabledSelectedIdleColorBadgeOpacity: Float

                public val enabledSelectedIdleSuperscriptStyleKey: String

                public val enabledSelectedHoveredFillColor: Color

                public val enabledSelectedHoveredCaptionTextColor: Color

                public val enabledSelectedHoveredStatusIconColorKey: SoleaColors

                public val enabledSelectedHoveredStatusIconOpacity: Float

                public val enabledSelectedHoveredIconColorKey: SoleaColors

                public val enabledSelectedHoveredColorBadgeOpacity: Float

                public val enabledSelectedHoveredSuperscriptStyleKey: String

                public val enabledSelectedTouchedFillColor: Color

                public val enabledSelectedTouchedCaptionTextColor: Color

                public val enabledSelectedTouchedStatusIconColorKey: SoleaColors

                public val enabledSelectedTouchedStatusIconOpacity: Float

                public val enabledSelectedTouchedIconColorKey: SoleaColors

                public val enabledSelectedTouchedColorBadgeOpacity: Float

                public val enabledSelectedFocusedFillColor: Color

                public val enabledSelectedFocusedCaptionTextColor: Color

                public val enabledSelectedFocusedStatusIconColorKey: SoleaColors

                public val enabledSelectedFocusedStatusIconOpacity: Float

                public val enabledSelectedFocusedIconColorKey: SoleaColors

                public val enabledSelectedFocusedColorBadgeOpacity: Float

                public val enabledSelectedFocusedSuperscriptStyleKey: String

                /**
                 * Like the overrides, the disabled unselected entries carry no opacity values.
                 */
                public val disabledUnselectedIdleFillColor: Color

                public val disabledUnselectedIdleCaptionTextColor: Color

                public val disabledUnselectedIdleStatusIconColorKey: SoleaColors

                public val disabledUnselectedIdleIconColorKey: SoleaColors

                public val disabledUnselectedIdleSuperscriptStyleKey: String

                public val disabledUnselectedHoveredFillColor: Color

                public val disabledUnselectedHoveredCaptionTextColor: Color

                public val disabledUnselectedHoveredStatusIconColorKey: SoleaColors

                public val disabledUnselectedHoveredIconColorKey: SoleaColors

                public val disabledUnselectedHoveredSuperscriptStyleKey: String

                public val disabledUnselectedTouchedFillColor: Color

                public val disabledUnselectedTouchedCaptionTextColor: Color

                public val disabledUnselectedTouchedStatusIconColorKey: SoleaColors

                public val disabledUnselectedTouchedIconColorKey: SoleaColors

                public val disabledUnselectedTouchedSuperscriptStyleKey: String

                public val disabledUnselectedFocusedFillColor: Color

                public val disabledUnselectedFocusedCaptionTextColor: Color

                public val disabledUnselectedFocusedStatusIconColorKey: SoleaColors

                public val disabledUnselectedFocusedIconColorKey: SoleaColors

                public val disabledUnselectedFocusedSuperscriptStyleKey: String

                /**
                 * Disabled selected entries include a status icon opacity for each interaction
                 * state, matching the overrides that read them.
                 */
                public val disabledSelectedIdleFillColor: Color

                public val disabledSelectedIdleCaptionTextColor: Color

                public val disabledSelectedIdleStatusIconColorKey: SoleaColors

                public val disabledSelectedIdleStatusIconOpacity: Float

                public val disabledSelectedIdleIconColorKey: SoleaColors

                public val disabledSelectedIdleSuperscriptStyleKey: String

                public val disabledSelectedHoveredFillColor: Color

                public val disabledSelectedHoveredCaptionTextColor: Color

                public val disabledSelectedHoveredStatusIconColorKey: SoleaColors

                public val disabledSelectedHoveredStatusIconOpacity: Float

                public val disabledSelectedHoveredIconColorKey: SoleaColors

                public val disabledSelectedHoveredSuperscriptStyleKey: String

                public val disabledSelectedTouchedFillColor: Color

                public val disabledSelectedTouchedCaptionTextColor: Color

                public val disabledSelectedTouchedStatusIconColorKey: SoleaColors

                public val disabledSelectedTouchedStatusIconOpacity: Float

                public val disabledSelectedTouchedIconColorKey: SoleaColors

                public val disabledSelectedTouchedSuperscriptStyleKey: String

                public val disabledSelectedFocusedFillColor: Color

                public val disabledSelectedFocusedCaptionTextColor: Color

                public val disabledSelectedFocusedStatusIconColorKey: SoleaColors

                public val disabledSelectedFocusedStatusIconOpacity: Float

                public val disabledSelectedFocusedIconColorKey: SoleaColors

                public val disabledSelectedFocusedSuperscriptStyleKey: String
            }
        }
    }
}
