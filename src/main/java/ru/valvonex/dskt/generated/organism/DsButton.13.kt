package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Holds no state of its own and only scopes Style, so styles are referred to as DsButton.Style.X.
 */
@Immutable
class DsButton {

    /**
     * Groups the button's style variants. Each variant is a singleton object extending BaseStyle.
     */
    @Immutable
    class Style {

        /**
         * Every appearance value is split by enabled or disabled and by one of four interaction
         * states: idle, focused, touched and hovered. Defaults here are neutral placeholders
         * (Color.Unspecified, null, 0f or an empty string), and any value a subclass does not
         * override reads as one of these.
         */
        @Immutable
        open class BaseStyle {

            // text
            open val disabledIdlePrimaryTextColor: Color = Color.Unspecified
            open val disabledFocusedPrimaryTextColor: Color = Color.Unspecified
            open val disabledTouchedPrimaryTextColor: Color = Color.Unspecified
            open val disabledHoveredPrimaryTextColor: Color = Color.Unspecified

            open val enabledIdlePrimaryTextColor: Color = Color.Unspecified
            open val enabledFocusedPrimaryTextColor: Color = Color.Unspecified
            open val enabledTouchedPrimaryTextColor: Color = Color.Unspecified
            open val enabledHoveredPrimaryTextColor: Color = Color.Unspecified

            open val disabledIdleSecondaryTextColor: Color = Color.Unspecified
            open val disabledFocusedSecondaryTextColor: Color = Color.Unspecified
            open val disabledTouchedSecondaryTextColor: Color = Color.Unspecified
            open val disabledHoveredSecondaryTextColor: Color = Color.Unspecified

            open val enabledIdleSecondaryTextColor: Color = Color.Unspecified
            open val enabledFocusedSecondaryTextColor: Color = Color.Unspecified
            open val enabledTouchedSecondaryTextColor: Color = Color.Unspecified
            open val enabledHoveredSecondaryTextColor: Color = Color.Unspecified

            open val disabledIdleStrikedTextColor: Color = Color.Unspecified
            open val disabledFocusedStrikedTextColor: Color = Color.Unspecified
            open val disabledTouchedStrikedTextColor: Color = Color.Unspecified
            open val disabledHoveredStrikedTextColor: Color = Color.Unspecified

            open val enabledIdleStrikedTextColor: Color = Color.Unspecified
            open val enabledFocusedStrikedTextColor: Color = Color.Unspecified
            open val enabledTouchedStrikedTextColor: Color = Color.Unspecified
            open val enabledHoveredStrikedTextColor: Color = Color.Unspecified

            open val disabledIdleStrikedLineFillColor: Color = Color.Unspecified
            open val disabledFocusedStrikedLineFillColor: Color = Color.Unspecified
            open val disabledTouchedStrikedLineFillColor: Color = Color.Unspecified
            open val disabledHoveredStrikedLineFillColor: Color = Color.Unspecified

            open val enabledIdleStrikedLineFillColor: Color = Color.Unspecified
            open val enabledFocusedStrikedLineFillColor: Color = Color.Unspecified
            open val enabledTouchedStrikedLineFillColor: Color = Color.Unspecified
            open val enabledHoveredStrikedLineFillColor: Color = Color.Unspecified

            // stroke
            open val disabledIdleStrokeColor: Color = Color.Unspecified
            open val disabledFocusedStrokeColor: Color = Color.Unspecified
            open val disabledTouchedStrokeColor: Color = Color.Unspecified
            open val disabledHoveredStrokeColor: Color = Color.Unspecified

            open val enabledIdleStrokeColor: Color = Color.Unspecified
            open val enabledFocusedStrokeColor: Color = Color.Unspecified
            open val enabledTouchedStrokeColor: Color = Color.Unspecified
            open val enabledHoveredStrokeColor: Color = Color.Unspecified

            // fill
            open val disabledIdleFillColor: Color = Color.Unspecified
            open val disabledFocusedFillColor: Color = Color.Unspecified
            open val disabledTouchedFillColor: Color = Color.Unspecified
            open val disabledHoveredFillColor: Color = Color.Unspecified

