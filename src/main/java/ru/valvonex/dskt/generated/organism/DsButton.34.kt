package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsButton internal constructor() {
    /**
     * Style has an internal constructor and no members of its own. It only groups the concrete
     * button styles, so code outside the module cannot create one.
     */
    @Immutable
    public class Style internal constructor() {
        /**
         * Messenger's constructor is private, and every value it overrides lives in its companion
         * object. Callers can read a single value statically, as Messenger.enabledIdleFillColor,
         * or through BaseStyle when the style is chosen at runtime. Both paths return the same
         * object.
         */
        @Immutable
        public class Messenger private constructor() : BaseStyle() {
            /**
             * Each override only forwards to the companion value with the same name. To change the
             * look, edit the companion below; a getter and its companion field must keep identical
             * names and types.
             */
            override val enabledOpacity: Float
                get() = Companion.enabledOpacity

            override val enabledFocusedBadgeFillColor: Color
                get() = Companion.enabledFocusedBadgeFillColor

            override val enabledFocusedFillColor: Color
                get() = Companion.enabledFocusedFillColor

            override val enabledFocusedFillGradient: DsGradient
                get() = Companion.enabledFocusedFillGradient

            override val enabledFocusedIconColorKey: SoleaColors
                get() = Companion.enabledFocusedIconColorKey

            override val enabledFocusedPrimaryTextColor: Color
                get() = Companion.enabledFocusedPrimaryTextColor

            override val enabledFocusedScaleRatio: Float
                get() = Companion.enabledFocusedScaleRatio

            override val enabledFocusedSecondaryTextColor: Color
                get() = Companion.enabledFocusedSecondaryTextColor

            override val enabledFocusedStrikedLineFillColor: Color
                get() = Companion.enabledFocusedStrikedLineFillColor

            override val enabledFocusedStrikedTextColor: Color
                get() = Companion.enabledFocusedStrikedTextColor

            override val enabledFocusedStrokeColor: Color
                get() = Companion.enabledFocusedStrokeColor

            override val enabledTouchedBadgeFillColor: Color
                get() = Companion.enabledTouchedBadgeFillColor

            override val enabledTouchedFillColor: Color
                get() = Companion.enabledTouchedFillColor

            override val enabledTouchedFillGradient: DsGradient
                get() = Companion.enabledTouchedFillGradient

            override val enabledTouchedIconColorKey: SoleaColors
                get() = Companion.enabledTouchedIconColorKey

            override val enabledTouchedPrimaryTextColor: Color
                get() = Companion.enabledTouchedPrimaryTextColor

            override val enabledTouchedScaleRatio: Float
                get() = Companion.enabledTouchedScaleRatio

            override val enabledTouchedSecondaryTextColor: Color
                get() = Companion.enabledTouchedSecondaryTextColor

            override val enabledTouchedStrikedLineFillColor: Color
                get() = Companion.enabledTouchedStrikedLineFillColor

            override val enabledTouchedStrikedTextColor: Color
                get() = Companion.enabledTouchedStrikedTextColor

            override val enabledTouchedStrokeColor: Color
                get() = Companion.enabledTouchedStrokeColor

            override val enabledHoveredBadgeFillColor: Color
                get() = Companion.enabledHoveredBadgeFillColor

            override val enabledHoveredFillColor: Color
                get() = Companion.enabledHoveredFillColor

            override val enabledHoveredFillGradient: DsGradient
                get() = Companion.enabledHoveredFillGradient

            override val enabledHoveredIconColorKey: SoleaColors
                get() = Companion.enabledHoveredIconColorKey

            override val enabledHoveredPrimaryTextColor: Color
                get() = Companion.enabledHoveredPrimaryTextColor

            override val enabledHoveredScaleRatio: Float
                get() = Companion.enabledHoveredScaleRatio

            override val enabledHoveredSecondaryTextColor: Color
                get() = Companion.enabledHoveredSecondaryTextColor

            override val enabledHoveredStrikedLineFillColor: Color
                get() = Companion.enabledHoveredStrikedLineFillColor

            override val enabledHoveredStrikedTextColor: Color
                get() = Companion.enabledHoveredStrikedTextColor

            override val enabledHoveredStrokeColor: Color
                get() = Companion.enabledHoveredStrokeColor

            override val enabledIdleBadgeFillColor: Color
                get() = Companion.enabledIdleBadgeFillColor

            override val enabledIdleFillColor: Color
                get() = Companion.enabledIdleFillColor

            override val enabledIdleFillGradient: DsGradient
                get() = Companion.enabledIdleFillGradient

            override val enabledIdleIconColorKey: SoleaColors
                get() = Companion.enabledIdleIconColorKey

            override val enabledIdlePrimaryTextColor: Color
                get() = Companion.enabledIdlePrimaryTextColor

            override val enabledIdleScaleRatio: Float
                get() = Companion.enabledIdleScaleRatio

            override val enabledIdleSecondaryTextColor: Color
                get() = Companion.enabledIdleSecondaryTextColor

            override val enabledIdleStrikedLineFillColor: Color
                get() = Companion.enabledIdleStrikedLineFillColor

            override val enabledIdleStrikedTextColor: Color
                get() = Companion.enabledIdleStrikedTextColor

            override val enabledIdleStrokeColor: Color
                get() = Companion.enabledIdleStrokeColor

            override val disabledFocusedBadgeFillColor: Color
                get() = Companion.disabledFocusedBadgeFillColor

            override val disabledFocusedFillColor: Color
                get() = Companion.disabledFocusedFillColor

            override val disabledFocusedFillGradient: DsGradient
                get() = Companion.disabledFocusedFillGradient

            override val disabledFocusedIconColorKey: SoleaColors
                get() = Companion.disabledFocusedIconColorKey

            override val disabledFocusedPrimaryTextColor: Color
                get() = Companion.disabledFocusedPrimaryTextColor

            override val disabledFocusedScaleRatio: Float
                get() = Companion.disabledFocusedScaleRatio

            override val disabledFocusedSecondaryTextColor: Color
                get() = Companion.disabledFocusedSecondaryTextColor

            override val disabledFocusedStrikedLineFillColor: Color
                get() = Companion.disabledFocusedStrikedLineFillColor

            override val disabledFocusedStrikedTextColor: Color
                get() = Companion.disabledFocusedStrikedTextColor

            override val disabledFocusedStrokeColor: Color
                get() = Companion.disabledFocusedStrokeColor

            override val disabledTouchedBadgeFillColor: Color
                get() = Companion.disabledTouchedBadgeFillColor

            override val disabledTouchedFillColor: Color
                get() = Companion.disabledTouchedFillColor

            override val disabledTouchedFillGradient: DsGradient
                get() = Companion.disabledTouchedFillGradient

            override val disabledTouchedIconColorKey: SoleaColors
                get() = Companion.disabledTouchedIconColorKey

            override val disabledTouchedPrimaryTextColor: Color
                get() = Companion.disabledTouchedPrimaryTextColor

            override val disabledTouchedScaleRatio: Float
                get() = Companion.disabledTouchedScaleRatio

            override val disabledTouchedSecondaryTextColor: Color
                get() = Companion.disabledTouchedSecondaryTextColor

            override val disabledTouchedStrikedLineFillColor: Color
                get() = Companion.disabledTouchedStrikedLineFillColor

            override val disabledTouchedStrikedTextColor: Color
                get() = Companion.disabledTouchedStrikedTextColor

            override val disabledTouchedStrokeColor: Color
                get() = Companion.disabledTouchedStrokeColor

            override val disabledHoveredBadgeFillColor: Color
                get() = Companion.disabledHoveredBadgeFillColor

            override val disabledHoveredFillColor: Color
                get() = Companion.disabledHoveredFillColor

            override val disabledHoveredFillGradient: DsGradient
                get() = Companion.disabledHoveredFillGradient

            override val disabledHoveredIconColorKey: SoleaColors
                get() = Companion.disabledHoveredIconColorKey

            override val disabledHoveredPrimaryTextColor: Color
                get() = Companion.disabledHoveredPrimaryTextColor

            override val disabledHoveredScaleRatio: Float
                get() = Companion.disabledHoveredScaleRatio

            override val disabledHoveredSecondaryTextColor: Color
                get() = Companion.disabledHoveredSecondaryTextColor

            override val disabledHoveredStrikedLineFillColor: Color
                get() = Companion.disabledHoveredStrikedLineFillColor

            override val disabledHoveredStrikedTextColor: Color
                get() = Companion.disabledHoveredStrikedTextColor

            override val disabledHoveredStrokeColor: Color
                get() = Companion.disabledHoveredStrokeColor

            override val disabledIdleBadgeFillColor: Color
                get() = Companion.disabledIdleBadgeFillColor

            override val disabledIdleFillColor: Color
                get() = Companion.disabledIdleFillColor

            override val disabledIdleFillGradient: DsGradient
                get() = Companion.disabledIdleFillGradient

            override val disabledIdleIconColorKey: SoleaColors
                get() = Companion.disabledIdleIconColorKey

            override val disabledIdlePrimaryTextColor: Color
                get() = Companion.disabledIdlePrimaryTextColor

            override val disabledIdleScaleRatio: Float
                get() = Companion.disabledIdleScaleRatio

            override val disabledIdleSecondaryTextColor: Color
                get() = Companion.disabledIdleSecondaryTextColor

            override val disabledIdleStrikedLineFillColor: Color
                get() = Companion.disabledIdleStrikedLineFillColor

            override val disabledIdleStrikedTextColor: Color
                get() = Companion.disabledIdleStrikedTextColor

            override val disabledIdleStrokeColor: Color
                get() = Companion.disabledIdleStrokeColor

            override val disabledOpacity: Float
                get() = Companion.disabledOpacity

            /**
             * The loader and bulb settings come in pairs: a StyleData object and a StyleKey string
             * for the same style. The pairs are not checked against each other, so a change to one
             * needs a matching change to the other.
             */
            override val touchedIconOpacity: Float
                get() = Companion.touchedIconOpacity

            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.touchedLoaderStyleData

            override val touchedLoaderStyleKey: String
                get() = Companion.touchedLoaderStyleKey

            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.pressedIconBulbStyleData

            override val pressedIconBulbStyleKey: String
                get() = Companion.pressedIconBulbStyleKey

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.pressedGlobalBulbStyleData

            override val pressedGlobalBulbStyleKey: String
                get() = Companion.pressedGlobalBulbStyleKey

            override val idleIconOpacity: Float
                get() = Companion.idleIconOpacity

            override val idleLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.idleLoaderStyleData

            override val idleLoaderStyleKey: String
                get() = Companion.idleLoaderStyleKey

            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.focusedIconBulbStyleData

            override val focusedIconBulbStyleKey: String
                get() = Companion.focusedIconBulbStyleKey

            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.focusedGlobalBulbStyleData

            override val focusedGlobalBulbStyleKey: String
                get() = Companion.focusedGlobalBulbStyleKey

            override val focusedIconOpacity: Float
                get() = Companion.focusedIconOpacity

            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.focusedLoaderStyleData

            override val focusedLoaderStyleKey: String
                get() = Companion.focusedLoaderStyleKey

            override val hoveredIconOpacity: Float
                get() = Companion.hoveredIconOpacity

            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.hoveredLoaderStyleData

            override val hoveredLoaderStyleKey: String
                get() = Companion.hoveredLoaderStyleKey

            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.defaultIconBulbStyleData

            override val defaultIconBulbStyleKey: String
                get() = Companion.defaultIconBulbStyleKey

            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.defaultGlobalBulbStyleData

            override val defaultGlobalBulbStyleKey: String
                get() = Companion.defaultGlobalBulbStyleKey

            /**
             * Within each enabled and disabled group, only fill colour, stroke colour and scale
             * ratio differ between idle, hovered, focused and touched. Badge fill, icon colour
             * key, gradient and all text colours are the same in every state and both enabled
             * groups.
             */
            public companion object {
                /**
                 * The full-opacity counterpart of disabledOpacity, which is 0.32 further down.
                 */
                @Suppress("MagicNumber")
                public val enabledOpacity: Float = 1.000000f

                @Suppress("MagicNumber")
                public val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * The focused and hovered fills use the messenger token, while enabled idle uses
                 * berbera. Focus or hover changes the fill, but idle does not.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedFillColor: Color = DsColor.messenger.color

                /**
                 * NO_GRADIENT is used in every state, so the plain fill colours define the
                 * background here. A real gradient in one state would need its fill colour checked
                 * as well.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                /**
                 * This is a SoleaColors key, not a resolved Color. It is white in every state,
                 * both enabled and disabled.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledFocusedScaleRatio: Float = 1.000000f

                /**
                 * This is an ARGB literal. Alpha 0xB7 is 183 of 255, so the secondary text is
                 * white at about 72% opacity in every state.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Alpha 0x7A is 122 of 255, so the struck-through text is white at about 48%
                 * opacity. That is fainter than the secondary text, while the strike line itself
                 * stays on the opaque sofia token.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * In every state the stroke colour equals that state's fill colour. Change both
                 * together, or a visible border will appear.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedStrokeColor: Color = DsColor.messenger.color

                @Suppress("MagicNumber")
                public val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Enabled touched is the only state with a literal fill and stroke (0xFF006CE6,
                 * fully opaque) instead of a DsColor token. Retuning the messenger token will not
                 * update the touched colour.
                 */
                @Suppress("MagicNumber")
                public val enabledTouchedFillColor: Color = Color(0xFF006CE6)

                @Suppress("MagicNumber")
                public val enabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Touched is the only state with a scale ratio below 1.0, both enabled and
                 * disabled. Idle, hovered and focused all stay at 1.0.
                 */
                @Suppress("MagicNumber")
                public val enabledTouchedScaleRatio: Float = 0.960000f

                @Suppress("MagicNumber")
                public val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val enabledTouchedStrokeColor: Color = Color(0xFF006CE6)

                @Suppress("MagicNumber")
                public val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

                @Suppress("MagicNumber")
                public val enabledHoveredFillColor: Color = DsColor.messenger.color

                @Suppress("MagicNumber")
                public val enabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledHoveredScaleRatio: Float = 1.000000f

                @Suppress("MagicNumber")
                public val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val enabledHoveredStrokeColor: Color = DsColor.messenger.color

                @Suppress("MagicNumber")
                public val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Enabled idle fill and stroke use berbera, the same token every disabled state
                 * uses. Disabled is told apart from idle by disabledOpacity, not by colour.
                 */
                @Suppress("MagicNumber")
                public val enabledIdleFillColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val enabledIdleIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledIdleScaleRatio: Float = 1.000000f

                @Suppress("MagicNumber")
                public val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val enabledIdleStrokeColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Every disabled sub-state uses berbera for both fill and stroke. Focus, hover or
                 * touch do not change a disabled button's colours.
                 */
                @Suppress("MagicNumber")
                public val disabledFocusedFillColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledFocusedScaleRatio: Float = 1.000000f

                @Suppress("MagicNumber")
                public val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val disabledFocusedStrokeColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

                @Suppress("MagicNumber")
                public val disabledTouchedFillColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Disabled touched keeps the 0.96 scale of enabled touched. Only the colours are
                 * frozen when disabled; the touched scale is not.
                 */
                @Suppress("MagicNumber")
                public val disabledTouchedScaleRatio: Float = 0.960000f

                @Suppress("MagicNumber")
                public val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val disabledTouchedStrokeColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

                @Suppress("MagicNumber")
                public val disabledHoveredFillColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledHoveredScaleRatio: Float = 1.000000f

                @Suppress("MagicNumber")
                public val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val disabledHoveredStrokeColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

                @Suppress("MagicNumber")
                public val disabledIdleFillColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val disabledIdleIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledIdleScaleRatio: Float = 1.000000f

                @Suppress("MagicNumber")
                public val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val disabledIdleStrokeColor: Color = DsColor.berbera.color

                /**
                 * 0.32 is the only opacity below 1.0 in this style. All four icon opacities are
                 * 1.0, so there is no separate icon dimming here.
                 */
                @Suppress("MagicNumber")
                public val disabledOpacity: Float = 0.320000f

                @Suppress("MagicNumber")
                public val touchedIconOpacity: Float = 1.000000f

                /**
                 * The loader style is Ceas in every state that has a loader entry: touched, idle,
                 * focused and hovered. Switching the loader in one state only leaves the others on
                 * Ceas.
                 */
                @Suppress("MagicNumber", "ktlint:standard:max-line-length")
                public val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

                /**
                 * This must name the same style as touchedLoaderStyleData above. The key and the
                 * object are kept in sync only by hand.
                 */
                @Suppress("MagicNumber")
                public val touchedLoaderStyleKey: String = "ceas"

                /**
                 * The bulb settings are named for the pressed, focused and default states, while
                 * the loader and icon opacity settings use touched, idle, focused and hovered.
                 * There is no hovered bulb entry, and no touched or idle one.
                 */
                @Suppress("MagicNumber")
                public val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                /**
                 * This must stay in step with pressedIconBulbStyleData. Every bulb key in this
                 * style is "dwafa", matching DsBulb.Style.Dwafa.
                 */
                @Suppress("MagicNumber")
                public val pressedIconBulbStyleKey: String = "dwafa"

                /**
                 * The global bulb and the icon bulb are set separately but currently hold the same
                 * style in the pressed, focused and default states.
                 */
                @Suppress("MagicNumber")
                public val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                @Suppress("MagicNumber")
                public val pressedGlobalBulbStyleKey: String = "dwafa"

                @Suppress("MagicNumber")
                public val idleIconOpacity: Float = 1.000000f

                @Suppress("MagicNumber", "ktlint:standard:max-line-length")
                public val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

                @Suppress("MagicNumber")
                public val idleLoaderStyleKey: String = "ceas"

                /**
                 * Focused uses Dwafa for both bulbs, like pressed and default. The bulb style does
                 * not change between states here.
                 */
                @Suppress("MagicNumber")
                public val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                @Suppress("MagicNumber")
                public val focusedIconBulbStyleKey: String = "dwafa"

                @Suppress("MagicNumber")
                public val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                @Suppress("MagicNumber")
                public val focusedGlobalBulbStyleKey: String = "dwafa"

                @Suppress("MagicNumber")
                public val focusedIconOpacity: Float = 1.000000f

                @Suppress("MagicNumber", "ktlint:standard:max-line-length")
                public val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

                @Suppress("MagicNumber")
                public val focusedLoaderStyleKey: String = "ceas"

                @Suppress("MagicNumber")
                public val hoveredIconOpacity: Float = 1.000000f

                @Suppress("MagicNumber", "ktlint:standard:max-line-length")
                public val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

                @Suppress("MagicNumber")
                public val hoveredLoaderStyleKey: String = "ceas"

                /**
                 * The default pair is the third bulb state, next to pressed and focused. Its key
                 * must keep naming the same style as its data object.
                 */
                @Suppress("MagicNumber")
                public val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                @Suppress("MagicNumber")
                public val defaultIconBulbStyleKey: String = "dwafa"

                @Suppress("MagicNumber")
                public val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                @Suppress("MagicNumber")
                public val defaultGlobalBulbStyleKey: String = "dwafa"
            }
        }
    }
}
