package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {
    @Immutable
    class Style {
        /**
         * Konae gives every enabled and disabled state (focused, touched, hovered, idle) its own
         * colours, scale and opacity, all fixed at compile time.
         */
        @Immutable
        object Konae : BaseStyle() {
            /**
             * Each bulb style key is declared next to a bulb style data object for the same state.
             * Here both states use "filled" or "none" with the same Dwafa data.
             */
            override val defaultIconBulbStyleKey = "filled"
            override val defaultGlobalBulbStyleKey = "none"

            override val defaultIconBulbStyleData = DsBulb.Style.Dwafa

            override val defaultGlobalBulbStyleData = DsBulb.Style.Dwafa

            override val focusedIconBulbStyleKey = "filled"
            override val focusedGlobalBulbStyleKey = "none"

            override val focusedIconBulbStyleData = DsBulb.Style.Dwafa

            override val focusedGlobalBulbStyleData = DsBulb.Style.Dwafa

            // enabled
            override val enabledFocusedIconColorKey = SoleaColors.OnAccentPrimary
            override val enabledFocusedPrimaryTextColor = SoleaColors.OnAccentPrimaryValue
            override val enabledFocusedSecondaryTextColor = SoleaColors.OnAccentPrimarySecondaryValue
            override val enabledFocusedStrikedTextColor = SoleaColors.OnAccentPrimarySecondaryValue

            /**
             * Each state sets a fill colour and a fill gradient side by side. Changing only one
             * can leave them pointing at different tokens.
             */
            override val enabledFocusedFillColor = SoleaColors.AccentPrimaryFocusedValue
            override val enabledFocusedFillGradient = SoleaColors.AccentPrimaryFocusedGradient
            override val enabledFocusedStrokeColor = SoleaColors.Perpetual_White_0Value
            override val enabledFocusedBadgeFillColor = SoleaColors.AccentPrimaryFocusedVividValue
            override val enabledFocusedStrikedLineFillColor = SoleaColors.AccentPrimaryValue
            override val enabledTouchedIconColorKey = SoleaColors.OnAccentPrimary
            override val enabledTouchedPrimaryTextColor = SoleaColors.OnAccentPrimaryValue
            override val enabledTouchedSecondaryTextColor = SoleaColors.OnAccentPrimarySecondaryValue
            override val enabledTouchedStrikedTextColor = SoleaColors.OnAccentPrimarySecondaryValue

            override val enabledTouchedFillColor = SoleaColors.AccentPrimaryValue
            override val enabledTouchedFillGradient = SoleaColors.AccentPrimaryGradient
            override val enabledTouchedStrokeColor = SoleaColors.Perpetual_White_0Value
            override val enabledTouchedBadgeFillColor = SoleaColors.AccentPrimaryVividValue
            override val enabledTouchedStrikedLineFillColor = SoleaColors.AccentPrimarySecondaryValue
            override val enabledHoveredIconColorKey = SoleaColors.OnAccentPrimarySecondary
            override val enabledHoveredPrimaryTextColor = SoleaColors.AlphaBlackPrimaryValue
            override val enabledHoveredSecondaryTextColor = SoleaColors.AlphaBlackSecondaryValue
            override val enabledHoveredStrikedTextColor = SoleaColors.AlphaBlackSecondaryValue

            override val enabledHoveredFillColor = SoleaColors.Perpetual_Black_42Value
            override val enabledHoveredFillGradient =
                SoleaColors.Perpetual_Black_42Gradient
            override val enabledHoveredStrokeColor = SoleaColors.Perpetual_Black_230Value
            override val enabledHoveredBadgeFillColor = SoleaColors.Perpetual_Black_600Value
            override val enabledHoveredStrikedLineFillColor =
                SoleaColors.Perpetual_Black_320Value
            override val enabledIdleIconColorKey = SoleaColors.AccentPrimary
            override val enabledIdlePrimaryTextColor = SoleaColors.OnPrimaryValue
            override val enabledIdleSecondaryTextColor = SoleaColors.OnPrimarySecondaryValue
            override val enabledIdleStrikedTextColor = SoleaColors.OnPrimarySecondaryValue

            /**
             * In the idle state the fill is transparent, so only the stroke and text show.
             */
            override val enabledIdleFillColor = SoleaColors.TransparentValue
            override val enabledIdleFillGradient = SoleaColors.TransparentGradient
            override val enabledIdleStrokeColor = SoleaColors.AlphaWhiteTertiaryValue
            override val enabledIdleBadgeFillColor = SoleaColors.AccentPrimaryVividValue
            override val enabledIdleStrikedLineFillColor = SoleaColors.AccentPrimaryValue

            // disabled
            override val disabledFocusedIconColorKey = SoleaColors.OnAccentPrimary
            override val disabledFocusedPrimaryTextColor = SoleaColors.OnAccentPrimaryValue
            override val disabledFocusedSecondaryTextColor = SoleaColors.OnAccentPrimarySecondaryValue
            override val disabledFocusedStrikedTextColor = SoleaColors.OnAccentPrimarySecondaryValue

            override val disabledFocusedFillColor = SoleaColors.AccentPrimaryFocusedValue
            override val disabledFocusedFillGradient = SoleaColors.AccentPrimaryFocusedGradient
            override val disabledFocusedStrokeColor = SoleaColors.DisabledOnColorValue
            override val disabledFocusedBadgeFillColor = SoleaColors.DisabledOnVividColorValue
            override val disabledFocusedStrikedLineFillColor = SoleaColors.OnAccentPrimaryValue
            override val disabledTouchedIconColorKey = SoleaColors.OnAccentPrimary
            override val disabledTouchedPrimaryTextColor = SoleaColors.OnAccentPrimaryValue
            override val disabledTouchedSecondaryTextColor = SoleaColors.OnAccentPrimarySecondaryValue
            override val disabledTouchedStrikedTextColor = SoleaColors.OnAccentPrimarySecondaryValue

            override val disabledTouchedFillColor = SoleaColors.DisabledSecondaryColorValue
            override val disabledTouchedFillGradient = SoleaColors.DisabledSecondaryColorGradient
            override val disabledTouchedStrokeColor = SoleaColors.DisabledOnColorValue
            override val disabledTouchedBadgeFillColor = SoleaColors.DisabledOnVividColorValue
            override val disabledTouchedStrikedLineFillColor =
                SoleaColors.DisabledOnSecondaryColorValue
            override val disabledHoveredIconColorKey = SoleaColors.DisabledSecondaryColor
            override val disabledHoveredPrimaryTextColor = SoleaColors.DisabledSecondaryColorValue
            override val disabledHoveredSecondaryTextColor = SoleaColors.DisabledSecondaryColorValue
            override val disabledHoveredStrikedTextColor = SoleaColors.DisabledSecondaryColorValue

            /**
             * The disabled hovered fill, stroke, badge and striked line repeat the enabled hovered
             * values.
             */
            override val disabledHoveredFillColor = SoleaColors.Perpetual_Black_42Value
            override val disabledHoveredFillGradient =
                SoleaColors.Perpetual_Black_42Gradient
            override val disabledHoveredStrokeColor = SoleaColors.Perpetual_Black_230Value
            override val disabledHoveredBadgeFillColor = SoleaColors.Perpetual_Black_600Value
            override val disabledHoveredStrikedLineFillColor =
                SoleaColors.Perpetual_Black_320Value
            override val disabledIdleIconColorKey = SoleaColors.DisabledPrimaryColor
            override val disabledIdlePrimaryTextColor = SoleaColors.DisabledPrimaryColorValue
            override val disabledIdleSecondaryTextColor = SoleaColors.DisabledPrimaryColorValue
            override val disabledIdleStrikedTextColor = SoleaColors.DisabledPrimaryColorValue

            override val disabledIdleFillColor = SoleaColors.TransparentValue
            override val disabledIdleFillGradient = SoleaColors.TransparentGradient
            override val disabledIdleStrokeColor = SoleaColors.DisabledStrokeValue
            override val disabledIdleBadgeFillColor = SoleaColors.DisabledOnVividColorValue
            override val disabledIdleStrikedLineFillColor = SoleaColors.DisabledStrikedLineValue

            // enabled
            override val enabledFocusedScaleRatio: Float = 1.1f
            override val enabledTouchedScaleRatio: Float = 1f
            override val enabledHoveredScaleRatio: Float = 1.05f
            override val enabledIdleScaleRatio: Float = 1f
            override val enabledOpacity: Float = 1f

            // disabled
            override val disabledFocusedScaleRatio: Float = 1.1f
            override val disabledTouchedScaleRatio: Float = 1f
            override val disabledHoveredScaleRatio: Float = 1.05f
            override val disabledIdleScaleRatio: Float = 1f
            /**
             * The disabled set is drawn at 0.8 opacity against 1 for enabled. Several disabled
             * colours here equal their enabled ones, such as the hovered fill and stroke, so this
             * opacity is what sets those states apart.
             */
            override val disabledOpacity: Float = 0.8f
        }

        /**
         * Kioshi derives its secondary and striked text colours from the primary text colour with
         * colorWithAlpha rather than from separate tokens.
         */
        @Immutable
        object Kioshi : BaseStyle() {
            override val idleIconOpacity = 1f
            override val hoveredIconOpacity = 1f
            /**
             * A touched icon drops to 0.3 opacity while the other three states stay at 1, so
             * touching is the only state that fades the icon.
             */
            override val touchedIconOpacity = 0.3f
            override val focusedIconOpacity = 1f

            /**
             * All four loader keys are "knife", paired with the same Ceas loader data, so the
             * loader looks the same in every state.
             */
            override val idleLoaderStyleKey = "knife"
            override val hoveredLoaderStyleKey = "knife"
            override val touchedLoaderStyleKey = "knife"
            override val focusedLoaderStyleKey = "knife"

            /**
             * Kioshi overrides the pressed and focused bulb members, while Konae overrides default
             * and focused. Any member a style does not override comes from BaseStyle.
             */
            override val pressedIconBulbStyleKey = "none"
            override val focusedIconBulbStyleKey = "none"
            override val pressedGlobalBulbStyleKey = "none"
            override val focusedGlobalBulbStyleKey = "none"

            override val idleLoaderStyleData = DsLoader.Style.Ceas

            override val hoveredLoaderStyleData = DsLoader.Style.Ceas

            override val touchedLoaderStyleData = DsLoader.Style.Ceas

            override val focusedLoaderStyleData = DsLoader.Style.Ceas

            override val pressedIconBulbStyleData = DsBulb.Style.Dwafa

            override val focusedIconBulbStyleData = DsBulb.Style.Dwafa

            override val pressedGlobalBulbStyleData = DsBulb.Style.Dwafa

            override val focusedGlobalBulbStyleData = DsBulb.Style.Dwafa

            // enabled
            override val enabledFocusedIconColorKey = SoleaColors.OnAccentTinctedPrimary
            override val enabledFocusedPrimaryTextColor = SoleaColors.OnAccentTinctedPrimaryValue
            /**
             * 0.3F and 0.3f are the same Float literal, so the secondary and striked text get the
             * same colour. Keep these two derivations in step when one of them changes.
             */
            override val enabledFocusedSecondaryTextColor =
                SoleaColors.OnAccentTinctedPrimaryValue.colorWithAlpha(0.3F)
            override val enabledFocusedStrikedTextColor =
                SoleaColors.OnAccentTinctedPrimaryValue.colorWithAlpha(0.3f)

            override val enabledFocusedFillColor = SoleaColors.AccentPrimaryValue
            override val enabledFocusedFillGradient = SoleaColors.TransparentGradient
            override val enabledFocusedStrokeColor = SoleaColors.StrokeSecondaryValue
            override val enabledFocusedBadgeFillColor = SoleaColors.AccentPrimaryVividValue
            override val enabledFocusedStrikedLineFillColor =
                SoleaColors.AccentPrimaryValue
            override val enabledTouchedIconColorKey = SoleaColors.OnAccentTinctedPrimary
            override val enabledTouchedPrimaryTextColor = SoleaColors.OnAccentTinctedPrimaryValue
            /**
             * In the touched, hovered and idle states, the secondary and striked text are set to
             * 0.5 alpha instead of the 0.3 used when focused. A change to one state leaves the
             * others as they are.
             */
            override val enabledTouchedSecondaryTextColor =
                SoleaColors.OnAccentTinctedPrimaryValue.colorWithAlpha(0.5F)
            override val enabledTouchedStrikedTextColor =
                SoleaColors.OnAccentTinctedPrimaryValue.colorWithAlpha(0.5f)

            override val enabledTouchedFillColor = SoleaColors.AccentPrimaryTouchedValue
            override val enabledTouchedFillGradient =
                SoleaColors.TransparentGradient
            /**
             * A touched Kioshi button draws a transparent stroke, and hovered does the same, so
             * the outline shows only when idle or focused.
             */
            override val enabledTouchedStrokeColor = SoleaColors.TransparentValue
            override val enabledTouchedBadgeFillColor =
                SoleaColors.AccentPrimaryVividValue
            override val enabledTouchedStrikedLineFillColor =
                SoleaColors.AccentPrimaryValue
            override val enabledHoveredIconColorKey = SoleaColors.AccentPrimarySecondary
            override val enabledHoveredPrimaryTextColor = SoleaColors.OnPrimaryValue
            override val enabledHoveredSecondaryTextColor =
                SoleaColors.OnPrimaryValue.colorWithAlpha(0.5F)
            override val enabledHoveredStrikedTextColor =
                SoleaColors.OnPrimaryValue.colorWithAlpha(0.5f)

            override val enabledHoveredFillColor = SoleaColors.SurfacePrimaryValue
            override val enabledHoveredFillGradient =
                SoleaColors.SurfacePrimaryGradient
            override val enabledHoveredStrokeColor = SoleaColors.TransparentValue
            override val enabledHoveredBadgeFillColor =
                SoleaColors.AccentPrimaryVividValue
            override val enabledHoveredStrikedLineFillColor =
                SoleaColors.AccentPrimaryValue
            override val enabledIdleIconColorKey = SoleaColors.AccentPrimarySecondary
            override val enabledIdlePrimaryTextColor = SoleaColors.OnAccentTinctedPrimaryValue
            override val enabledIdleSecondaryTextColor =
                SoleaColors.OnAccentTinctedPrimaryValue.colorWithAlpha(0.5F)
            override val enabledIdleStrikedTextColor =
                SoleaColors.OnAccentTinctedPrimaryValue.colorWithAlpha(0.5f)

            override val enabledIdleFillColor = SoleaColors.TransparentValue
            override val enabledIdleFillGradient = SoleaColors.TransparentGradient
            override val enabledIdleStrokeColor = SoleaColors.StrokeSecondaryValue
            override val enabledIdleBadgeFillColor =
                SoleaColors.AccentPrimaryVividValue
            override val enabledIdleStrikedLineFillColor =
                SoleaColors.AccentPrimaryValue

            // disabled
            override val disabledFocusedIconColorKey = SoleaColors.OnAccentTinctedPrimary
            override val disabledFocusedPrimaryTextColor = SoleaColors.OnAccentTinctedPrimaryValue
            override val disabledFocusedSecondaryTextColor =
                SoleaColors.OnAccentTinctedPrimaryValue.colorWithAlpha(0.3F)
            override val disabledFocusedStrikedTextColor =
                SoleaColors.OnAccentTinctedPrimaryValue.colorWithAlpha(0.3f)

            override val disabledFocusedFillColor = SoleaColors.AccentPrimaryValue
            override val disabledFocusedFillGradient = SoleaColors.TransparentGradient
            override val disabledFocusedStrokeColor = SoleaColors.StrokeSecondaryValue
            override val disabledFocusedBadgeFillColor = SoleaColors.AccentPrimaryVividValue
            override val disabledFocusedStrikedLineFillColor =
                SoleaColors.AccentPrimaryValue
            override val disabledTouchedIconColorKey = SoleaColors.OnAccentTinctedPrimary
            override val disabledTouchedPrimaryTextColor = SoleaColors.OnAccentTinctedPrimaryValue
            override val disabledTouchedSecondaryTextColor =
                SoleaColors.OnAccentTinctedPrimaryValue.colorWithAlpha(0.5F)
            override val disabledTouchedStrikedTextColor =
                SoleaColors.OnAccentTinctedPrimaryValue.colorWithAlpha(0.5f)

            /**
             * This disabled touched fill is the only Kioshi fill that differs from its enabled
             * counterpart.
             */
            override val disabledTouchedFillColor = SoleaColors.Neutral2OnTouchedValue
            override val disabledTouchedFillGradient = SoleaColors.TransparentGradient
            override val disabledTouchedStrokeColor = SoleaColors.TransparentValue
            override val disabledTouchedBadgeFillColor =
                SoleaColors.AccentPrimaryVividValue
            override val disabledTouchedStrikedLineFillColor =
                SoleaColors.AccentPrimaryValue
            override val disabledHoveredIconColorKey = SoleaColors.AccentPrimarySecondary
            override val disabledHoveredPrimaryTextColor = SoleaColors.OnPrimaryValue
            override val disabledHoveredSecondaryTextColor =
                SoleaColors.OnPrimaryValue.colorWithAlpha(0.5F)
            override val disabledHoveredStrikedTextColor =
                SoleaColors.OnPrimaryValue.colorWithAlpha(0.5f)

            override val disabledHoveredFillColor = SoleaColors.SurfacePrimaryValue
            override val disabledHoveredFillGradient = SoleaColors.SurfacePrimaryGradient
            override val disabledHoveredStrokeColor = SoleaColors.TransparentValue
            override val disabledHoveredBadgeFillColor =
                SoleaColors.AccentPrimaryVividValue
            override val disabledHoveredStrikedLineFillColor =
                SoleaColors.AccentPrimaryValue
            override val disabledIdleIconColorKey = SoleaColors.AccentPrimarySecondary
            override val disabledIdlePrimaryTextColor = SoleaColors.OnPrimaryValue
            override val disabledIdleSecondaryTextColor = SoleaColors.OnPrimaryValue.colorWithAlpha(0.5F)
            override val disabledIdleStrikedTextColor = SoleaColors.OnPrimaryValue.colorWithAlpha(0.5f)

            override val disabledIdleFillColor = SoleaColors.TransparentValue
            override val disabledIdleFillGradient = SoleaColors.TransparentGradient
            override val disabledIdleStrokeColor = SoleaColors.StrokeSecondaryTertiaryValue
            override val disabledIdleBadgeFillColor =
                SoleaColors.AccentPrimaryVividValue
            override val disabledIdleStrikedLineFillColor = SoleaColors.AccentPrimaryValue

            // enabled
            override val enabledFocusedScaleRatio: Float = 1.05f
            override val enabledTouchedScaleRatio: Float = 1f
            override val enabledHoveredScaleRatio: Float = 1f
            override val enabledIdleScaleRatio: Float = 1f
            override val enabledOpacity: Float = 1f

            // disabled
            override val disabledFocusedScaleRatio: Float = 1.05f
            override val disabledTouchedScaleRatio: Float = 1f
            override val disabledHoveredScaleRatio: Float = 1f
            override val disabledIdleScaleRatio: Float = 1f
            /**
             * Every disabled colour in Kioshi's focused, touched and hovered states equals its
             * enabled one. The disabled idle text and stroke differ. Raising this to 1 would make
             * the shared states look the same as enabled.
             */
            override val disabledOpacity: Float = 0.8f
        }
    }
}
