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
        object Gedoka : BaseStyle() {
            override val enabledHoveredStrikedLineFillColor: Color
            override val enabledHoveredStrikedTextColor: Color
            override val enabledHoveredStrokeColor: Color
            override val enabledIdleBadgeFillColor: Color
            override val enabledIdleFillColor: Color
            override val enabledIdleFillGradient: DsGradient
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
        object Genji : BaseStyle() {
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle
            override val defaultGlobalBulbStyleKey: String
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle
            override val defaultIconBulbStyleKey: String
            override val disabledFocusedBadgeFillColor: Color
            override val disabledFocusedFillColor: Color
            override val disabledFocusedFillGradient: DsGradient
            override val disabledFocusedIconColorKey: SoleaColors
            override val disabledFocusedPrimaryTextColor: Color
            override val disabledFocusedScaleRatio: Float
            override val disabledFocusedSecondaryTextColor: Color
            override val disabledFocusedStrikedLineFillColor: Color
            override val disabledFocusedStrikedTextColor: Color
            override val disabledFocusedStrokeColor: Color
            override val disabledHoveredBadgeFillColor: Color
            override val disabledHoveredFillColor: Color
            override val disabledHoveredFillGradient: DsGradient
            override val disabledHoveredIconColorKey: SoleaColors
            override val disabledHoveredPrimaryTextColor: Color
            override val disabledHoveredScaleRatio: Float
            override val disabledHoveredSecondaryTextColor: Color
            override val disabledHoveredStrikedLineFillColor: Color
            override val disabledHoveredStrikedTextColor: Color
            override val disabledHoveredStrokeColor: Color
            override val disabledIdleBadgeFillColor: Color
            override val disabledIdleFillColor: Color
            override val disabledIdleFillGradient: DsGradient
            override val disabledIdleIconColorKey: SoleaColors
            override val disabledIdlePrimaryTextColor: Color
            override val disabledIdleScaleRatio: Float
            override val disabledIdleSecondaryTextColor: Color
            override val disabledIdleStrikedLineFillColor: Color
            override val disabledIdleStrikedTextColor: Color
            override val disabledIdleStrokeColor: Color
            override val disabledOpacity: Float
            override val disabledTouchedBadgeFillColor: Color
            override val disabledTouchedFillColor: Color
            override val disabledTouchedFillGradient: DsGradient
            override val disabledTouchedIconColorKey: SoleaColors
            override val disabledTouchedPrimaryTextColor: Color
            override val disabledTouchedScaleRatio: Float
            override val disabledTouchedSecondaryTextColor: Color
            override val disabledTouchedStrikedLineFillColor: Color
            override val disabledTouchedStrikedTextColor: Color
            override val disabledTouchedStrokeColor: Color
            override val enabledFocusedBadgeFillColor: Color
            override val enabledFocusedFillColor: Color
            override val enabledFocusedFillGradient: DsGradient
            override val enabledFocusedIconColorKey: SoleaColors
            override val enabledFocusedPrimaryTextColor: Color
            override val enabledFocusedScaleRatio: Float
            override val enabledFocusedSecondaryTextColor: Color
            override val enabledFocusedStrikedLineFillColor: Color
            override val enabledFocusedStrikedTextColor: Color
            override val enabledFocusedStrokeColor: Color
            override val enabledHoveredBadgeFillColor: Color
            override val enabledHoveredFillColor: Color
            override val enabledHoveredFillGradient: DsGradient
            override val enabledHoveredIconColorKey: SoleaColors
            override val enabledHoveredPrimaryTextColor: Color
            override val enabledHoveredScaleRatio: Float
            override val enabledHoveredSecondaryTextColor: Color
            override val enabledHoveredStrikedLineFillColor: Color
            override val enabledHoveredStrikedTextColor: Color
            override val enabledHoveredStrokeColor: Color
            override val enabledIdleBadgeFillColor: Color
            override val enabledIdleFillColor: Color
            override val enabledIdleFillGradient: DsGradient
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

            /**
             * Many values are copied from a property assigned a few lines earlier instead of being
             * repeated, so each assignment must stay below the one it reads. Moving a copy above
             * its source reads a val that has not been assigned yet.
             */
            init {
                // All six bulb styles in Genji end up as this one Dwafa instance. Default, focused
                // and pressed, global and icon, each copies the one assigned before it, ending
                // with pressedIconBulbStyleData. The matching keys are written out as "dwafa" each
                // time, so changing the style here means changing all six keys too.
                defaultGlobalBulbStyleData = DsBulb.Style.Dwafa
                defaultGlobalBulbStyleKey = "dwafa"
                defaultIconBulbStyleData = defaultGlobalBulbStyleData
                defaultIconBulbStyleKey = "dwafa"
                disabledFocusedBadgeFillColor = DsColor.dublin.color
                disabledFocusedFillColor = Color(2038574)
                // NO_GRADIENT is passed down through all eight fill gradients, from
                // disabledFocused to enabledTouched, each copying the previous one. Changing it
                // here changes every state that has not been given its own value.
                disabledFocusedFillGradient = DsGradient.NO_GRADIENT
                // White is passed down the same way through all eight icon color keys, ending with
                // enabledTouchedIconColorKey.
                disabledFocusedIconColorKey = SoleaColors.white
                disabledFocusedPrimaryTextColor = DsColor.dublin.color
                // In both enabled and disabled states, only touched uses a ratio other than 1.0f.
                // At 0.96f a 100-unit button comes out 96 units; focused, hovered and idle keep it
                // at 100.
                disabledFocusedScaleRatio = 1.0f
                // This literal is above Int.MAX_VALUE (2147483647), so it needs the Long overload
                // of Color. The other color literals in this block fit in an Int.
                disabledFocusedSecondaryTextColor = Color(3087007743L)
                disabledFocusedStrikedLineFillColor = DsColor.dublin.color
                disabledFocusedStrikedTextColor = Color(2055109007)
                disabledFocusedStrokeColor = Color(2038574)
                disabledHoveredBadgeFillColor = DsColor.dublin.color
                disabledHoveredFillColor = Color(2038574)
                disabledHoveredFillGradient = disabledFocusedFillGradient
                disabledHoveredIconColorKey = disabledFocusedIconColorKey
                disabledHoveredPrimaryTextColor = DsColor.dublin.color
                disabledHoveredScaleRatio = 1.0f
                disabledHoveredSecondaryTextColor = Color(3087007743L)
                disabledHoveredStrikedLineFillColor = DsColor.dublin.color
                disabledHoveredStrikedTextColor = Color(2055109007)
                disabledHoveredStrokeColor = Color(2038574)
                disabledIdleBadgeFillColor = DsColor.dublin.color
                disabledIdleFillColor = Color(2038574)
                disabledIdleFillGradient = disabledHoveredFillGradient
                disabledIdleIconColorKey = disabledHoveredIconColorKey
                disabledIdlePrimaryTextColor = DsColor.dublin.color
                disabledIdleScaleRatio = 1.0f
                disabledIdleSecondaryTextColor = Color(3087007743L)
                disabledIdleStrikedLineFillColor = DsColor.dublin.color
                disabledIdleStrikedTextColor = Color(2055109007)
                disabledIdleStrokeColor = Color(2038574)
                // All four disabled states share one palette: dublin for badge, text and striked
                // line, and the same literals for fill, stroke and striked text. They differ only
                // in touched scale, so this 0.32f against enabledOpacity 1.0f does most of the
                // work of marking a disabled button.
                disabledOpacity = 0.32f
                // Evaluated but not stored
                DsColor.dublin.color
                Color(2038574)
                DsColor.dublin.color
                Color(3087007743L)
                DsColor.dublin.color
                Color(2055109007)
                Color(2038574)
                disabledTouchedBadgeFillColor = DsColor.dublin.color
                disabledTouchedFillColor = Color(2038574)
                disabledTouchedFillGradient = disabledIdleFillGradient
                disabledTouchedIconColorKey = disabledIdleIconColorKey
                disabledTouchedPrimaryTextColor = DsColor.dublin.color
                disabledTouchedScaleRatio = 0.96f
                disabledTouchedSecondaryTextColor = Color(3087007743L)
                disabledTouchedStrikedLineFillColor = DsColor.dublin.color
                disabledTouchedStrikedTextColor = Color(2055109007)
                disabledTouchedStrokeColor = Color(2038574)
                enabledFocusedBadgeFillColor = DsColor.dublin.color
                enabledFocusedFillColor = Color(2038574)
                enabledFocusedFillGradient = disabledTouchedFillGradient
                enabledFocusedIconColorKey = disabledTouchedIconColorKey
                // Focused, hovered and touched switch primary text and striked line to sofia, with
                // their own striked text literal. Idle, further down, goes back to the dublin
                // values.
                enabledFocusedPrimaryTextColor = DsColor.sofia.color
                enabledFocusedScaleRatio = 1.0f
                enabledFocusedSecondaryTextColor = Color(3087007743L)
                enabledFocusedStrikedLineFillColor = DsColor.sofia.color
                enabledFocusedStrikedTextColor = Color(2063597567)
                enabledFocusedStrokeColor = Color(2038574)
                enabledHoveredBadgeFillColor = DsColor.dublin.color
                enabledHoveredFillColor = Color(2038574)
                enabledHoveredFillGradient = enabledFocusedFillGradient
                enabledHoveredIconColorKey = enabledFocusedIconColorKey
                enabledHoveredPrimaryTextColor = DsColor.sofia.color
                enabledHoveredScaleRatio = 1.0f
                enabledHoveredSecondaryTextColor = Color(3087007743L)
                enabledHoveredStrikedLineFillColor = DsColor.sofia.color
                enabledHoveredStrikedTextColor = Color(2063597567)
                enabledHoveredStrokeColor = Color(2038574)
                enabledIdleBadgeFillColor = DsColor.dublin.color
                enabledIdleFillColor = Color(2038574)
                enabledIdleFillGradient = enabledHoveredFillGradient
                enabledIdleIconColorKey = enabledHoveredIconColorKey
                // Enabled idle uses exactly the same colors as the disabled states. At rest, the
                // only difference between an enabled and a disabled button is the opacity, 1.0f
                // against 0.32f.
                enabledIdlePrimaryTextColor = DsColor.dublin.color
                enabledIdleScaleRatio = 1.0f
                enabledIdleSecondaryTextColor = Color(3087007743L)
                enabledIdleStrikedLineFillColor = DsColor.dublin.color
                enabledIdleStrikedTextColor = Color(2055109007)
                enabledIdleStrokeColor = Color(2038574)
                enabledOpacity = 1.0f
                // Evaluated but not stored
                DsColor.dublin.color
                Color(2038574)
                DsColor.sofia.color
                Color(3087007743L)
                DsColor.sofia.color
                Color(2063597567)
                Color(2038574)
                enabledTouchedBadgeFillColor = DsColor.dublin.color
                enabledTouchedFillColor = Color(2038574)
                enabledTouchedFillGradient = enabledIdleFillGradient
                enabledTouchedIconColorKey = enabledIdleIconColorKey
                enabledTouchedPrimaryTextColor = DsColor.sofia.color
                enabledTouchedScaleRatio = 0.96f
                enabledTouchedSecondaryTextColor = Color(3087007743L)
                enabledTouchedStrikedLineFillColor = DsColor.sofia.color
                enabledTouchedStrikedTextColor = Color(2063597567)
                enabledTouchedStrokeColor = Color(2038574)
                // This carries the bulb chain on from defaultIconBulbStyleData, so focused and
                // pressed bulbs still resolve to Dwafa unless given their own value.
                focusedGlobalBulbStyleData = defaultIconBulbStyleData
                focusedGlobalBulbStyleKey = "dwafa"
                focusedIconBulbStyleData = focusedGlobalBulbStyleData
                focusedIconBulbStyleKey = "dwafa"
                focusedIconOpacity = 1.0f
                // All four loader styles resolve to this Ceas instance through copies in the order
                // focused, hovered, idle, touched. Their keys are written out as "ceas" separately
                // and have to be kept in line with the data.
                focusedLoaderStyleData = DsLoader.Style.Ceas
                focusedLoaderStyleKey = "ceas"
                hoveredIconOpacity = 1.0f
                hoveredLoaderStyleData = focusedLoaderStyleData
                hoveredLoaderStyleKey = "ceas"
                idleIconOpacity = 1.0f
                idleLoaderStyleData = hoveredLoaderStyleData
                idleLoaderStyleKey = "ceas"
                pressedGlobalBulbStyleData = focusedIconBulbStyleData
                pressedGlobalBulbStyleKey = "dwafa"
                pressedIconBulbStyleData = pressedGlobalBulbStyleData
                pressedIconBulbStyleKey = "dwafa"
                touchedIconOpacity = 1.0f
                touchedLoaderStyleData = idleLoaderStyleData
                touchedLoaderStyleKey = "ceas"
            }
        }
    }
}
