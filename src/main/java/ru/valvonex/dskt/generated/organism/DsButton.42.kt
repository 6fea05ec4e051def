package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {
    @Suppress("MemberVisibilityCanBePrivate")
    @Immutable
    class Style {
        @Immutable
        object Takeo : BaseStyle() {
            /**
             * Each style key travels with its matching data object, so change the key and the data
             * together.
             */
            override val defaultGlobalBulbStyleKey: String = "dwafa"
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * The chain focused -> default and pressed -> focused makes all three states use the
             * same bulb style.
             */
            override val focusedGlobalBulbStyleKey: String = defaultGlobalBulbStyleKey
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val pressedGlobalBulbStyleKey: String = focusedGlobalBulbStyleKey
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData

            /**
             * Icon bulb styles mirror the global bulb styles state for state, so changing a global
             * value also changes the icon.
             */
            override val defaultIconBulbStyleKey: String = defaultGlobalBulbStyleKey
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val focusedIconBulbStyleKey: String = focusedGlobalBulbStyleKey
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            override val pressedIconBulbStyleKey: String = pressedGlobalBulbStyleKey
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData

            /**
             * Compose colours are ARGB. Here alpha 0x14 is 20/255, about 8% white over the
             * background.
             */
            override val enabledIdleFillColor: Color = Color(0x14FFFFFF)
            override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            /**
             * Alpha 0x00 makes the stroke fully transparent, so no outline shows in this state.
             */
            override val enabledIdleStrokeColor: Color = Color(0x00FFFFFF)
            override val enabledIdlePrimaryTextColor = DsColor.sofia.color
            /**
             * Alpha 0xB7 is 183/255, about 72%. The literal is above Int range, so the Long ARGB
             * overload is used, with the same result.
             */
            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
            /**
             * The struck-through line takes the primary text colour.
             */
            override val enabledIdleStrikedLineFillColor: Color = enabledIdlePrimaryTextColor
            /**
             * Alpha 0x7A is 122/255, about 48%.
             */
            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledIdleScaleRatio = 1f

            /**
             * Alpha 0x28 is 40/255, about 16%, twice the idle fill, so focus reads as a brighter
             * fill.
             */
            override val enabledFocusedFillColor: Color = Color(0x28FFFFFF)

            override val enabledFocusedFillGradient: DsGradient = enabledIdleFillGradient
            override val enabledFocusedStrokeColor: Color = Color(0x00FFFFFF)
            override val enabledFocusedPrimaryTextColor = enabledIdlePrimaryTextColor
            override val enabledFocusedSecondaryTextColor: Color = enabledIdleSecondaryTextColor
            override val enabledFocusedIconColorKey: SoleaColors = enabledIdleIconColorKey
            override val enabledFocusedBadgeFillColor: Color = enabledIdleBadgeFillColor
            override val enabledFocusedStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor
            override val enabledFocusedStrikedTextColor: Color = enabledIdleStrikedTextColor
            override val enabledFocusedScaleRatio = 1f

            /**
             * The hovered state copies every focused value except its own scale ratio.
             */
            override val enabledHoveredFillColor: Color = enabledFocusedFillColor
            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient
            override val enabledHoveredStrokeColor: Color = enabledFocusedStrokeColor
            override val enabledHoveredPrimaryTextColor = enabledFocusedPrimaryTextColor
            override val enabledHoveredSecondaryTextColor: Color = enabledFocusedSecondaryTextColor
            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey
            override val enabledHoveredBadgeFillColor: Color = enabledFocusedBadgeFillColor
            override val enabledHoveredStrikedLineFillColor: Color = enabledFocusedStrikedLineFillColor
            override val enabledHoveredStrikedTextColor: Color = enabledFocusedStrikedTextColor
            override val enabledHoveredScaleRatio = 1f

            /**
             * The touched fill repeats the idle literal rather than the focused one, so pressing
             * does not brighten the fill.
             */
            override val enabledTouchedFillColor: Color = Color(0x14FFFFFF)
            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient
            override val enabledTouchedStrokeColor: Color = Color(0x00FFFFFF)
            override val enabledTouchedPrimaryTextColor = enabledIdlePrimaryTextColor
            override val enabledTouchedSecondaryTextColor: Color = enabledIdleSecondaryTextColor
            override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey
            override val enabledTouchedBadgeFillColor: Color = enabledIdleBadgeFillColor
            override val enabledTouchedStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor
            override val enabledTouchedStrikedTextColor: Color = enabledIdleStrikedTextColor
            /**
             * The button shrinks to 96% while touched, so a 100 dp button draws at 96 dp.
             */
            override val enabledTouchedScaleRatio = 0.96f

            /**
             * Disabled values repeat the enabled literals instead of referencing them, so editing
             * an enabled colour leaves disabled unchanged.
             */
            override val disabledIdleFillColor: Color = Color(0x14FFFFFF)
            override val disabledIdleFillGradient: DsGradient = enabledIdleFillGradient
            override val disabledIdleStrokeColor: Color = Color(0x00FFFFFF)
            override val disabledIdlePrimaryTextColor = DsColor.sofia.color
            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledIdleScaleRatio = 1f

            override val disabledFocusedFillColor: Color = Color(0x14FFFFFF)
            override val disabledFocusedFillGradient: DsGradient = enabledIdleFillGradient
            override val disabledFocusedStrokeColor: Color = Color(0x00FFFFFF)
            override val disabledFocusedPrimaryTextColor = disabledIdlePrimaryTextColor
            override val disabledFocusedSecondaryTextColor: Color = disabledIdleSecondaryTextColor
            override val disabledFocusedIconColorKey: SoleaColors = disabledIdleIconColorKey
            override val disabledFocusedBadgeFillColor: Color = disabledIdleBadgeFillColor
            override val disabledFocusedStrikedLineFillColor: Color = disabledIdleStrikedLineFillColor
            override val disabledFocusedStrikedTextColor: Color = disabledIdleStrikedTextColor
            override val disabledFocusedScaleRatio = 1f

            override val disabledHoveredFillColor: Color = disabledFocusedFillColor
            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient
            override val disabledHoveredStrokeColor: Color = disabledFocusedStrokeColor
            override val disabledHoveredPrimaryTextColor = disabledFocusedPrimaryTextColor
            override val disabledHoveredSecondaryTextColor: Color = disabledFocusedSecondaryTextColor
            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey
            override val disabledHoveredBadgeFillColor: Color = disabledFocusedBadgeFillColor
            override val disabledHoveredStrikedLineFillColor: Color = disabledFocusedStrikedLineFillColor
            override val disabledHoveredStrikedTextColor: Color = disabledFocusedStrikedTextColor
            override val disabledHoveredScaleRatio = 1f

            override val disabledTouchedFillColor: Color = disabledIdleFillColor
            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient
            override val disabledTouchedStrokeColor: Color = disabledIdleStrokeColor
            override val disabledTouchedPrimaryTextColor = disabledIdlePrimaryTextColor
            override val disabledTouchedSecondaryTextColor: Color = disabledIdleSecondaryTextColor
            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey
            override val disabledTouchedBadgeFillColor: Color = disabledIdleBadgeFillColor
            override val disabledTouchedStrikedLineFillColor: Color = disabledIdleStrikedLineFillColor
            override val disabledTouchedStrikedTextColor: Color = disabledIdleStrikedTextColor
            /**
             * A disabled button still shrinks on touch, like an enabled one.
             */
            override val disabledTouchedScaleRatio = 0.96f

            override val idleIconOpacity = 1f
            override val hoveredIconOpacity = 1f
            override val touchedIconOpacity = 1f
            override val focusedIconOpacity = 1f
            /**
             * 0.32 is the opacity used when disabled. With it, the 0x14 fill ends near 20 × 0.32 ≈
             * 6/255, if both are applied together.
             */
            override val disabledOpacity = 0.32f
            override val enabledOpacity = 1f

            // Colour values that are computed but not kept in any property
            init {
                DsColor.dublin.color
                Color(0x14FFFFFF)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x00FFFFFF)
                DsColor.dublin.color
                Color(0x14FFFFFF)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x00FFFFFF)
            }

            /**
             * Every loader state resolves to this key and data through the chain idle -> hovered
             * -> touched -> focused. That order differs from the bulb chain, so keep each link
             * below its source.
             */
            override val idleLoaderStyleKey: String = "ceas"
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey: String = idleLoaderStyleKey
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData
            override val touchedLoaderStyleKey: String = hoveredLoaderStyleKey
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData
            override val focusedLoaderStyleKey: String = touchedLoaderStyleKey
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = touchedLoaderStyleData
        }
    }
}
