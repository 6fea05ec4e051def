package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

// This file is an excerpt of the DsButton class. It holds the Style nested classes
// Omaro and Ran, which store their style values and expose them through the base style getters.
// Members used here but declared in other parts:
//   class BaseStyle
@Immutable
class DsButton {
    /**
     * Each object here overrides the BaseStyle getters with fixed values for one button style.
     */
    @Immutable
    class Style {
        @Immutable
        object Omaro : BaseStyle() {
            override val enabledIdlePrimaryTextColor: Color
            override val enabledIdleScaleRatio: Float
            override val enabledIdleSecondaryTextColor: Color
            override val enabledIdleStrikedLineFillColor: Color
            override val enabledIdleStrikedTextColor: Color
            override val enabledIdleStrokeColor: Color
            override val enabledOpacity: Float
            override val enabledTouchedBadgeFillColor: Color
            override val enabledTouchedFillColor: Color
            override val enabledTouchedFillGradient: DsGradient
            override val enabledTouchedIconColorKey: SoleaColors
            override val enabledTouchedPrimaryTextColor: Color
            override val enabledTouchedScaleRatio: Float
            override val enabledTouchedSecondaryTextColor: Color
            override val enabledTouchedStrikedLineFillColor: Color
            override val enabledTouchedStrikedTextColor: Color
            override val enabledTouchedStrokeColor: Color
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
            override val focusedGlobalBulbStyleKey: String
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
            override val focusedIconBulbStyleKey: String
            override val focusedIconOpacity: Float
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
            override val focusedLoaderStyleKey: String
            override val hoveredIconOpacity: Float
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
            override val hoveredLoaderStyleKey: String
            override val idleIconOpacity: Float
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle
            override val idleLoaderStyleKey: String
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
            override val pressedGlobalBulbStyleKey: String
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
            override val pressedIconBulbStyleKey: String
            override val touchedIconOpacity: Float
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
            override val touchedLoaderStyleKey: String
        }

        @Immutable
        object Ran : BaseStyle() {
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * Each style key sits beside its data object but is not derived from it. Switching the
             * data to another bulb style means updating this string and every other "dwafa" key by
             * hand.
             */
            override val defaultGlobalBulbStyleKey = "dwafa"
            /**
             * Object property initializers run in declaration order, so a value copied from
             * another property must come after that property. Pointing at a later one would read
             * it before it is set.
             */
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey = "dwafa"
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledFocusedFillColor: Color = Color(16777215)
            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedIconColorKey = SoleaColors.white
            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
            override val disabledFocusedScaleRatio = 1f
            /**
             * 3087007743 is above Int.MAX_VALUE (2147483647), so it is written as a Long and goes
             * through the Long overload of Color. The other literals fit in an Int.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(3087007743L)
            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledFocusedStrikedTextColor: Color = Color(2063597567)
            override val disabledFocusedStrokeColor: Color = Color(1375731711)
            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val disabledHoveredFillColor: Color = Color(16777215)
            /**
             * The fill gradients chain back to disabledFocusedFillGradient, so changing that one
             * value changes the gradient of every disabled and enabled state.
             */
            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient
            /**
             * Icon color keys chain the same way back to disabledFocusedIconColorKey. All states
             * share SoleaColors.white unless a link is given its own value.
             */
            override val disabledHoveredIconColorKey = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
            override val disabledHoveredScaleRatio = 1f
            override val disabledHoveredSecondaryTextColor: Color = Color(3087007743L)
            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledHoveredStrikedTextColor: Color = Color(2063597567)
            override val disabledHoveredStrokeColor: Color = Color(1375731711)
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val disabledIdleFillColor: Color = Color(16777215)
            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient
            override val disabledIdleIconColorKey = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color
            override val disabledIdleScaleRatio = 1f
            override val disabledIdleSecondaryTextColor: Color = Color(3087007743L)
            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledIdleStrikedTextColor: Color = Color(2063597567)
            override val disabledIdleStrokeColor: Color = Color(1375731711)
            /**
             * Differs from enabledOpacity of 1f, while most disabled colors repeat the enabled
             * ones.
             */
            override val disabledOpacity = 0.48f

