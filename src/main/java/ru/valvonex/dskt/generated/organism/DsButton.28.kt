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

        /**
         * Several values copy earlier members of this object, and Kotlin initialises them in
         * declaration order. Moving a referenced member below its reader would make the reader see
         * null at construction.
         */
        @Immutable
        object Keburu : BaseStyle() {

            /////////////////////////
            ////// Subelements //////
            /////////////////////////
            // Bulb
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * Each style key is the lowercase name of the style object beside it. Changing the
             * data or the key alone leaves the pair naming different styles.
             */
            override val defaultGlobalBulbStyleKey: String = "dwafa"
            /**
             * This resolves to DsBulb.Style.Dwafa. The focused and pressed bulb styles below copy
             * this value in a chain, so they all resolve to Dwafa too.
             */
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey: String = "dwafa"

            /////////////////////////
            /////// Disabled ////////
            /////////////////////////
            // Focused
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            /**
             * Compose reads this Long as ARGB, and its alpha byte is 00, so the fill is fully
             * transparent. The same value is used for every fill and stroke colour here.
             */
            override val disabledFocusedFillColor: Color = Color(0x001F1B2E)
            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.mexico
            override val disabledFocusedPrimaryTextColor: Color = DsColor.mexico.color
            override val disabledFocusedScaleRatio: Float = 1f
            /**
             * The alpha byte 0xB7 is 183/255, about 72% opaque white.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            /**
             * The alpha byte 0x7A is 122/255, about 48% opaque white.
             */
            override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledFocusedStrokeColor: Color = Color(0x001F1B2E)
            // Hovered
            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val disabledHoveredFillColor: Color = Color(0x001F1B2E)
            /**
             * The disabled icon colour keys chain the same way, from focused to hovered to idle to
             * touched, all ending at SoleaColors.mexico.
             */
            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient
            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor: Color = DsColor.mexico.color
            override val disabledHoveredScaleRatio: Float = 1f
            override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledHoveredStrokeColor: Color = Color(0x001F1B2E)
            // Idle
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val disabledIdleFillColor: Color = Color(0x001F1B2E)
            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient
            override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor: Color = DsColor.mexico.color
            override val disabledIdleScaleRatio: Float = 1f
            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledIdleStrokeColor: Color = Color(0x001F1B2E)
            // OpacityRatio
            override val disabledOpacity: Float = 0.32f

            // Values computed here are not stored
            init {
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.mexico.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x001F1B2E)
            }

            // Touched
            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledTouchedFillColor: Color = Color(0x001F1B2E)
            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor: Color = DsColor.mexico.color
            /**
             * Only the touched states scale: 0.96f shrinks the button by 4%.
             */
            override val disabledTouchedScaleRatio: Float = 0.96f
            override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledTouchedStrokeColor: Color = Color(0x001F1B2E)

            /////////////////////////
            /////// Enabled /////////
            /////////////////////////
            // Focused
            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val enabledFocusedFillColor: Color = Color(0x001F1B2E)
            /**
             * The gradient chain runs across the disabled states into the enabled ones, so every
             * fill gradient here resolves to DsGradient.NO_GRADIENT. Changing
             * disabledFocusedFillGradient changes all of them.
             */
            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledFocusedScaleRatio: Float = 1f
            override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledFocusedStrokeColor: Color = Color(0x001F1B2E)
            // Hovered
            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val enabledHoveredFillColor: Color = Color(0x001F1B2E)
            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledHoveredScaleRatio: Float = 1f
            override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledHoveredStrokeColor: Color = Color(0x001F1B2E)
            // Idle
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val enabledIdleFillColor: Color = Color(0x001F1B2E)
            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient
            /**
             * This follows the chain back to disabledFocusedIconColorKey, so idle enabled icons
             * get SoleaColors.mexico, while focused, hovered and touched enabled icons get
             * SoleaColors.white.
             */
            override val enabledIdleIconColorKey: SoleaColors = disabledTouchedIconColorKey
            /**
             * Idle enabled primary text uses mexico, while the other enabled states use sofia.
             */
            override val enabledIdlePrimaryTextColor: Color = DsColor.mexico.color
            override val enabledIdleScaleRatio: Float = 1f
            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledIdleStrokeColor: Color = Color(0x001F1B2E)
            // OpacityRatio
            override val enabledOpacity: Float = 1f

            // Values computed here are not stored
            init {
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x001F1B2E)
            }

            // Touched
            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            override val enabledTouchedFillColor: Color = Color(0x001F1B2E)
            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey: SoleaColors = enabledHoveredIconColorKey
            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledTouchedScaleRatio: Float = 0.96f
            override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledTouchedStrokeColor: Color = Color(0x001F1B2E)

            /////////////////////////
            ////// Subelements //////
            /////////////////////////
            // Bulb, icon and loader per state
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey: String = "dwafa"
            /**
             * This depends on focusedGlobalBulbStyleData being declared first, and that in turn
             * depends on defaultIconBulbStyleData.
             */
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey: String = "dwafa"
            override val focusedIconOpacity: Float = 1f
            /**
             * Hovered, idle and touched loaders copy this in order, so all four states use
             * DsLoader.Style.Ceas.
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey: String = "ceas"

            override val hoveredIconOpacity: Float = 1f
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData
            override val hoveredLoaderStyleKey: String = "ceas"

            override val idleIconOpacity: Float = 1f
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData
            override val idleLoaderStyleKey: String = "ceas"

            /**
             * The pressed bulb styles take their value from the focused chain, so one change at
             * the default propagates to every state.
             */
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
