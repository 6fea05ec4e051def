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
         * This is a singleton style. All four interaction states are given for both the enabled
         * and the disabled case, so each property group must stay complete when entries are added.
         */
        @Immutable
        object Viber : BaseStyle() {
            //DEFAULT BULB STYLE
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * The key is a separate literal and is not derived from the data object. If the bulb
             * style changes, every "dwafa" key in this object must be changed with it, or the key
             * and the data will disagree.
             */
            override val defaultGlobalBulbStyleKey: String = "dwafa"
            /**
             * This resolves to DsBulb.Style.Dwafa through the line above. Every later bulb entry
             * chains back here, so all four states share this one object.
             */
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey: String = "dwafa"
            //DISABLED
            //DISABLED - FOCUSED
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledFocusedFillColor: Color = DsColor.berbera.color
            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
            override val disabledFocusedScaleRatio: Float = 1.0f
            /**
             * This Long literal is too large for Int and needs the L suffix to compile.
             * Color(Long) and Color(Int) both take the value as packed ARGB.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(3087007743L)
            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            /**
             * This literal fits in Int, so it uses the Color(Int) overload. It gives the same ARGB
             * result Color(Long) would give for the same bits.
             */
            override val disabledFocusedStrikedTextColor: Color = Color(2063597567)
            override val disabledFocusedStrokeColor: Color = DsColor.berbera.color
            //DISABLED - HOVERED
            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val disabledHoveredFillColor: Color = DsColor.berbera.color
            /**
             * Gradient and icon-key entries chain to the entry declared just above. Object
             * properties initialize top to bottom, so a chained entry moved above its source would
             * read it before it is set and get null.
             */
            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient
            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
            override val disabledHoveredScaleRatio: Float = 1.0f
            override val disabledHoveredSecondaryTextColor: Color = Color(3087007743L)
            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledHoveredStrikedTextColor: Color = Color(2063597567)
            override val disabledHoveredStrokeColor: Color = DsColor.berbera.color
            //DISABLED - IDLE
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val disabledIdleFillColor: Color = DsColor.berbera.color
            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient
            override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color
            override val disabledIdleScaleRatio: Float = 1.0f
            override val disabledIdleSecondaryTextColor: Color = Color(3087007743L)
            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledIdleStrikedTextColor: Color = Color(2063597567)
            override val disabledIdleStrokeColor: Color = DsColor.berbera.color
            override val disabledOpacity: Float = 0.32f

            init {
                // values computed but not stored
                DsColor.dublin.color
                DsColor.berbera.color
                DsColor.sofia.color
                Color(3087007743L)
                DsColor.sofia.color
                Color(2063597567)
                DsColor.berbera.color
            }

            //DISABLED - TOUCHED
            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledTouchedFillColor: Color = DsColor.berbera.color
            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color
            /**
             * Touched states shrink the button to 96%, so 100dp becomes 96dp. Every other state
             * keeps 1.0f and is not scaled.
             */
            override val disabledTouchedScaleRatio: Float = 0.96f
            override val disabledTouchedSecondaryTextColor: Color = Color(3087007743L)
            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledTouchedStrikedTextColor: Color = Color(2063597567)
            override val disabledTouchedStrokeColor: Color = DsColor.berbera.color
            //ENABLED
            //ENABLED - FOCUSED
            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val enabledFocusedFillColor: Color = DsColor.viber.color
            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient
            override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey
            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledFocusedScaleRatio: Float = 1.0f
            override val enabledFocusedSecondaryTextColor: Color = Color(3087007743L)
            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledFocusedStrikedTextColor: Color = Color(2063597567)
            override val enabledFocusedStrokeColor: Color = DsColor.viber.color
            //ENABLED - HOVERED
            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val enabledHoveredFillColor: Color = DsColor.viber.color
            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledHoveredScaleRatio: Float = 1.0f
            override val enabledHoveredSecondaryTextColor: Color = Color(3087007743L)
            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledHoveredStrikedTextColor: Color = Color(2063597567)
            override val enabledHoveredStrokeColor: Color = DsColor.viber.color
            //ENABLED - IDLE
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val enabledIdleFillColor: Color = DsColor.berbera.color
            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient
            override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey
            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color
            override val enabledIdleScaleRatio: Float = 1.0f
            override val enabledIdleSecondaryTextColor: Color = Color(3087007743L)
            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledIdleStrikedTextColor: Color = Color(2063597567)
            override val enabledIdleStrokeColor: Color = DsColor.berbera.color
            override val enabledOpacity: Float = 1.0f

            init {
                // values computed but not stored
                DsColor.dublin.color
                Color(4284369136L)
                DsColor.sofia.color
                Color(3087007743L)
                DsColor.sofia.color
                Color(2063597567)
                Color(4284369136L)
            }

            //ENABLED - TOUCHED
            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            /**
             * Touched fill and stroke use the literal color, while focused and hovered use
             * DsColor.viber and idle uses DsColor.berbera. Change each state separately; they do
             * not share one source.
             */
            override val enabledTouchedFillColor: Color = Color(4284369136L)
            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey
            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledTouchedScaleRatio: Float = 0.96f
            override val enabledTouchedSecondaryTextColor: Color = Color(3087007743L)
            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledTouchedStrikedTextColor: Color = Color(2063597567)
            override val enabledTouchedStrokeColor: Color = Color(4284369136L)
            //FOCUSED
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey: String = "dwafa"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey: String = "dwafa"
            override val focusedIconOpacity: Float = 1.0f
            /**
             * The loader entries chain focused, hovered, idle, touched, each from the one before.
             * The typed DsLoader.Style.Ceas allows only that one style, and every "ceas" key must
             * match it.
             */
            override val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey: String = "ceas"
            //HOVERED
            override val hoveredIconOpacity: Float = 1.0f
            override val hoveredLoaderStyleData: DsLoader.Style.Ceas = focusedLoaderStyleData
            override val hoveredLoaderStyleKey: String = "ceas"
            //IDLE
            override val idleIconOpacity: Float = 1.0f
            override val idleLoaderStyleData: DsLoader.Style.Ceas = hoveredLoaderStyleData
            override val idleLoaderStyleKey: String = "ceas"
            //PRESSED
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey: String = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey: String = "dwafa"
            //TOUCHED
            override val touchedIconOpacity: Float = 1.0f
            override val touchedLoaderStyleData: DsLoader.Style.Ceas = idleLoaderStyleData
            override val touchedLoaderStyleKey: String = "ceas"
        }
    }
}