            // Evaluated without being stored.
            init {
                // These expressions repeat, in order, the badge, fill, primary text, secondary
                // text, striked line, striked text and stroke colors of the disabled touched state
                // that follows. They set no property, so editing them alone leaves the style
                // unchanged.
                DsColor.dublin.color
                Color(16777215)
                DsColor.sofia.color
                Color(3087007743L)
                DsColor.sofia.color
                Color(2063597567)
                Color(1375731711)
            }

            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledTouchedFillColor: Color = Color(16777215)
            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color
            /**
             * The touched states are the only ones with a scale ratio below 1. If applied as a
             * scale, 0.96 would draw a 100-unit-wide button 96 units wide.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val disabledTouchedSecondaryTextColor: Color = Color(3087007743L)
            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledTouchedStrikedTextColor: Color = Color(2063597567)
            override val disabledTouchedStrokeColor: Color = Color(1375731711)
            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val enabledFocusedFillColor: Color = Color(16777215)
            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient
            override val enabledFocusedIconColorKey = disabledTouchedIconColorKey
            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledFocusedScaleRatio = 1f
            override val enabledFocusedSecondaryTextColor: Color = Color(3087007743L)
            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledFocusedStrikedTextColor: Color = Color(2063597567)
            /**
             * Enabled focused, hovered and touched reuse the secondary text color as their stroke.
             * Enabled idle keeps the 1375731711 stroke of the disabled states.
             */
            override val enabledFocusedStrokeColor: Color = Color(3087007743L)
            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val enabledHoveredFillColor: Color = Color(16777215)
            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledHoveredScaleRatio = 1f
            override val enabledHoveredSecondaryTextColor: Color = Color(3087007743L)
            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledHoveredStrikedTextColor: Color = Color(2063597567)
            override val enabledHoveredStrokeColor: Color = Color(3087007743L)
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val enabledIdleFillColor: Color = Color(16777215)
            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient
            override val enabledIdleIconColorKey = enabledHoveredIconColorKey
            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color
            override val enabledIdleScaleRatio = 1f
            override val enabledIdleSecondaryTextColor: Color = Color(3087007743L)
            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledIdleStrikedTextColor: Color = Color(2063597567)
            override val enabledIdleStrokeColor: Color = Color(1375731711)
            override val enabledOpacity = 1f

            // Evaluated without being stored.
            init {
                // As above, these match the enabled touched colors that follow, in the same order,
                // and set nothing.
                DsColor.dublin.color
                Color(352321535)
                DsColor.sofia.color
                Color(3087007743L)
                DsColor.sofia.color
                Color(2063597567)
                Color(3087007743L)
            }

            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            /**
             * Enabled touched is the only state whose fill is not 16777215.
             */
            override val enabledTouchedFillColor: Color = Color(352321535)
            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey = enabledIdleIconColorKey
            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledTouchedScaleRatio = 0.96f
            override val enabledTouchedSecondaryTextColor: Color = Color(3087007743L)
            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledTouchedStrikedTextColor: Color = Color(2063597567)
            override val enabledTouchedStrokeColor: Color = Color(3087007743L)
            /**
             * Focused and pressed bulb styles chain back to defaultGlobalBulbStyleData, so all of
             * them share DsBulb.Style.Dwafa.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey = "dwafa"
            override val focusedIconOpacity = 1f
            /**
             * Every loader style below reuses this one through a chain, while each of their keys
             * repeats "ceas" as a literal that has to stay in step with it.
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey = "ceas"
            override val hoveredIconOpacity = 1f
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData
            override val hoveredLoaderStyleKey = "ceas"
            override val idleIconOpacity = 1f
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData
            override val idleLoaderStyleKey = "ceas"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey = "dwafa"
            override val touchedIconOpacity = 1f
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData
            override val touchedLoaderStyleKey = "ceas"
        }
    }
}
