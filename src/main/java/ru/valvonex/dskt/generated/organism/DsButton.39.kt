package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Marked immutable so Compose can treat these style values as stable and skip recomposition when
 * the same style is passed again.
 */
@Immutable
object DsButton {

    // region STYLES ==============================================================================
    @Immutable
    class Style {

        /**
         * A data object gives a readable toString and singleton equality, so two references to
         * this style always compare equal.
         */
        @Immutable
        data object Samaro : BaseStyle() {

            override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedFillColor = DsColor.madrid.color
            /**
             * Alpha 0x00 makes the stroke fully transparent in every state, so no outline shows
             * even though one is drawn.
             */
            override val disabledFocusedStrokeColor = Color(0x00FFFFFF)
            override val disabledFocusedPrimaryTextColor = DsColor.sofia.color
            /**
             * Alpha 0xB7 is 183/255, about 72% opacity; the striked text below uses 0x7A, 122/255,
             * about 48%.
             */
            override val disabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            /**
             * Icon colour is given as a SoleaColors entry rather than a Color value, unlike the
             * other colour slots.
             */
            override val disabledFocusedIconColorKey = SoleaColors.white
            override val disabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledFocusedStrikedLineFillColor = DsColor.sofia.color
            override val disabledFocusedBadgeFillColor = DsColor.dublin.color

            override val disabledHoveredFillGradient = DsGradient.NO_GRADIENT
            override val disabledHoveredFillColor = DsColor.madrid.color
            override val disabledHoveredStrokeColor = Color(0x00FFFFFF)
            override val disabledHoveredPrimaryTextColor = DsColor.sofia.color
            override val disabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledHoveredIconColorKey = SoleaColors.white
            override val disabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledHoveredStrikedLineFillColor = DsColor.sofia.color
            override val disabledHoveredBadgeFillColor = DsColor.dublin.color

            override val disabledIdleFillGradient = DsGradient.NO_GRADIENT
            override val disabledIdleFillColor = DsColor.madrid.color
            override val disabledIdleStrokeColor = Color(0x00FFFFFF)
            override val disabledIdlePrimaryTextColor = DsColor.sofia.color
            override val disabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledIdleIconColorKey = SoleaColors.white
            override val disabledIdleStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledIdleStrikedLineFillColor = DsColor.sofia.color
            override val disabledIdleBadgeFillColor = DsColor.dublin.color

            override val disabledTouchedFillGradient = DsGradient.NO_GRADIENT
            override val disabledTouchedFillColor = DsColor.madrid.color
            override val disabledTouchedStrokeColor = Color(0x00FFFFFF)
            override val disabledTouchedPrimaryTextColor = DsColor.sofia.color
            override val disabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledTouchedIconColorKey = SoleaColors.white
            override val disabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledTouchedStrikedLineFillColor = DsColor.sofia.color
            override val disabledTouchedBadgeFillColor = DsColor.dublin.color

            override val enabledFocusedFillGradient = DsGradient.NO_GRADIENT
            /**
             * Focused and hovered share one fill, touched uses a different one, and idle uses the
             * madrid token; disabled states reuse that token too.
             */
            override val enabledFocusedFillColor = Color(0xFFF81652)
            override val enabledFocusedStrokeColor = Color(0x00FFFFFF)
            override val enabledFocusedPrimaryTextColor = DsColor.sofia.color
            override val enabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledFocusedIconColorKey = SoleaColors.white
            override val enabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledFocusedStrikedLineFillColor = DsColor.sofia.color
            override val enabledFocusedBadgeFillColor = DsColor.dublin.color

            override val enabledHoveredFillGradient = DsGradient.NO_GRADIENT
            override val enabledHoveredFillColor = Color(0xFFF81652)
            override val enabledHoveredStrokeColor = Color(0x00FFFFFF)
            override val enabledHoveredPrimaryTextColor = DsColor.sofia.color
            override val enabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledHoveredIconColorKey = SoleaColors.white
            override val enabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledHoveredStrikedLineFillColor = DsColor.sofia.color
            override val enabledHoveredBadgeFillColor = DsColor.dublin.color

            override val enabledIdleFillGradient = DsGradient.NO_GRADIENT
            override val enabledIdleFillColor = DsColor.madrid.color
            override val enabledIdleStrokeColor = Color(0x00FFFFFF)
            override val enabledIdlePrimaryTextColor = DsColor.sofia.color
            override val enabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledIdleIconColorKey = SoleaColors.white
            override val enabledIdleStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledIdleStrikedLineFillColor = DsColor.sofia.color
            override val enabledIdleBadgeFillColor = DsColor.dublin.color

            override val enabledTouchedFillGradient = DsGradient.NO_GRADIENT
            override val enabledTouchedFillColor = Color(0xFFDF063F)
            override val enabledTouchedStrokeColor = Color(0x00FFFFFF)
            override val enabledTouchedPrimaryTextColor = DsColor.sofia.color
            override val enabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledTouchedIconColorKey = SoleaColors.white
            override val enabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledTouchedStrikedLineFillColor = DsColor.sofia.color
            override val enabledTouchedBadgeFillColor = DsColor.dublin.color

            /**
             * Each key string here names the same style as the data object assigned below it;
             * change a key and its data together so they stay in step.
             */
            override val defaultIconBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleKey = "dwafa"
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val pressedGlobalBulbStyleKey = "dwafa"

            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            /**
             * Loader keys follow the same pairing rule with the loader data objects below.
             */
            override val idleLoaderStyleKey = "ceas"
            override val hoveredLoaderStyleKey = "ceas"
            override val touchedLoaderStyleKey = "ceas"
            override val focusedLoaderStyleKey = "ceas"

            override val idleLoaderStyleData = DsLoader.Style.Ceas
            override val hoveredLoaderStyleData = DsLoader.Style.Ceas
            override val touchedLoaderStyleData = DsLoader.Style.Ceas
            override val focusedLoaderStyleData = DsLoader.Style.Ceas

            override val idleIconOpacity = 1.0f
            override val hoveredIconOpacity = 1.0f
            override val touchedIconOpacity = 1.0f
            override val focusedIconOpacity = 1.0f

            /**
             * Disabled states keep the enabled idle colours, so this opacity is what visually
             * separates a disabled button from an enabled one.
             */
            override val disabledOpacity = 0.32f
            override val enabledOpacity = 1.0f

            override val disabledIdleScaleRatio = 1.0f
            override val disabledHoveredScaleRatio = 1.0f
            /**
             * Touch shrinks the button even when disabled; at 0.96 a 200dp-wide button draws at
             * 192dp.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val disabledFocusedScaleRatio = 1.0f

            override val enabledIdleScaleRatio = 1.0f
            override val enabledHoveredScaleRatio = 1.0f
            override val enabledTouchedScaleRatio = 0.96f
            override val enabledFocusedScaleRatio = 1.0f
        }
    }
    // endregion
}
