package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsButton {
    @Immutable
    public class Style {
        // Button style holding the colour, gradient, bulb, loader and opacity values per state.
        @Immutable
        public object Samaro : BaseStyle() {
            /**
             * This is the only loader slot Samaro overrides. Its key is declared further down, not
             * next to the data.
             */
            override val focusedLoaderStyleData: DsLoader.Style.Ceas
            /**
             * Bulb and loader styles come as a Data object plus a String key for the same slot.
             * Edit both members of a pair together so they stay matched.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey: String
            override val defaultIconBulbStyleData: DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String
            override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey: String
            override val focusedIconBulbStyleData: DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey: String
            override val focusedLoaderStyleKey: String
            /**
             * Only the focused and hovered icon opacities are overridden in Samaro. The idle and
             * touched icon opacities are not.
             */
            override val focusedIconOpacity: Float
            override val hoveredIconOpacity: Float

            /**
             * Each enabled or disabled state block repeats the same ten values in the same order:
             * fill gradient, icon colour key, primary text, secondary text, striked line fill,
             * striked text, stroke, badge fill, fill and scale ratio. Keep any new block in this
             * shape so the states can be compared line by line.
             */
            override val enabledFocusedFillGradient: DsGradient

            /**
             * The icon colour is a SoleaColors key rather than a resolved Color like the text and
             * fill values beside it. It names a palette entry, so assign a SoleaColors member
             * here, not a Color.
             */
            override val enabledFocusedIconColorKey: SoleaColors

            override val enabledFocusedPrimaryTextColor: Color

            override val enabledFocusedSecondaryTextColor: Color

            override val enabledFocusedStrikedLineFillColor: Color

            override val enabledFocusedStrikedTextColor: Color

            override val enabledFocusedStrokeColor: Color

            override val enabledFocusedBadgeFillColor: Color

            override val enabledFocusedFillColor: Color

            /**
             * Scale ratio is set per state, so focused, touched, hovered and idle can each size
             * the button differently.
             */
            override val enabledFocusedScaleRatio: Float

            override val enabledTouchedFillGradient: DsGradient

            override val enabledTouchedIconColorKey: SoleaColors

            override val enabledTouchedPrimaryTextColor: Color

            override val enabledTouchedSecondaryTextColor: Color

            override val enabledTouchedStrikedLineFillColor: Color

            override val enabledTouchedStrikedTextColor: Color

            override val enabledTouchedStrokeColor: Color

            override val enabledTouchedBadgeFillColor: Color

            override val enabledTouchedFillColor: Color

            override val enabledTouchedScaleRatio: Float

            override val enabledHoveredFillGradient: DsGradient

            override val enabledHoveredIconColorKey: SoleaColors

            override val enabledHoveredPrimaryTextColor: Color

            override val enabledHoveredSecondaryTextColor: Color

            override val enabledHoveredStrikedLineFillColor: Color

            override val enabledHoveredStrikedTextColor: Color

            override val enabledHoveredStrokeColor: Color

            override val enabledHoveredBadgeFillColor: Color

            override val enabledHoveredFillColor: Color

            override val enabledHoveredScaleRatio: Float

            override val enabledIdleFillGradient: DsGradient

            override val enabledIdleIconColorKey: SoleaColors

            override val enabledIdlePrimaryTextColor: Color

            override val enabledIdleSecondaryTextColor: Color

            override val enabledIdleStrikedLineFillColor: Color

            override val enabledIdleStrikedTextColor: Color

            override val enabledIdleStrokeColor: Color

            override val enabledIdleBadgeFillColor: Color

            override val enabledIdleFillColor: Color

            override val enabledIdleScaleRatio: Float

            /**
             * There is one opacity for all enabled states, unlike the colours and scale ratio,
             * which vary per state. disabledOpacity plays the same role for the disabled side.
             */
            override val enabledOpacity: Float

            /**
             * Disabled styles keep full per-state blocks as well, so a disabled button can still
             * look different when focused, touched or hovered.
             */
            override val disabledFocusedFillGradient: DsGradient

            override val disabledFocusedIconColorKey: SoleaColors

            override val disabledFocusedPrimaryTextColor: Color

            override val disabledFocusedSecondaryTextColor: Color

            override val disabledFocusedStrikedLineFillColor: Color

            override val disabledFocusedStrikedTextColor: Color

            override val disabledFocusedStrokeColor: Color

            override val disabledFocusedBadgeFillColor: Color

            override val disabledFocusedFillColor: Color

            override val disabledFocusedScaleRatio: Float

            override val disabledTouchedFillGradient: DsGradient

            override val disabledTouchedIconColorKey: SoleaColors

            override val disabledTouchedPrimaryTextColor: Color

            override val disabledTouchedSecondaryTextColor: Color

            override val disabledTouchedStrikedLineFillColor: Color

            override val disabledTouchedStrikedTextColor: Color

            override val disabledTouchedStrokeColor: Color

            override val disabledTouchedBadgeFillColor: Color

            override val disabledTouchedFillColor: Color

            override val disabledTouchedScaleRatio: Float

            override val disabledHoveredFillGradient: DsGradient

            override val disabledHoveredIconColorKey: SoleaColors

            override val disabledHoveredPrimaryTextColor: Color

            override val disabledHoveredSecondaryTextColor: Color

            override val disabledHoveredStrikedLineFillColor: Color

            override val disabledHoveredStrikedTextColor: Color

            override val disabledHoveredStrokeColor: Color

            override val disabledHoveredBadgeFillColor: Color

            override val disabledHoveredFillColor: Color

            override val disabledHoveredScaleRatio: Float

            override val disabledIdleFillGradient: DsGradient

            override val disabledIdleIconColorKey: SoleaColors

            override val disabledIdlePrimaryTextColor: Color

            override val disabledIdleSecondaryTextColor: Color

            override val disabledIdleStrikedLineFillColor: Color

            override val disabledIdleStrikedTextColor: Color

            override val disabledIdleStrokeColor: Color

            override val disabledIdleBadgeFillColor: Color

            override val disabledIdleFillColor: Color

            override val disabledIdleScaleRatio: Float

            override val disabledOpacity: Float
        }

        // Button style holding the colour, gradient, bulb, loader and opacity values per state.
        @Immutable
        public object Ran : BaseStyle() {
            /**
             * Ran overrides a loader style for every state: idle, hovered, focused and touched,
             * each with its own key and data. Samaro overrides only the focused loader.
             */
            override val idleLoaderStyleKey: String

            override val idleLoaderStyleData: DsLoader.Style.Ceas

            override val hoveredLoaderStyleKey: String

            override val hoveredLoaderStyleData: DsLoader.Style.Ceas

            override val focusedLoaderStyleKey: String

            override val focusedLoaderStyleData: DsLoader.Style.Ceas

            /**
             * Ran overrides pressed bulbs where Samaro overrides default ones. Both override the
             * focused global and icon bulbs.
             */
            override val pressedGlobalBulbStyleKey: String

            override val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa

            override val pressedIconBulbStyleKey: String

            override val pressedIconBulbStyleData: DsBulb.Style.Dwafa

            override val touchedLoaderStyleKey: String

            override val touchedLoaderStyleData: DsLoader.Style.Ceas

            override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey: String
            override val focusedIconBulbStyleData: DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey: String

            /**
             * Ran sets icon opacity for all four states: touched, focused, hovered and idle.
             * Samaro overrides only focused and hovered.
             */
            override val touchedIconOpacity: Float

            override val focusedIconOpacity: Float

            override val hoveredIconOpacity: Float

            override val idleIconOpacity: Float

            override val enabledFocusedFillGradient: DsGradient

            override val enabledFocusedIconColorKey: SoleaColors

            override val enabledFocusedPrimaryTextColor: Color

            override val enabledFocusedSecondaryTextColor: Color

            override val enabledFocusedStrikedLineFillColor: Color

            override val enabledFocusedStrikedTextColor: Color

            override val enabledFocusedStrokeColor: Color

            override val enabledFocusedBadgeFillColor: Color

            override val enabledFocusedFillColor: Color

            override val enabledFocusedScaleRatio: Float

            override val enabledTouchedFillGradient: DsGradient

            override val enabledTouchedIconColorKey: SoleaColors

            override val enabledTouchedPrimaryTextColor: Color

            override val enabledTouchedSecondaryTextColor: Color

            override val enabledTouchedStrikedLineFillColor: Color

            override val enabledTouchedStrikedTextColor: Color

            override val enabledTouchedStrokeColor: Color

            override val enabledTouchedBadgeFillColor: Color

            override val enabledTouchedFillColor: Color

            override val enabledTouchedScaleRatio: Float

            override val enabledHoveredFillGradient: DsGradient

            override val enabledHoveredIconColorKey: SoleaColors

            override val enabledHoveredPrimaryTextColor: Color

            override val enabledHoveredSecondaryTextColor: Color

            override val enabledHoveredStrikedLineFillColor: Color

            override val enabledHoveredStrikedTextColor: Color

            override val enabledHoveredStrokeColor: Color

            override val enabledHoveredBadgeFillColor: Color

            override val enabledHoveredFillColor: Color

            override val enabledHoveredScaleRatio: Float

            override val enabledIdleFillGradient: DsGradient

            override val enabledIdleIconColorKey: SoleaColors

            override val enabledIdlePrimaryTextColor: Color

            override val enabledIdleSecondaryTextColor: Color

            override val enabledIdleStrikedLineFillColor: Color

            override val enabledIdleStrikedTextColor: Color

            override val enabledIdleStrokeColor: Color

            override val enabledIdleBadgeFillColor: Color

            override val enabledIdleFillColor: Color

            override val enabledIdleScaleRatio: Float

            override val enabledOpacity: Float

            override val disabledFocusedSecondaryTextColor: Color

            override val disabledFocusedStrikedLineFillColor: Color

            override val disabledFocusedStrikedTextColor: Color

            override val disabledFocusedStrokeColor: Color

            override val disabledTouchedFillGradient: DsGradient

            override val disabledTouchedIconColorKey: SoleaColors

            override val disabledTouchedPrimaryTextColor: Color

            override val disabledTouchedSecondaryTextColor: Color

            override val disabledTouchedStrikedLineFillColor: Color

            override val disabledTouchedStrikedTextColor: Color

            override val disabledTouchedStrokeColor: Color

            override val disabledTouchedBadgeFillColor: Color

            override val disabledTouchedFillColor: Color

            override val disabledTouchedScaleRatio: Float

            override val disabledHoveredFillGradient: DsGradient

            override val disabledHoveredIconColorKey: SoleaColors

            override val disabledHoveredPrimaryTextColor: Color

            override val disabledHoveredSecondaryTextColor: Color

            override val disabledHoveredStrikedLineFillColor: Color

            override val disabledHoveredStrikedTextColor: Color

            override val disabledHoveredStrokeColor: Color

            override val disabledHoveredBadgeFillColor: Color

            override val disabledHoveredFillColor: Color

            override val disabledHoveredScaleRatio: Float

            override val disabledIdleFillGradient: DsGradient

            override val disabledIdleIconColorKey: SoleaColors

            override val disabledIdlePrimaryTextColor: Color

            override val disabledIdleSecondaryTextColor: Color

            override val disabledIdleStrikedLineFillColor: Color

            override val disabledIdleStrikedTextColor: Color

            override val disabledIdleStrokeColor: Color

            override val disabledIdleBadgeFillColor: Color

            override val disabledIdleFillColor: Color

            override val disabledIdleScaleRatio: Float

            override val disabledOpacity: Float
        }
    }
}