            open val enabledIdleFillColor: Color = Color.Unspecified
            open val enabledFocusedFillColor: Color = Color.Unspecified
            open val enabledTouchedFillColor: Color = Color.Unspecified
            open val enabledHoveredFillColor: Color = Color.Unspecified

            // gradient
            open val disabledIdleFillGradient: DsGradient? = null
            open val disabledFocusedFillGradient: DsGradient? = null
            open val disabledTouchedFillGradient: DsGradient? = null
            open val disabledHoveredFillGradient: DsGradient? = null

            open val enabledIdleFillGradient: DsGradient? = null
            open val enabledFocusedFillGradient: DsGradient? = null
            open val enabledTouchedFillGradient: DsGradient? = null
            open val enabledHoveredFillGradient: DsGradient? = null

            // transform
            open val enabledIdleScaleRatio: Float get() = 0f
            /**
             * Scale and opacity defaults are getters returning 0f, not 1f, so a style that leaves
             * them alone reports a zero ratio rather than an identity one. Subclasses may override
             * these getters with plain stored vals, as Betane does.
             */
            open val enabledFocusedScaleRatio: Float get() = 0f
            open val enabledTouchedScaleRatio: Float get() = 0f
            open val enabledHoveredScaleRatio: Float get() = 0f

            open val disabledIdleScaleRatio: Float get() = 0f
            open val disabledFocusedScaleRatio: Float get() = 0f
            open val disabledTouchedScaleRatio: Float get() = 0f
            open val disabledHoveredScaleRatio: Float get() = 0f

            open val enabledOpacity: Float get() = 0f
            open val disabledOpacity: Float get() = 0f

            // icon
            open val enabledIdleIconColorKey: SoleaColors? = null
            open val enabledFocusedIconColorKey: SoleaColors? = null
            open val enabledTouchedIconColorKey: SoleaColors? = null
            open val enabledHoveredIconColorKey: SoleaColors? = null

            open val disabledIdleIconColorKey: SoleaColors? = null
            open val disabledFocusedIconColorKey: SoleaColors? = null
            open val disabledTouchedIconColorKey: SoleaColors? = null
            open val disabledHoveredIconColorKey: SoleaColors? = null

            /**
             * Icon opacity is split by interaction state only. There is no enabled or disabled
             * variant, so a disabled icon uses the same opacity as an enabled one.
             */
            open val idleIconOpacity: Float get() = 0f
            open val focusedIconOpacity: Float get() = 0f
            open val touchedIconOpacity: Float get() = 0f
            open val hoveredIconOpacity: Float get() = 0f

            // badge
            open val enabledIdleBadgeFillColor: Color = Color.Unspecified
            open val enabledFocusedBadgeFillColor: Color = Color.Unspecified
            open val enabledTouchedBadgeFillColor: Color = Color.Unspecified
            open val enabledHoveredBadgeFillColor: Color = Color.Unspecified
            open val disabledIdleBadgeFillColor: Color = Color.Unspecified
            open val disabledFocusedBadgeFillColor: Color = Color.Unspecified
            open val disabledTouchedBadgeFillColor: Color = Color.Unspecified
            open val disabledHoveredBadgeFillColor: Color = Color.Unspecified

            // loader
            open val idleLoaderStyleData: DsLoader.Style.BaseStyle? get() = null
            /**
             * Loader and bulb styles come in pairs: a style object in ...StyleData and a String in
             * ...StyleKey. Base defaults are null and "" respectively.
             */
            open val focusedLoaderStyleData: DsLoader.Style.BaseStyle? get() = null
            open val touchedLoaderStyleData: DsLoader.Style.BaseStyle? get() = null
            open val hoveredLoaderStyleData: DsLoader.Style.BaseStyle? get() = null
            open val idleLoaderStyleKey: String = ""
            open val focusedLoaderStyleKey: String = ""
            open val touchedLoaderStyleKey: String = ""
            open val hoveredLoaderStyleKey: String = ""

