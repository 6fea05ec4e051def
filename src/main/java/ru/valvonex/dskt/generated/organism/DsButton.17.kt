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
            // region // --- Bulb Style Config ---
            override val defaultGlobalBulbStyleData = DsBulb.Style.Dwafa
            /**
             * Each key is its own string literal and is not derived from the data beside it.
             * Changing the style object leaves the key at "dwafa" unless it is edited as well.
             */
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val defaultIconBulbStyleData = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey = "dwafa"
            // endregion

            override val disabledFocusedBadgeFillColor = DsColor.dublin.color
            override val disabledFocusedFillColor = Color(0x001F1B2E)
            override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedIconColorKey = SoleaColors.axum
            override val disabledFocusedPrimaryTextColor = DsColor.mexico.color
            override val disabledFocusedScaleRatio = 1f
            override val disabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledFocusedStrikedLineFillColor = DsColor.mexico.color
            override val disabledFocusedStrikedTextColor = Color(0x7AA5A1B2)
            override val disabledFocusedStrokeColor = Color(0x001F1B2E)

            override val disabledHoveredBadgeFillColor = DsColor.dublin.color
            override val disabledHoveredFillColor = Color(0x001F1B2E)
            override val disabledHoveredFillGradient = disabledFocusedFillGradient
            override val disabledHoveredIconColorKey = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor = DsColor.mexico.color
            override val disabledHoveredScaleRatio = 1f
            override val disabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledHoveredStrikedLineFillColor = DsColor.mexico.color
            override val disabledHoveredStrikedTextColor = Color(0x7AA5A1B2)
            override val disabledHoveredStrokeColor = Color(0x001F1B2E)

            override val disabledIdleBadgeFillColor = DsColor.dublin.color
            override val disabledIdleFillColor = Color(0x001F1B2E)
            /**
             * Initializers run top to bottom, so this chain only works while each source property
             * is declared above the one that reads it. Moved below, the source would still be
             * unset and the value read here would be null. All four fill gradients resolve to
             * DsGradient.NO_GRADIENT.
             */
            override val disabledIdleFillGradient = disabledHoveredFillGradient
            /**
             * Every disabled icon key resolves through this chain to SoleaColors.axum.
             */
            override val disabledIdleIconColorKey = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor = DsColor.mexico.color
            override val disabledIdleScaleRatio = 1f
            override val disabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledIdleStrikedLineFillColor = DsColor.mexico.color
            override val disabledIdleStrikedTextColor = Color(0x7AA5A1B2)
            override val disabledIdleStrokeColor = Color(0x001F1B2E)

            /**
             * The disabled states use 0.32f, against 1f for the enabled ones.
             */
            override val disabledOpacity = 0.32f

            // Values computed but not stored.
            init {
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.mexico.color
                Color(0xB7FFFFFF)
                DsColor.mexico.color
                Color(0x7AA5A1B2)
                Color(0x001F1B2E)
            }

            override val disabledTouchedBadgeFillColor = DsColor.dublin.color
            override val disabledTouchedFillColor = Color(0x001F1B2E)
            override val disabledTouchedFillGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor = DsColor.mexico.color
            /**
             * Touched states shrink the button to 96% of its size, so a 100-unit-wide button draws
             * 96 wide. All other states keep 1f.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val disabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledTouchedStrikedLineFillColor = DsColor.mexico.color
            override val disabledTouchedStrikedTextColor = Color(0x7AA5A1B2)
            override val disabledTouchedStrokeColor = Color(0x001F1B2E)

            override val enabledFocusedBadgeFillColor = DsColor.dublin.color
            override val enabledFocusedFillColor = Color(0x001F1B2E)
            override val enabledFocusedFillGradient = disabledTouchedFillGradient
            /**
             * This starts a new chain. Focused, hovered and touched resolve to SoleaColors.white.
             */
            override val enabledFocusedIconColorKey = SoleaColors.white
            override val enabledFocusedPrimaryTextColor = DsColor.mexico.color
            override val enabledFocusedScaleRatio = 1f
            override val enabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledFocusedStrikedLineFillColor = DsColor.mexico.color
            override val enabledFocusedStrikedTextColor = Color(0x7AA5A1B2)
            override val enabledFocusedStrokeColor = Color(0x001F1B2E)

            override val enabledHoveredBadgeFillColor = DsColor.dublin.color
            override val enabledHoveredFillColor = Color(0x001F1B2E)
            override val enabledHoveredFillGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor = DsColor.mexico.color
            override val enabledHoveredScaleRatio = 1f
            override val enabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledHoveredStrikedLineFillColor = DsColor.mexico.color
            override val enabledHoveredStrikedTextColor = Color(0x7AA5A1B2)
            override val enabledHoveredStrokeColor = Color(0x001F1B2E)

            override val enabledIdleBadgeFillColor = DsColor.dublin.color
            override val enabledIdleFillColor = Color(0x001F1B2E)
            override val enabledIdleFillGradient = enabledHoveredFillGradient
            /**
             * This reads the disabled chain, not the enabled one. The idle enabled icon key
             * therefore resolves to SoleaColors.axum, while focused, hovered and touched resolve
             * to white. Repointing disabledTouchedIconColorKey also changes this value.
             */
            override val enabledIdleIconColorKey = disabledTouchedIconColorKey
            override val enabledIdlePrimaryTextColor = DsColor.mexico.color
            override val enabledIdleScaleRatio = 1f
            override val enabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledIdleStrikedLineFillColor = DsColor.mexico.color
            override val enabledIdleStrikedTextColor = Color(0x7AA5A1B2)
            override val enabledIdleStrokeColor = Color(0x001F1B2E)

            override val enabledOpacity = 1f

            // Values computed but not stored.
            init {
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.mexico.color
                Color(0xB7FFFFFF)
                DsColor.mexico.color
                Color(0x7AA5A1B2)
                Color(0x001F1B2E)
            }

            override val enabledTouchedBadgeFillColor = DsColor.dublin.color
            override val enabledTouchedFillColor = Color(0x001F1B2E)
            override val enabledTouchedFillGradient = enabledIdleFillGradient
            /**
             * This resolves to SoleaColors.white through enabledHovered and enabledFocused. It
             * does not go through enabledIdleIconColorKey.
             */
            override val enabledTouchedIconColorKey = enabledHoveredIconColorKey
            override val enabledTouchedPrimaryTextColor = DsColor.mexico.color
            override val enabledTouchedScaleRatio = 0.96f
            override val enabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledTouchedStrikedLineFillColor = DsColor.mexico.color
            override val enabledTouchedStrikedTextColor = Color(0x7AA5A1B2)
            override val enabledTouchedStrokeColor = Color(0x001F1B2E)

            /**
             * Every bulb style resolves to DsBulb.Style.Dwafa through a chain of earlier
             * properties. For example, pressed reads focusedIcon, which reads focusedGlobal, then
             * defaultIcon, then defaultGlobal.
             */
            override val focusedGlobalBulbStyleData = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey = "dwafa"

            override val focusedIconOpacity = 1f

            // region // --- Loader Style Config ---
            override val focusedLoaderStyleData = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey = "ceas"

            override val hoveredIconOpacity = 1f

            override val hoveredLoaderStyleData = focusedLoaderStyleData
            override val hoveredLoaderStyleKey = "ceas"

            override val idleIconOpacity = 1f

            override val idleLoaderStyleData = hoveredLoaderStyleData
            override val idleLoaderStyleKey = "ceas"
            // endregion

            override val pressedGlobalBulbStyleData = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey = "dwafa"

            override val touchedIconOpacity = 1f

            override val touchedLoaderStyleData = idleLoaderStyleData
            override val touchedLoaderStyleKey = "ceas"
        }
    }
}
