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
        object Omaro : BaseStyle() {

            /**
             * Each ...StyleKey string is the lowercase name of the object in the matching
             * ...StyleData. Change each pair together so both keep naming the same style.
             */
            override val defaultGlobalBulbStyleKey: String = "dwafa"
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String = "dwafa"
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val idleIconOpacity: Float = 1F
            override val idleLoaderStyleKey: String = "ceas"
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedIconOpacity: Float = 1F
            override val focusedLoaderStyleKey: String = "ceas"
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredIconOpacity: Float = 1F
            override val hoveredLoaderStyleKey: String = "ceas"
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val touchedIconOpacity: Float = 1F
            override val touchedLoaderStyleKey: String = "ceas"
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val enabledOpacity: Float = 1F
            /**
             * Text, icon, badge and strikethrough colors are the same whether enabled or disabled,
             * so this 0.32 opacity is the main visible difference between the two.
             */
            override val disabledOpacity: Float = 0.320000F
            /**
             * Colors are ARGB. 0x14FFFFFF is white at alpha 20/255, about 8%, and 0x28FFFFFF is
             * alpha 40/255, about 16%, so focus and hover double the fill's alpha.
             */
            override val enabledIdleFillColor: Color = Color(0x14FFFFFF)
            override val enabledFocusedFillColor: Color = Color(0x28FFFFFF)
            override val enabledHoveredFillColor: Color = Color(0x28FFFFFF)
            override val enabledTouchedFillColor: Color = Color(0x14FFFFFF)
            /**
             * Disabled fills stay at the idle 0x14 alpha in every interaction state, so focus and
             * hover change nothing while the button is disabled.
             */
            override val disabledIdleFillColor: Color = Color(0x14FFFFFF)
            override val disabledFocusedFillColor: Color = Color(0x14FFFFFF)
            override val disabledHoveredFillColor: Color = Color(0x14FFFFFF)
            override val disabledTouchedFillColor: Color = Color(0x14FFFFFF)
            override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val enabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val enabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val enabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val disabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val disabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val disabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            /**
             * Stroke colors repeat the fill colors state for state, so the outline brightens
             * together with the fill.
             */
            override val enabledIdleStrokeColor: Color = Color(0x14FFFFFF)
            override val enabledFocusedStrokeColor: Color = Color(0x28FFFFFF)
            override val enabledHoveredStrokeColor: Color = Color(0x28FFFFFF)
            override val enabledTouchedStrokeColor: Color = Color(0x14FFFFFF)
            override val disabledIdleStrokeColor: Color = Color(0x14FFFFFF)
            override val disabledFocusedStrokeColor: Color = Color(0x14FFFFFF)
            override val disabledHoveredStrokeColor: Color = Color(0x14FFFFFF)
            override val disabledTouchedStrokeColor: Color = Color(0x14FFFFFF)
            /**
             * 0xB7 is alpha 183/255, about 72%. Primary and secondary text share it in every
             * state.
             */
            override val enabledIdlePrimaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledFocusedPrimaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledHoveredPrimaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledTouchedPrimaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledIdlePrimaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledFocusedPrimaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledHoveredPrimaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledTouchedPrimaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            /**
             * Struck-through text is dimmer, at alpha 0x7A = 122/255 (about 48%). The strike line
             * keeps the 72% text alpha, so the line is brighter than the text it crosses.
             */
            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledIdleStrikedLineFillColor: Color = Color(0xB7FFFFFF)
            override val enabledFocusedStrikedLineFillColor: Color = Color(0xB7FFFFFF)
            override val enabledHoveredStrikedLineFillColor: Color = Color(0xB7FFFFFF)
            override val enabledTouchedStrikedLineFillColor: Color = Color(0xB7FFFFFF)
            override val disabledIdleStrikedLineFillColor: Color = Color(0xB7FFFFFF)
            override val disabledFocusedStrikedLineFillColor: Color = Color(0xB7FFFFFF)
            override val disabledHoveredStrikedLineFillColor: Color = Color(0xB7FFFFFF)
            override val disabledTouchedStrikedLineFillColor: Color = Color(0xB7FFFFFF)
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            override val enabledIdleScaleRatio: Float = 1F
            override val enabledFocusedScaleRatio: Float = 1F
            override val enabledHoveredScaleRatio: Float = 1F
            /**
             * Touch feedback comes from this 4% shrink (0.96), not from a brighter fill, because
             * touched fill and stroke stay at the idle 0x14 alpha. The disabled touched ratio is
             * also 0.96, so a disabled button still shrinks when touched.
             */
            override val enabledTouchedScaleRatio: Float = 0.960000F
            override val disabledIdleScaleRatio: Float = 1F
            override val disabledFocusedScaleRatio: Float = 1F
            override val disabledHoveredScaleRatio: Float = 1F
            override val disabledTouchedScaleRatio: Float = 0.960000F
            override val pressedIconBulbStyleKey: String = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey: String = "dwafa"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey: String = "dwafa"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey: String = "dwafa"
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

        }

    }

}