            // shadow
            open val defaultGlobalBulbStyleKey: String = ""
            /**
             * Bulb values use three states (default, pressed and focused) instead of the
             * four-state naming used elsewhere, and have no hovered entry.
             */
            open val pressedGlobalBulbStyleKey: String = ""
            open val focusedGlobalBulbStyleKey: String = ""

            open val defaultIconBulbStyleKey: String = ""
            open val pressedIconBulbStyleKey: String = ""
            open val focusedIconBulbStyleKey: String = ""

            /**
             * The nullable base type lets subclasses narrow the override to a concrete non-null
             * subtype, as Betane does with DsBulb.Style.Dwafa.
             */
            open val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle? get() = null
            open val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle? get() = null
            open val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle? get() = null

            open val defaultIconBulbStyleData: DsBulb.Style.BaseStyle? get() = null
            open val pressedIconBulbStyleData: DsBulb.Style.BaseStyle? get() = null
            open val focusedIconBulbStyleData: DsBulb.Style.BaseStyle? get() = null
        }

        @Immutable
        data object Betane : BaseStyle() {
            // text
            override val disabledIdlePrimaryTextColor: Color = Color(0x00_FFFFFF)
            /**
             * Color(Int) reads the literal as ARGB, so the leading 0x00 alpha makes every colour
             * in this object fully transparent white. This is a real colour value, unlike the
             * Color.Unspecified default in BaseStyle.
             */
            override val disabledFocusedPrimaryTextColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedPrimaryTextColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredPrimaryTextColor: Color = Color(0x00_FFFFFF)

            override val enabledIdlePrimaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedPrimaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedPrimaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredPrimaryTextColor: Color = Color(0x00_FFFFFF)

            override val disabledIdleSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredSecondaryTextColor: Color = Color(0x00_FFFFFF)

            override val enabledIdleSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredSecondaryTextColor: Color = Color(0x00_FFFFFF)

            override val disabledIdleStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredStrikedTextColor: Color = Color(0x00_FFFFFF)

            override val enabledIdleStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredStrikedTextColor: Color = Color(0x00_FFFFFF)

            override val disabledIdleStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredStrikedLineFillColor: Color = Color(0x00_FFFFFF)

            override val enabledIdleStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredStrikedLineFillColor: Color = Color(0x00_FFFFFF)

            // stroke
            override val disabledIdleStrokeColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedStrokeColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedStrokeColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredStrokeColor: Color = Color(0x00_FFFFFF)

            override val enabledIdleStrokeColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedStrokeColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedStrokeColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredStrokeColor: Color = Color(0x00_FFFFFF)

            // fill
            override val disabledIdleFillColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedFillColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedFillColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredFillColor: Color = Color(0x00_FFFFFF)

            override val enabledIdleFillColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedFillColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedFillColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredFillColor: Color = Color(0x00_FFFFFF)

            // gradient
            override val disabledIdleFillGradient: DsGradient = ds_settings.gradients.Aufur
            /**
             * Gradients narrow BaseStyle's nullable DsGradient to non-null, and each of the eight
             * states reads its own entry from ds_settings.gradients.
             */
            override val disabledFocusedFillGradient: DsGradient = ds_settings.gradients.Eqakif
            override val disabledTouchedFillGradient: DsGradient = ds_settings.gradients.Nudal
            override val disabledHoveredFillGradient: DsGradient = ds_settings.gradients.Ovcif

            override val enabledIdleFillGradient: DsGradient = ds_settings.gradients.Omyumy
            override val enabledFocusedFillGradient: DsGradient = ds_settings.gradients.Ydaeng
            override val enabledTouchedFillGradient: DsGradient = ds_settings.gradients.Oyrifyt
            override val enabledHoveredFillGradient: DsGradient = ds_settings.gradients.Qivuh

