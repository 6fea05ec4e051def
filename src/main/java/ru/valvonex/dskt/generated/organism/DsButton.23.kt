package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsButton {

    @Immutable
    public class Style {

        /**
         * Every value is fixed when this object initializes, and members that copy another member
         * read it in declaration order, so each copy must stay below the member it copies.
         */
        @Immutable
        public object Gedoka : BaseStyle() {
            /**
             * Key and data are set independently, so the key string must keep naming the same
             * style as the data beside it: DsBulb.Style.Dwafa with "dwafa".
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey = "dwafa"

            override val disabledFocusedBadgeFillColor = DsColor.dublin.color
            /**
             * Color(Int) reads the value as ARGB, so 0x1F1B2E has alpha 00 and this fill is fully
             * transparent; the same holds for every 0x1F1B2E fill and stroke below.
             */
            override val disabledFocusedFillColor = Color(0x1F1B2E)
            /**
             * Every FillGradient below copies this one down a chain, so changing it here changes
             * the gradient for all eight state combinations.
             */
            override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT
            /**
             * Every IconColorKey below resolves to SoleaColors.white through the same chain.
             */
            override val disabledFocusedIconColorKey = SoleaColors.white
            override val disabledFocusedPrimaryTextColor = DsColor.hanoi.color
            override val disabledFocusedScaleRatio = 1.0f
            /**
             * Alpha 0xB7 is 183/255, so this white is about 72% opaque.
             */
            override val disabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledFocusedStrikedLineFillColor = DsColor.hanoi.color
            /**
             * Alpha 0x7A is 122/255, about 48%, so struck-through text shows fainter than opaque
             * primary text.
             */
            override val disabledFocusedStrikedTextColor = Color(0x7AFF542E)
            override val disabledFocusedStrokeColor = Color(0x1F1B2E)

            override val disabledHoveredBadgeFillColor = DsColor.dublin.color
            override val disabledHoveredFillColor = Color(0x1F1B2E)
            override val disabledHoveredFillGradient = disabledFocusedFillGradient
            override val disabledHoveredIconColorKey = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor = DsColor.hanoi.color
            override val disabledHoveredScaleRatio = 1.0f
            override val disabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledHoveredStrikedLineFillColor = DsColor.hanoi.color
            override val disabledHoveredStrikedTextColor = Color(0x7AFF542E)
            override val disabledHoveredStrokeColor = Color(0x1F1B2E)

            override val disabledIdleBadgeFillColor = DsColor.dublin.color
            override val disabledIdleFillColor = Color(0x1F1B2E)
            override val disabledIdleFillGradient = disabledHoveredFillGradient
            override val disabledIdleIconColorKey = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor = DsColor.hanoi.color
            override val disabledIdleScaleRatio = 1.0f
            override val disabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledIdleStrikedLineFillColor = DsColor.hanoi.color
            override val disabledIdleStrikedTextColor = Color(0x7AFF542E)
            override val disabledIdleStrokeColor = Color(0x1F1B2E)
            override val disabledOpacity = 0.32f

            // These values are computed but not stored.
            init {
                DsColor.dublin.color
                Color(0x1F1B2E)
                DsColor.hanoi.color
                Color(0xB7FFFFFF)
                DsColor.hanoi.color
                Color(0x7AFF542E)
                Color(0x1F1B2E)
            }

            override val disabledTouchedBadgeFillColor = DsColor.dublin.color
            override val disabledTouchedFillColor = Color(0x1F1B2E)
            override val disabledTouchedFillGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor = DsColor.hanoi.color
            /**
             * Touched states shrink to 96%, so a 48-unit-wide button draws about 46.08 units wide,
             * while every other state keeps 1.0.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val disabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledTouchedStrikedLineFillColor = DsColor.hanoi.color
            override val disabledTouchedStrikedTextColor = Color(0x7AFF542E)
            override val disabledTouchedStrokeColor = Color(0x1F1B2E)

            override val enabledFocusedBadgeFillColor = DsColor.dublin.color
            override val enabledFocusedFillColor = Color(0x1F1B2E)
            override val enabledFocusedFillGradient = disabledTouchedFillGradient
            override val enabledFocusedIconColorKey = disabledTouchedIconColorKey
            /**
             * Enabled focused and hovered primary text take this opaque color, idle keeps
             * DsColor.hanoi, and touched switches to 0xFFFF3305.
             */
            override val enabledFocusedPrimaryTextColor = Color(0xFFFF7557)
            override val enabledFocusedScaleRatio = 1.0f
            override val enabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledFocusedStrikedLineFillColor = Color(0xFFFF7557)
            override val enabledFocusedStrikedTextColor = Color(0x7AFF7557)
            override val enabledFocusedStrokeColor = Color(0x1F1B2E)

            override val enabledHoveredBadgeFillColor = DsColor.dublin.color
            override val enabledHoveredFillColor = Color(0x1F1B2E)
            override val enabledHoveredFillGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor = Color(0xFFFF7557)
            override val enabledHoveredScaleRatio = 1.0f
            override val enabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledHoveredStrikedLineFillColor = Color(0xFFFF7557)
            override val enabledHoveredStrikedTextColor = Color(0x7AFF7557)
            override val enabledHoveredStrokeColor = Color(0x1F1B2E)

            override val enabledIdleBadgeFillColor = DsColor.dublin.color
            override val enabledIdleFillColor = Color(0x1F1B2E)
            override val enabledIdleFillGradient = enabledHoveredFillGradient
            override val enabledIdleIconColorKey = enabledHoveredIconColorKey
            override val enabledIdlePrimaryTextColor = DsColor.hanoi.color
            override val enabledIdleScaleRatio = 1.0f
            override val enabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledIdleStrikedLineFillColor = DsColor.hanoi.color
            override val enabledIdleStrikedTextColor = Color(0x7AFF542E)
            override val enabledIdleStrokeColor = Color(0x1F1B2E)
            override val enabledOpacity = 1.0f

            // These values are computed but not stored.
            init {
                DsColor.dublin.color
                Color(0x1F1B2E)
                Color(0xFFFF3305)
                Color(0xB7FFFFFF)
                Color(0xFFFF3305)
                Color(0x7AFF3305)
                Color(0x1F1B2E)
            }

            override val enabledTouchedBadgeFillColor = DsColor.dublin.color
            override val enabledTouchedFillColor = Color(0x1F1B2E)
            override val enabledTouchedFillGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey = enabledIdleIconColorKey
            override val enabledTouchedPrimaryTextColor = Color(0xFFFF3305)
            override val enabledTouchedScaleRatio = 0.96f
            override val enabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledTouchedStrikedLineFillColor = Color(0xFFFF3305)
            override val enabledTouchedStrikedTextColor = Color(0x7AFF3305)
            override val enabledTouchedStrokeColor = Color(0x1F1B2E)

            /**
             * Through this chain, all global, icon, focused and pressed bulb data resolve to
             * DsBulb.Style.Dwafa, and every matching key stays "dwafa".
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey = "dwafa"
            override val focusedIconOpacity = 1f
            /**
             * Hovered, idle and touched loader data copy this value, so all four states use
             * DsLoader.Style.Ceas with key "ceas".
             */
            override val focusedLoaderStyleData = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey = "ceas"

            override val hoveredIconOpacity = 1f
            override val hoveredLoaderStyleData = focusedLoaderStyleData
            override val hoveredLoaderStyleKey = "ceas"
            override val idleIconOpacity = 1f
            override val idleLoaderStyleData = hoveredLoaderStyleData
            override val idleLoaderStyleKey = "ceas"

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey = "dwafa"
            override val touchedIconOpacity = 1f
            override val touchedLoaderStyleData = idleLoaderStyleData
            override val touchedLoaderStyleKey = "ceas"
        }
    }
}
