package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

// Nested button styles of DsButton.Style: colours, gradients, opacities,
// scale ratios and bulb and loader styles for each button state.
@Immutable
class DsButton {

    @Immutable
    class Style {

        @Immutable
        object Keburu : BaseStyle() {
            // Assigned in the object's initializer.
            override val enabledIdleIconColorKey: SoleaColors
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
        object Kioshi : BaseStyle() {

            /**
             * Each Key string is the lower-case name of the style object held by its Data partner,
             * here "dwafa" for DsBulb.Style.Dwafa. The two are set separately, so change them
             * together.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val defaultGlobalBulbStyleKey: String = "dwafa"

            /**
             * Kotlin runs an object's property initializers top to bottom, so every alias here
             * must point at a property declared above it. An alias to a property declared below
             * would read it before it is set and get null.
             */
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData

            override val defaultIconBulbStyleKey: String = "dwafa"

            override val disabledFocusedBadgeFillColor: Color = DsColor.kano.color

            override val disabledFocusedFillColor: Color = DsColor.madrid.color

            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledFocusedScaleRatio: Float = 1f

            /**
             * Color takes ARGB, so alpha 0xB7 is 183/255, white at about 72% opacity. The striked
             * text alpha 0x7A is 122/255, about 48%.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledFocusedStrokeColor: Color = DsColor.madrid.color

            override val disabledHoveredBadgeFillColor: Color = DsColor.kano.color

            override val disabledHoveredFillColor: Color = DsColor.madrid.color

            /**
             * The fill gradients chain through the states in declaration order, from
             * disabledFocused to enabledTouched, so all eight resolve to DsGradient.NO_GRADIENT.
             * Changing disabledFocusedFillGradient changes them all unless a link in the chain is
             * replaced.
             */
            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

            /**
             * The icon colour keys chain the same way, so every state resolves to
             * SoleaColors.white.
             */
            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledHoveredScaleRatio: Float = 1f

            override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledHoveredStrokeColor: Color = DsColor.madrid.color

            override val disabledIdleBadgeFillColor: Color = DsColor.kano.color

            override val disabledIdleFillColor: Color = DsColor.madrid.color

            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

            override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val disabledIdleScaleRatio: Float = 1f

            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledIdleStrokeColor: Color = DsColor.madrid.color

            /**
             * Disabled states use 0.32 opacity, against 1 for enabled ones.
             */
            override val disabledOpacity: Float = 0.32f

            // Values evaluated without being stored.
            init {
                // This block runs between the property initializers around it, in source order,
                // and assigns no property.
                DsColor.kano.color
                DsColor.madrid.color
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                DsColor.madrid.color
            }

            override val disabledTouchedBadgeFillColor: Color = DsColor.kano.color

            override val disabledTouchedFillColor: Color = DsColor.madrid.color

            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            /**
             * Touched states use 0.96f and every other state uses 1f. As a scale factor, this
             * draws a 100 px wide button 96 px wide while it is touched.
             */
            override val disabledTouchedScaleRatio: Float = 0.96f

            override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledTouchedStrokeColor: Color = DsColor.madrid.color

            override val enabledFocusedBadgeFillColor: Color = DsColor.kano.color

            /**
             * Focused and hovered use 0xFFF9255D for both fill and stroke, and touched uses
             * 0xFFCB063A. Enabled idle uses madrid, the same as the disabled fills.
             */
            override val enabledFocusedFillColor: Color = Color(0xFFF9255D)

            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

            override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledFocusedScaleRatio: Float = 1f

            override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledFocusedStrokeColor: Color = Color(0xFFF9255D)

            override val enabledHoveredBadgeFillColor: Color = DsColor.kano.color

            override val enabledHoveredFillColor: Color = Color(0xFFF9255D)

            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledHoveredScaleRatio: Float = 1f

            override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledHoveredStrokeColor: Color = Color(0xFFF9255D)

            override val enabledIdleBadgeFillColor: Color = DsColor.kano.color

            override val enabledIdleFillColor: Color = DsColor.madrid.color

            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

            override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val enabledIdleScaleRatio: Float = 1f

            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledIdleStrokeColor: Color = DsColor.madrid.color

            override val enabledOpacity: Float = 1f

            // Values evaluated without being stored.
            init {
                DsColor.kano.color
                Color(0xFFCB063A)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0xFFCB063A)
            }

            override val enabledTouchedBadgeFillColor: Color = DsColor.kano.color

            override val enabledTouchedFillColor: Color = Color(0xFFCB063A)

            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

            override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledTouchedScaleRatio: Float = 0.96f

            override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledTouchedStrokeColor: Color = Color(0xFFCB063A)

            /**
             * Every bulb Data property, default, focused and pressed, chains back to
             * defaultGlobalBulbStyleData, so all resolve to DsBulb.Style.Dwafa and all bulb keys
             * stay "dwafa".
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData

            override val focusedGlobalBulbStyleKey: String = "dwafa"

            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData

            override val focusedIconBulbStyleKey: String = "dwafa"

            override val focusedIconOpacity: Float = 1f

            /**
             * The hovered, idle and touched loader data chain back to this value, so all four
             * states use DsLoader.Style.Ceas with key "ceas".
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val focusedLoaderStyleKey: String = "ceas"

            override val hoveredIconOpacity: Float = 1f

            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData

            override val hoveredLoaderStyleKey: String = "ceas"

            override val idleIconOpacity: Float = 1f

            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData

            override val idleLoaderStyleKey: String = "ceas"

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData

            override val pressedGlobalBulbStyleKey: String = "dwafa"

            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData

            override val pressedIconBulbStyleKey: String = "dwafa"

            override val touchedIconOpacity: Float = 1f

            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData

            override val touchedLoaderStyleKey: String = "ceas"
        }
    }
}