            // transform
            override val disabledIdleScaleRatio: Float = 0.6f
            /**
             * Disabled scale is 0.6 in all four states, so interaction never changes a disabled
             * button's ratio.
             */
            override val disabledFocusedScaleRatio: Float = 0.6f
            override val disabledTouchedScaleRatio: Float = 0.6f
            override val disabledHoveredScaleRatio: Float = 0.6f

            override val enabledIdleScaleRatio: Float = 1.0f
            /**
             * Relative to idle at 1.0, focused and hovered are 2% larger (1.02) and touched is 10%
             * smaller (0.9). On a 100-unit base these give 102, 102 and 90, and every disabled
             * state gives 60.
             */
            override val enabledFocusedScaleRatio: Float = 1.02f
            override val enabledTouchedScaleRatio: Float = 0.9f
            override val enabledHoveredScaleRatio: Float = 1.02f

            /**
             * Whole-button opacity depends only on the enabled state: 0.7 when disabled and 1.0
             * when enabled.
             */
            override val disabledOpacity: Float = 0.7f
            override val enabledOpacity: Float = 1.0f

            // icon
            override lateinit var disabledIdleIconColorKey: SoleaColors
            /**
             * lateinit narrows the base's nullable SoleaColors to non-null. Kotlin lets a var
             * override a val, which is what allows these to be assigned later.
             */
            override lateinit var disabledFocusedIconColorKey: SoleaColors
            override lateinit var disabledTouchedIconColorKey: SoleaColors
            override lateinit var disabledHoveredIconColorKey: SoleaColors

            override lateinit var enabledIdleIconColorKey: SoleaColors
            override lateinit var enabledFocusedIconColorKey: SoleaColors
            override lateinit var enabledTouchedIconColorKey: SoleaColors
            override lateinit var enabledHoveredIconColorKey: SoleaColors

            override val idleIconOpacity: Float = 1f
            override val focusedIconOpacity: Float = 1f
            /**
             * Touch drops icon opacity to 0.4, while the other three states keep it at 1.
             */
            override val touchedIconOpacity: Float = 0.4f
            override val hoveredIconOpacity: Float = 1f

            // badge
            override val enabledIdleBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val disabledIdleBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredBadgeFillColor: Color = Color(0x00_FFFFFF)

            // loader
            override lateinit var idleLoaderStyleData: DsLoader.Style.Ceas
            /**
             * Narrowed to DsLoader.Style.Ceas, a subtype of the base's nullable
             * DsLoader.Style.BaseStyle. The matching StyleKey strings below are lateinit as well,
             * so the base's "" default no longer applies and each key throws until assigned.
             */
            override lateinit var focusedLoaderStyleData: DsLoader.Style.Ceas
            override lateinit var touchedLoaderStyleData: DsLoader.Style.Ceas
            override lateinit var hoveredLoaderStyleData: DsLoader.Style.Ceas

            override lateinit var idleLoaderStyleKey: String
            override lateinit var focusedLoaderStyleKey: String
            override lateinit var touchedLoaderStyleKey: String
            override lateinit var hoveredLoaderStyleKey: String

            // shadow
            override lateinit var defaultGlobalBulbStyleKey: String
            override lateinit var pressedGlobalBulbStyleKey: String
            override lateinit var focusedGlobalBulbStyleKey: String

            override lateinit var defaultIconBulbStyleKey: String
            override lateinit var pressedIconBulbStyleKey: String
            override lateinit var focusedIconBulbStyleKey: String

            /**
             * Data entries are typed DsBulb.Style.Dwafa, which is narrower than the base's
             * nullable DsBulb.Style.BaseStyle.
             */
            override lateinit var defaultGlobalBulbStyleData: DsBulb.Style.Dwafa
            override lateinit var pressedGlobalBulbStyleData: DsBulb.Style.Dwafa
            override lateinit var focusedGlobalBulbStyleData: DsBulb.Style.Dwafa

            override lateinit var defaultIconBulbStyleData: DsBulb.Style.Dwafa
            override lateinit var pressedIconBulbStyleData: DsBulb.Style.Dwafa
            override lateinit var focusedIconBulbStyleData: DsBulb.Style.Dwafa
        }
    }

}
