package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {
    @Immutable
    class Style {

        @Immutable
        object Akira : BaseStyle() {
            /**
             * Each ...StyleData object is paired with a ...StyleKey string naming the same style
             * in lower case ("dwafa" for Dwafa, "ceas" for Ceas). Change both together or the key
             * and the data disagree.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val defaultGlobalBulbStyleKey: String = "dwafa"

            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val defaultIconBulbStyleKey: String = "dwafa"

            /**
             * All four disabled states reuse the enabled idle colors: dublin badge, zeila fill and
             * sofia text, with the same raw literals for secondary, striked and stroke colors.
             */
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            override val disabledFocusedFillColor: Color = DsColor.zeila.color

            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledFocusedScaleRatio: Float = 1F

            /**
             * Raw numbers are packed ARGB values for Compose's Color(Long). They exceed the Int
             * range, so they must stay Long literals.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(3087007743)

            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledFocusedStrikedTextColor: Color = Color(2063597567)

            override val disabledFocusedStrokeColor: Color = Color(352321535)

            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            override val disabledHoveredFillColor: Color = DsColor.zeila.color

            override val disabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white

            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledHoveredScaleRatio: Float = 1F

            override val disabledHoveredSecondaryTextColor: Color = Color(3087007743)

            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledHoveredStrikedTextColor: Color = Color(2063597567)

            override val disabledHoveredStrokeColor: Color = Color(352321535)

            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

            override val disabledIdleFillColor: Color = DsColor.zeila.color

            override val disabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white

            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val disabledIdleScaleRatio: Float = 1F

            override val disabledIdleSecondaryTextColor: Color = Color(3087007743)

            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledIdleStrikedTextColor: Color = Color(2063597567)

            override val disabledIdleStrokeColor: Color = Color(352321535)

            /**
             * Set against enabled idle, this 0.32 is the only value that differs. It alone makes a
             * disabled idle button look different from an enabled one.
             */
            override val disabledOpacity: Float = 0.32F

            // Computed and discarded
            init {
                DsColor.dublin.color
                DsColor.zeila.color
                DsColor.sofia.color
                Color(3087007743)
                DsColor.sofia.color
                Color(2063597567)
                Color(352321535)
            }

            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            override val disabledTouchedFillColor: Color = DsColor.zeila.color

            override val disabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            /**
             * Touched is the only interaction with a ratio below 1F, in both disabled and enabled.
             * 0.96 is a 4% reduction, so a side of 50 becomes 48.
             */
            override val disabledTouchedScaleRatio: Float = 0.96F

            override val disabledTouchedSecondaryTextColor: Color = Color(3087007743)

            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledTouchedStrikedTextColor: Color = Color(2063597567)

            override val disabledTouchedStrokeColor: Color = Color(352321535)

            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            /**
             * Focused and hovered share one fill literal, touched uses another, and idle falls
             * back to zeila. So only the enabled fill follows the interaction state, and enabled
             * idle matches every disabled fill.
             */
            override val enabledFocusedFillColor: Color = Color(4281084972)

            override val enabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledFocusedScaleRatio: Float = 1F

            override val enabledFocusedSecondaryTextColor: Color = Color(3087007743)

            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledFocusedStrikedTextColor: Color = Color(2063597567)

            override val enabledFocusedStrokeColor: Color = Color(352321535)

            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            override val enabledHoveredFillColor: Color = Color(4281084972)

            override val enabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white

            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledHoveredScaleRatio: Float = 1F

            override val enabledHoveredSecondaryTextColor: Color = Color(3087007743)

            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledHoveredStrikedTextColor: Color = Color(2063597567)

            override val enabledHoveredStrokeColor: Color = Color(352321535)

            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

            override val enabledIdleFillColor: Color = DsColor.zeila.color

            override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white

            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val enabledIdleScaleRatio: Float = 1F

            override val enabledIdleSecondaryTextColor: Color = Color(3087007743)

            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledIdleStrikedTextColor: Color = Color(2063597567)

            override val enabledIdleStrokeColor: Color = Color(352321535)

            /**
             * At 1F the enabled colors apply as given, unlike disabledOpacity at 0.32.
             */
            override val enabledOpacity: Float = 1F

            // Computed and discarded
            init {
                DsColor.dublin.color
                Color(4279769112)
                DsColor.sofia.color
                Color(3087007743)
                DsColor.sofia.color
                Color(2063597567)
                Color(352321535)
            }

            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            override val enabledTouchedFillColor: Color = Color(4279769112)

            override val enabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledTouchedScaleRatio: Float = 0.96F

            override val enabledTouchedSecondaryTextColor: Color = Color(3087007743)

            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledTouchedStrikedTextColor: Color = Color(2063597567)

            override val enabledTouchedStrokeColor: Color = Color(352321535)

            /**
             * Focused and pressed bulb pairs repeat the default ones, so every state gets Dwafa
             * for both the global and the icon bulb.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val focusedGlobalBulbStyleKey: String = "dwafa"

            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val focusedIconBulbStyleKey: String = "dwafa"

            override val focusedIconOpacity: Float = 1F

            /**
             * All four loader entries name Ceas, and all four icon opacities are 1F, so neither
             * changes with the interaction state.
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val focusedLoaderStyleKey: String = "ceas"

            override val hoveredIconOpacity: Float = 1F

            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val hoveredLoaderStyleKey: String = "ceas"

            override val idleIconOpacity: Float = 1F

            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val idleLoaderStyleKey: String = "ceas"

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val pressedGlobalBulbStyleKey: String = "dwafa"

            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val pressedIconBulbStyleKey: String = "dwafa"

            override val touchedIconOpacity: Float = 1F

            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val touchedLoaderStyleKey: String = "ceas"
        }
    }
}
