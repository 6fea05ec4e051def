package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Marks the holder as stable for Compose, so composables that take it can skip recomposition when
 * it is passed again. Every member below is a val on a singleton object, so that promise holds
 * only while no mutable state is added.
 */
@Immutable
class DsButton {
    /**
     * Each nested object is one named button style. Composables read its values per state: enabled
     * or disabled, and idle, touched, hovered or focused.
     */
    @Immutable
    class Style {
        /**
         * Akira overrides no hovered or focused fill, stroke or text colours, and no disabled text
         * colours. Those values come from the BaseStyle defaults, so they will not follow edits
         * made here.
         */
        @Immutable
        object Akira : BaseStyle() {
            /**
             * Compose reads each hex literal as 0xAARRGGBB, so the leading byte is the alpha
             * channel and the remaining six digits are the RGB value.
             */
            override val enabledIdleFillColor = Color(0x001f3a5e)
            override val enabledTouchedFillColor = Color(0x00162a4f)
            override val disabledIdleFillColor = Color(0x00090d16)
            override val disabledTouchedFillColor = Color(0x0006080e)
            override val enabledIdleStrokeColor = Color(0x0080ffff)
            override val enabledTouchedStrokeColor = Color(0x0068cdcf)
            override val enabledIdleBadgeFillColor = Color(0x005a84c2)
            override val enabledTouchedBadgeFillColor = Color(0x004364a0)
            override val disabledIdleBadgeFillColor = Color(0x001a222d)
            override val disabledTouchedBadgeFillColor = Color(0x00121721)
            /**
             * Each loader and bulb key string matches the lowercased name of the style object
             * paired with it, for example "ceas" with Ceas. Change a key and its data together so
             * the two never point at different styles.
             */
            override val idleLoaderStyleKey = "ceas"
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val touchedLoaderStyleKey = "ceas"
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey = "ceas"
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey = "ceas"
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            /**
             * The disabled and enabled opacities are kept as separate values, 0.32 and 1.0 here.
             * Touched and idle states set no opacity of their own.
             */
            override val disabledOpacity = 0.32f
            override val enabledOpacity = 1.0f
            /**
             * A ratio of 0.96 against the idle 1.0 is a 4% difference. A 200-unit-wide button
             * would measure 192 units while touched.
             */
            override val enabledTouchedScaleRatio = 0.96f
            /**
             * The disabled touched ratio equals the enabled one, so touch gives the same scale
             * whether or not the button is enabled.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val enabledIdleIconColorKey = SoleaColors.tokyo
            override val enabledTouchedIconColorKey = SoleaColors.tokyo
            override val idleIconOpacity = 1.0f
            override val touchedIconOpacity = 1.0f
            override val focusedIconOpacity = 1.0f
            /**
             * NO_GRADIENT is set for every fill state, so only the solid fill colours above take
             * part in this style.
             */
            override val enabledIdleFillGradient = DsGradient.NO_GRADIENT
            override val enabledTouchedFillGradient = DsGradient.NO_GRADIENT
            override val disabledIdleFillGradient = DsGradient.NO_GRADIENT
            override val disabledTouchedFillGradient = DsGradient.NO_GRADIENT
            override val hoveredIconOpacity = 1.0f
            /**
             * These disabled stroke colours repeat the enabled idle and touched values, so stroke
             * does not change between enabled and disabled.
             */
            override val disabledIdleStrokeColor = Color(0x0080ffff)
            override val disabledTouchedStrokeColor = Color(0x0068cdcf)
            override val enabledIdlePrimaryTextColor = Color(0xfcfdff)
            override val enabledIdleSecondaryTextColor = Color(0x90ccf9)
            override val enabledIdleStrikedTextColor = Color(0x7b8fb3ff)
            override val enabledIdleStrikedLineFillColor = Color(0xfcfdff)
            override val enabledTouchedPrimaryTextColor = Color(0xfcfdff)
            override val enabledTouchedSecondaryTextColor = Color(0x60b9fc)
            override val enabledTouchedStrikedTextColor = Color(0x7b8fb3ff)
            override val enabledTouchedStrikedLineFillColor = Color(0xfcfdff)
            override val enabledIdleScaleRatio = 1.0f
            /**
             * Global and icon bulbs use the same style for default, pressed and focused, so
             * changing state does not change the bulb style.
             */
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey = "dwafa"
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
        }
        /**
         * Amei overrides every state combination, including the hovered and focused ones, so none
         * of its colours fall back to BaseStyle.
         */
        @Immutable
        object Amei : BaseStyle() {
            /**
             * All fill and stroke colours in this style share one literal. Editing one of them
             * makes that state look different from the rest.
             */
            override val enabledIdleFillColor = Color(0x001F1B2E)
            override val enabledHoveredFillColor = Color(0x001F1B2E)
            override val enabledTouchedFillColor = Color(0x001F1B2E)
            override val disabledIdleFillColor = Color(0x001F1B2E)
            override val disabledHoveredFillColor = Color(0x001F1B2E)
            override val disabledTouchedFillColor = Color(0x001F1B2E)
            override val enabledIdleStrokeColor = Color(0x001F1B2E)
            override val enabledHoveredStrokeColor = Color(0x001F1B2E)
            override val enabledTouchedStrokeColor = Color(0x001F1B2E)
            /**
             * Token colours from DsColor are used here in place of hex literals, so these values
             * follow any change to the dublin, sofia and rome tokens.
             */
            override val enabledIdleBadgeFillColor = DsColor.dublin.color
            override val enabledHoveredBadgeFillColor = DsColor.dublin.color
            override val enabledTouchedBadgeFillColor = DsColor.dublin.color
            override val disabledIdleBadgeFillColor = DsColor.dublin.color
            override val disabledHoveredBadgeFillColor = DsColor.dublin.color
            override val disabledTouchedBadgeFillColor = DsColor.dublin.color
            override val disabledOpacity = 0.32f
            override val enabledOpacity = 1.0f
            override val enabledTouchedScaleRatio = 0.96f
            override val disabledTouchedScaleRatio = 0.96f
            override val enabledIdleIconColorKey = SoleaColors.white
            override val enabledHoveredIconColorKey = SoleaColors.white
            override val enabledTouchedIconColorKey = SoleaColors.white
            override val disabledIdleIconColorKey = SoleaColors.white
            override val disabledHoveredIconColorKey = SoleaColors.white
            override val disabledTouchedIconColorKey = SoleaColors.white
            override val idleIconOpacity = 1.0f
            override val touchedIconOpacity = 1.0f
            override val hoveredIconOpacity = 1.0f
            override val focusedIconOpacity = 1.0f
            override val idleLoaderStyleKey = "ceas"
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val touchedLoaderStyleKey = "ceas"
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey = "ceas"
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey = "ceas"
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val enabledHoveredFillGradient = DsGradient.NO_GRADIENT
            override val enabledIdleFillGradient = DsGradient.NO_GRADIENT
            override val enabledTouchedFillGradient = DsGradient.NO_GRADIENT
            override val disabledHoveredFillGradient = DsGradient.NO_GRADIENT
            override val disabledIdleFillGradient = DsGradient.NO_GRADIENT
            override val disabledTouchedFillGradient = DsGradient.NO_GRADIENT
            override val disabledIdleStrokeColor = Color(0x001F1B2E)
            override val disabledHoveredStrokeColor = Color(0x001F1B2E)
            override val disabledTouchedStrokeColor = Color(0x001F1B2E)
            override val enabledIdlePrimaryTextColor = DsColor.sofia.color
            override val enabledHoveredPrimaryTextColor = DsColor.sofia.color
            override val enabledTouchedPrimaryTextColor = DsColor.sofia.color
            override val enabledIdleSecondaryTextColor = DsColor.rome.color
            override val enabledHoveredSecondaryTextColor = DsColor.rome.color
            override val enabledTouchedSecondaryTextColor = DsColor.rome.color
            override val disabledIdlePrimaryTextColor = DsColor.sofia.color
            override val disabledHoveredPrimaryTextColor = DsColor.sofia.color
            override val disabledTouchedPrimaryTextColor = DsColor.sofia.color
            override val disabledIdleSecondaryTextColor = DsColor.rome.color
            override val disabledHoveredSecondaryTextColor = DsColor.rome.color
            override val disabledTouchedSecondaryTextColor = DsColor.rome.color
            /**
             * Alpha 0x7A is 122 of 255, about 48%, so struck-through text is half-transparent
             * white.
             */
            override val enabledIdleStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledIdleStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledIdleStrikedLineFillColor = DsColor.sofia.color
            override val enabledHoveredStrikedLineFillColor = DsColor.sofia.color
            override val enabledTouchedStrikedLineFillColor = DsColor.sofia.color
            override val disabledIdleStrikedLineFillColor = DsColor.sofia.color
            override val disabledHoveredStrikedLineFillColor = DsColor.sofia.color
            override val disabledTouchedStrikedLineFillColor = DsColor.sofia.color
            /**
             * Every scale ratio in this style that is not a touched one is set to 1.0, so the 0.96
             * touched ratios are the only size change.
             */
            override val enabledIdleScaleRatio = 1.0f
            override val enabledHoveredScaleRatio = 1.0f
            override val disabledIdleScaleRatio = 1.0f
            override val disabledHoveredScaleRatio = 1.0f
            override val enabledFocusedFillColor = Color(0x001F1B2E)
            override val disabledFocusedFillColor = Color(0x001F1B2E)
            override val enabledFocusedStrokeColor = Color(0x001F1B2E)
            override val disabledFocusedStrokeColor = Color(0x001F1B2E)
            override val enabledFocusedBadgeFillColor = DsColor.dublin.color
            override val disabledFocusedBadgeFillColor = DsColor.dublin.color
            override val enabledFocusedFillGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT
            override val enabledFocusedIconColorKey = SoleaColors.white
            override val disabledFocusedIconColorKey = SoleaColors.white
            override val enabledFocusedPrimaryTextColor = DsColor.sofia.color
            override val disabledFocusedPrimaryTextColor = DsColor.sofia.color
            override val enabledFocusedSecondaryTextColor = DsColor.rome.color
            override val disabledFocusedSecondaryTextColor = DsColor.rome.color
            override val enabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledFocusedStrikedLineFillColor = DsColor.sofia.color
            override val disabledFocusedStrikedLineFillColor = DsColor.sofia.color
            override val enabledFocusedScaleRatio = 1.0f
            override val disabledFocusedScaleRatio = 1.0f
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey = "dwafa"
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
        }
    }
}
