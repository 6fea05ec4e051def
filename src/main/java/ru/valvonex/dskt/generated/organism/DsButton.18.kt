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
        object Dairo : BaseStyle() {
            /**
             * Each override here that reads another property is evaluated in declaration order
             * while the object is built. A property declared further down in this object still
             * holds its default when read. So every referenced property must either be declared
             * above or be one this object does not override. This one and the enabledIdle lines
             * read from BaseStyle values that Dairo leaves alone.
             */
            override val enabledHoveredStrikedTextColor = enabledFocusedStrikedTextColor
            override val enabledHoveredStrokeColor = enabledFocusedStrokeColor
            override val enabledIdleBadgeFillColor = enabledHoveredBadgeFillColor
            override val enabledIdleFillColor = enabledHoveredFillColor
            override val enabledIdleFillGradient = enabledHoveredFillGradient
            /**
             * Idle icon and primary text are set explicitly to varna instead of being copied from
             * hovered. Touched inherits them through the lines below.
             */
            override val enabledIdleIconColorKey = SoleaColors.varna
            override val enabledIdlePrimaryTextColor = DsColor.varna.color
            override val enabledIdleScaleRatio = 1.00f
            override val enabledIdleSecondaryTextColor = enabledHoveredSecondaryTextColor
            override val enabledIdleStrikedLineFillColor = enabledHoveredStrikedLineFillColor
            override val enabledIdleStrikedTextColor = enabledHoveredStrikedTextColor
            override val enabledIdleStrokeColor = enabledHoveredStrokeColor
            override val enabledOpacity = 1f
            /**
             * From here the touched state copies the idle values declared just above. Reordering
             * these lines would read unset fields.
             */
            override val enabledTouchedBadgeFillColor = enabledIdleBadgeFillColor
            override val enabledTouchedFillColor = enabledIdleFillColor
            override val enabledTouchedFillGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey = enabledIdleIconColorKey
            override val enabledTouchedPrimaryTextColor = enabledIdlePrimaryTextColor
            override val enabledTouchedScaleRatio = enabledIdleScaleRatio
            override val enabledTouchedSecondaryTextColor = enabledIdleSecondaryTextColor
            override val enabledTouchedStrikedLineFillColor = enabledIdleStrikedLineFillColor
            override val enabledTouchedStrikedTextColor = enabledIdleStrikedTextColor
            override val enabledTouchedStrokeColor = enabledIdleStrokeColor
            override val focusedGlobalBulbStyleData = DsBulb.Style.Dwafa
            /**
             * Each style key string names the same style as the ...Data value beside it, for
             * example "dwafa" with DsBulb.Style.Dwafa. Change the pair together.
             */
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey = "dwafa"
            override val focusedIconOpacity = 1f
            override val focusedLoaderStyleData = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey = "ceas"
            override val hoveredIconOpacity = 1f
            override val hoveredLoaderStyleData = focusedLoaderStyleData
            override val hoveredLoaderStyleKey = "ceas"
            override val idleIconOpacity = 1f
            override val idleLoaderStyleData = hoveredLoaderStyleData
            override val idleLoaderStyleKey = "ceas"
            override val pressedGlobalBulbStyleData = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey = "dwafa"
            override val touchedIconOpacity = 1f
            override val touchedLoaderStyleData = idleLoaderStyleData
            override val touchedLoaderStyleKey = "ceas"
        }

        @Immutable
        object Eri : BaseStyle() {
            override val defaultGlobalBulbStyleData = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val defaultIconBulbStyleData = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey = "dwafa"
            override val disabledFocusedBadgeFillColor = DsColor.dublin.color
            /**
             * Colors are 0xAARRGGBB. All of Eri's raw colors share RGB 1F1B2E and differ only in
             * alpha. 0x00 is fully transparent, 0x14 = 20/255 ≈ 8%, 0x51 = 81/255 ≈ 32%, 0x7A =
             * 122/255 ≈ 48%, 0xB7 = 183/255 ≈ 72%.
             */
            override val disabledFocusedFillColor = Color(0x001F1B2E)
            /**
             * This gradient is passed down the chain disabledHovered → disabledIdle →
             * disabledTouched → enabledFocused → enabledHovered → enabledIdle → enabledTouched.
             * Every state therefore ends up with NO_GRADIENT. Each link depends on the one
             * declared before it.
             */
            override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT
            /**
             * The icon color key follows the same chain as the gradient, so all states use
             * SoleaColors.varna.
             */
            override val disabledFocusedIconColorKey = SoleaColors.varna
            override val disabledFocusedPrimaryTextColor = DsColor.varna.color
            override val disabledFocusedScaleRatio = 1f
            override val disabledFocusedSecondaryTextColor = Color(0xB71F1B2E)
            override val disabledFocusedStrikedLineFillColor = DsColor.varna.color
            override val disabledFocusedStrikedTextColor = Color(0x7A1F1B2E)
            override val disabledFocusedStrokeColor = Color(0x511F1B2E)
            override val disabledHoveredBadgeFillColor = DsColor.dublin.color
            override val disabledHoveredFillColor = Color(0x001F1B2E)
            override val disabledHoveredFillGradient = disabledFocusedFillGradient
            override val disabledHoveredIconColorKey = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor = DsColor.varna.color
            override val disabledHoveredScaleRatio = 1f
            override val disabledHoveredSecondaryTextColor = Color(0xB71F1B2E)
            override val disabledHoveredStrikedLineFillColor = DsColor.varna.color
            override val disabledHoveredStrikedTextColor = Color(0x7A1F1B2E)
            override val disabledHoveredStrokeColor = Color(0x511F1B2E)
            override val disabledIdleBadgeFillColor = DsColor.dublin.color
            override val disabledIdleFillColor = Color(0x001F1B2E)
            override val disabledIdleFillGradient = disabledHoveredFillGradient
            override val disabledIdleIconColorKey = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor = DsColor.varna.color
            override val disabledIdleScaleRatio = 1f
            override val disabledIdleSecondaryTextColor = Color(0xB71F1B2E)
            override val disabledIdleStrikedLineFillColor = DsColor.varna.color
            override val disabledIdleStrikedTextColor = Color(0x7A1F1B2E)
            override val disabledIdleStrokeColor = Color(0x511F1B2E)
            /**
             * In the disabled group, only this opacity and the touched scale ratio set the state
             * apart visually. The colors repeat the enabled idle values.
             */
            override val disabledOpacity = 0.48f

            init {
                // Values evaluated without being stored.
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.varna.color
                Color(0xB71F1B2E)
                DsColor.varna.color
                Color(0x7A1F1B2E)
                Color(0x511F1B2E)
            }

            override val disabledTouchedBadgeFillColor = DsColor.dublin.color
            override val disabledTouchedFillColor = Color(0x001F1B2E)
            override val disabledTouchedFillGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor = DsColor.varna.color
            /**
             * A touched button is drawn at 96% of its size, for example 200 px wide becomes 192
             * px. Every other state keeps 1f.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val disabledTouchedSecondaryTextColor = Color(0xB71F1B2E)
            override val disabledTouchedStrikedLineFillColor = DsColor.varna.color
            override val disabledTouchedStrikedTextColor = Color(0x7A1F1B2E)
            override val disabledTouchedStrokeColor = Color(0x511F1B2E)
            override val enabledFocusedBadgeFillColor = DsColor.dublin.color
            override val enabledFocusedFillColor = Color(0x001F1B2E)
            override val enabledFocusedFillGradient = disabledTouchedFillGradient
            override val enabledFocusedIconColorKey = disabledTouchedIconColorKey
            override val enabledFocusedPrimaryTextColor = DsColor.varna.color
            override val enabledFocusedScaleRatio = 1f
            override val enabledFocusedSecondaryTextColor = Color(0xB71F1B2E)
            override val enabledFocusedStrikedLineFillColor = DsColor.varna.color
            override val enabledFocusedStrikedTextColor = Color(0x7A1F1B2E)
            /**
             * The enabled focused, hovered and touched states raise stroke alpha to 0xB7 (about
             * 72%). Idle stays at 0x51 (about 32%), like the disabled states.
             */
            override val enabledFocusedStrokeColor = Color(0xB71F1B2E)
            override val enabledHoveredBadgeFillColor = DsColor.dublin.color
            override val enabledHoveredFillColor = Color(0x001F1B2E)
            override val enabledHoveredFillGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor = DsColor.varna.color
            override val enabledHoveredScaleRatio = 1f
            override val enabledHoveredSecondaryTextColor = Color(0xB71F1B2E)
            override val enabledHoveredStrikedLineFillColor = DsColor.varna.color
            override val enabledHoveredStrikedTextColor = Color(0x7A1F1B2E)
            override val enabledHoveredStrokeColor = Color(0xB71F1B2E)
            override val enabledIdleBadgeFillColor = DsColor.dublin.color
            override val enabledIdleFillColor = Color(0x001F1B2E)
            override val enabledIdleFillGradient = enabledHoveredFillGradient
            override val enabledIdleIconColorKey = enabledHoveredIconColorKey
            override val enabledIdlePrimaryTextColor = DsColor.varna.color
            override val enabledIdleScaleRatio = 1.00f
            override val enabledIdleSecondaryTextColor = Color(0xB71F1B2E)
            override val enabledIdleStrikedLineFillColor = DsColor.varna.color
            override val enabledIdleStrikedTextColor = Color(0x7A1F1B2E)
            override val enabledIdleStrokeColor = Color(0x511F1B2E)
            override val enabledOpacity = 1f

            init {
                // Values evaluated without being stored.
                DsColor.dublin.color
                Color(0x141F1B2E)
                DsColor.varna.color
                Color(0xB71F1B2E)
                DsColor.varna.color
                Color(0x7A1F1B2E)
                Color(0xB71F1B2E)
            }

            override val enabledTouchedBadgeFillColor = DsColor.dublin.color
            /**
             * Touched is the only state with a visible fill: 0x14, about 8% alpha. All other fills
             * are fully transparent.
             */
            override val enabledTouchedFillColor = Color(0x141F1B2E)
            override val enabledTouchedFillGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey = enabledIdleIconColorKey
            override val enabledTouchedPrimaryTextColor = DsColor.varna.color
            override val enabledTouchedScaleRatio = 0.96f
            override val enabledTouchedSecondaryTextColor = Color(0xB71F1B2E)
            override val enabledTouchedStrikedLineFillColor = DsColor.varna.color
            override val enabledTouchedStrikedTextColor = Color(0x7A1F1B2E)
            override val enabledTouchedStrokeColor = Color(0xB71F1B2E)
            /**
             * This resolves to DsBulb.Style.Dwafa through defaultGlobalBulbStyleData. The pressed
             * bulb entries below chain from it in turn.
             */
            override val focusedGlobalBulbStyleData = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey = "dwafa"
            override val focusedIconOpacity = 1f
            /**
             * Eri uses the Ione loader in every state, where Dairo uses Ceas. Each later loader
             * entry copies the one declared above it.
             */
            override val focusedLoaderStyleData = DsLoader.Style.Ione
            override val focusedLoaderStyleKey = "ione"
            override val hoveredIconOpacity = 1f
            override val hoveredLoaderStyleData = focusedLoaderStyleData
            override val hoveredLoaderStyleKey = "ione"
            override val idleIconOpacity = 1f
            override val idleLoaderStyleData = hoveredLoaderStyleData
            override val idleLoaderStyleKey = "ione"
            override val pressedGlobalBulbStyleData = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey = "dwafa"
            override val touchedIconOpacity = 1f
            override val touchedLoaderStyleData = idleLoaderStyleData
            override val touchedLoaderStyleKey = "ione"
        }
    }
}
