package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {
    @Immutable
    class Style {
        // Each style holds the colors, scale ratios and opacities of every enabled/disabled
        // interaction state, plus the bulb and loader styles it uses.
        @Immutable
        object Tefumi : BaseStyle() {
            /**
             * Bulb styles come in pairs: Data is the style object, and Key is a String set beside
             * it. Here every bulb slot is DsBulb.Style.Dwafa with "". The bulb slots are keyed by
             * default, focused and pressed. That differs from the idle, hovered, focused and
             * touched states used by colors, icon opacity and loaders, so this object has no
             * hovered, idle or touched bulb entry.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey: String = ""
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String = ""

            /**
             * Each enabled/disabled × state block has the same ten fields. The colors are non-null
             * Color and use Color.Unspecified, Compose's "no color" sentinel, for which
             * isSpecified is false. The gradient and icon color key are nullable and use null.
             * Code that reads a block has to test each kind its own way.
             */
            override val disabledFocusedBadgeFillColor: Color = Color.Unspecified
            override val disabledFocusedFillColor: Color = Color.Unspecified
            override val disabledFocusedFillGradient: DsGradient? = null
            override val disabledFocusedIconColorKey: SoleaColors? = null
            override val disabledFocusedPrimaryTextColor: Color = Color.Unspecified
            /**
             * Scale ratios are plain Floats with no range check here. This object sets all four
             * disabled and all four enabled ratios to 0f.
             */
            override val disabledFocusedScaleRatio: Float = 0f
            override val disabledFocusedSecondaryTextColor: Color = Color.Unspecified
            override val disabledFocusedStrikedLineFillColor: Color = Color.Unspecified
            override val disabledFocusedStrikedTextColor: Color = Color.Unspecified
            override val disabledFocusedStrokeColor: Color = Color.Unspecified

            override val disabledHoveredBadgeFillColor: Color = Color.Unspecified
            override val disabledHoveredFillColor: Color = Color.Unspecified
            override val disabledHoveredFillGradient: DsGradient? = null
            override val disabledHoveredIconColorKey: SoleaColors? = null
            override val disabledHoveredPrimaryTextColor: Color = Color.Unspecified
            override val disabledHoveredScaleRatio: Float = 0f
            override val disabledHoveredSecondaryTextColor: Color = Color.Unspecified
            override val disabledHoveredStrikedLineFillColor: Color = Color.Unspecified
            override val disabledHoveredStrikedTextColor: Color = Color.Unspecified
            override val disabledHoveredStrokeColor: Color = Color.Unspecified

            override val disabledIdleBadgeFillColor: Color = Color.Unspecified
            override val disabledIdleFillColor: Color = Color.Unspecified
            override val disabledIdleFillGradient: DsGradient? = null
            override val disabledIdleIconColorKey: SoleaColors? = null
            override val disabledIdlePrimaryTextColor: Color = Color.Unspecified
            override val disabledIdleScaleRatio: Float = 0f
            override val disabledIdleSecondaryTextColor: Color = Color.Unspecified
            override val disabledIdleStrikedLineFillColor: Color = Color.Unspecified
            override val disabledIdleStrikedTextColor: Color = Color.Unspecified
            override val disabledIdleStrokeColor: Color = Color.Unspecified

            /**
             * There is one opacity per enabled flag, kept outside the per-state blocks. The icon
             * opacities at the end do the reverse: they vary by interaction state but not by the
             * enabled flag.
             */
            override val disabledOpacity: Float = 0f

            override val disabledTouchedBadgeFillColor: Color = Color.Unspecified
            override val disabledTouchedFillColor: Color = Color.Unspecified
            override val disabledTouchedFillGradient: DsGradient? = null
            override val disabledTouchedIconColorKey: SoleaColors? = null
            override val disabledTouchedPrimaryTextColor: Color = Color.Unspecified
            override val disabledTouchedScaleRatio: Float = 0f
            override val disabledTouchedSecondaryTextColor: Color = Color.Unspecified
            override val disabledTouchedStrikedLineFillColor: Color = Color.Unspecified
            override val disabledTouchedStrikedTextColor: Color = Color.Unspecified
            override val disabledTouchedStrokeColor: Color = Color.Unspecified

            override val enabledFocusedBadgeFillColor: Color = Color.Unspecified
            override val enabledFocusedFillColor: Color = Color.Unspecified
            override val enabledFocusedFillGradient: DsGradient? = null
            override val enabledFocusedIconColorKey: SoleaColors? = null
            override val enabledFocusedPrimaryTextColor: Color = Color.Unspecified
            override val enabledFocusedScaleRatio: Float = 0f
            override val enabledFocusedSecondaryTextColor: Color = Color.Unspecified
            override val enabledFocusedStrikedLineFillColor: Color = Color.Unspecified
            override val enabledFocusedStrikedTextColor: Color = Color.Unspecified
            override val enabledFocusedStrokeColor: Color = Color.Unspecified

            override val enabledHoveredBadgeFillColor: Color = Color.Unspecified
            override val enabledHoveredFillColor: Color = Color.Unspecified
            override val enabledHoveredFillGradient: DsGradient? = null
            override val enabledHoveredIconColorKey: SoleaColors? = null
            override val enabledHoveredPrimaryTextColor: Color = Color.Unspecified
            override val enabledHoveredScaleRatio: Float = 0f
            override val enabledHoveredSecondaryTextColor: Color = Color.Unspecified
            override val enabledHoveredStrikedLineFillColor: Color = Color.Unspecified
            override val enabledHoveredStrikedTextColor: Color = Color.Unspecified
            override val enabledHoveredStrokeColor: Color = Color.Unspecified

            override val enabledIdleBadgeFillColor: Color = Color.Unspecified
            override val enabledIdleFillColor: Color = Color.Unspecified
            override val enabledIdleFillGradient: DsGradient? = null
            override val enabledIdleIconColorKey: SoleaColors? = null
            override val enabledIdlePrimaryTextColor: Color = Color.Unspecified
            override val enabledIdleScaleRatio: Float = 0f
            override val enabledIdleSecondaryTextColor: Color = Color.Unspecified
            override val enabledIdleStrikedLineFillColor: Color = Color.Unspecified
            override val enabledIdleStrikedTextColor: Color = Color.Unspecified
            override val enabledIdleStrokeColor: Color = Color.Unspecified

            /**
             * This is the enabled counterpart of disabledOpacity. It is also 0f here, so the two
             * flags carry the same opacity in this object.
             */
            override val enabledOpacity: Float = 0f

            override val enabledTouchedBadgeFillColor: Color = Color.Unspecified
            override val enabledTouchedFillColor: Color = Color.Unspecified
            override val enabledTouchedFillGradient: DsGradient? = null
            override val enabledTouchedIconColorKey: SoleaColors? = null
            override val enabledTouchedPrimaryTextColor: Color = Color.Unspecified
            override val enabledTouchedScaleRatio: Float = 0f
            override val enabledTouchedSecondaryTextColor: Color = Color.Unspecified
            override val enabledTouchedStrikedLineFillColor: Color = Color.Unspecified
            override val enabledTouchedStrikedTextColor: Color = Color.Unspecified
            override val enabledTouchedStrokeColor: Color = Color.Unspecified

            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey: String = ""
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey: String = ""
            /**
             * Icon opacity is set for focused, hovered, idle and touched. There is no pressed
             * entry, even though the bulb slots use pressed.
             */
            override val focusedIconOpacity: Float = 0f
            /**
             * Every loader slot points at the single DsLoader.Style.Ione object, so all four
             * states share one instance. Changing it there changes every state of every style that
             * refers to it.
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ione
            override val focusedLoaderStyleKey: String = ""
            override val hoveredIconOpacity: Float = 0f
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ione
            override val hoveredLoaderStyleKey: String = ""
            override val idleIconOpacity: Float = 0f
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ione
            override val idleLoaderStyleKey: String = ""
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey: String = ""
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey: String = ""
            override val touchedIconOpacity: Float = 0f
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ione
            override val touchedLoaderStyleKey: String = ""
        }

        /**
         * In every field shown, Telegram carries the same values as Tefumi. It is still its own
         * singleton type. Giving it distinct values means editing these overrides, not Tefumi's.
         */
        @Immutable
        object Telegram : BaseStyle() {
            /**
             * Bulb pairing here matches Tefumi: Dwafa with "" for the default global and icon
             * slots.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey: String = ""
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String = ""

            /**
             * The disabled-focused block follows the same layout as in Tefumi. Unspecified colors,
             * null gradient and icon key, and a 0f scale ratio.
             */
            override val disabledFocusedBadgeFillColor: Color = Color.Unspecified
            override val disabledFocusedFillColor: Color = Color.Unspecified
            override val disabledFocusedFillGradient: DsGradient? = null
            override val disabledFocusedIconColorKey: SoleaColors? = null
            override val disabledFocusedPrimaryTextColor: Color = Color.Unspecified
            override val disabledFocusedScaleRatio: Float = 0f
            override val disabledFocusedSecondaryTextColor: Color = Color.Unspecified
            override val disabledFocusedStrikedLineFillColor: Color = Color.Unspecified
            override val disabledFocusedStrikedTextColor: Color = Color.Unspecified
            override val disabledFocusedStrokeColor: Color = Color.Unspecified

            override val disabledHoveredBadgeFillColor: Color = Color.Unspecified
            override val disabledHoveredFillColor: Color = Color.Unspecified
            override val disabledHoveredFillGradient: DsGradient? = null
            override val disabledHoveredIconColorKey: SoleaColors? = null
            override val disabledHoveredPrimaryTextColor: Color = Color.Unspecified
            override val disabledHoveredScaleRatio: Float = 0f
            override val disabledHoveredSecondaryTextColor: Color = Color.Unspecified
            override val disabledHoveredStrikedLineFillColor: Color = Color.Unspecified
            override val disabledHoveredStrikedTextColor: Color = Color.Unspecified
            override val disabledHoveredStrokeColor: Color = Color.Unspecified

            override val disabledIdleBadgeFillColor: Color = Color.Unspecified
            override val disabledIdleFillColor: Color = Color.Unspecified
            override val disabledIdleFillGradient: DsGradient? = null
            override val disabledIdleIconColorKey: SoleaColors? = null
            override val disabledIdlePrimaryTextColor: Color = Color.Unspecified
            override val disabledIdleScaleRatio: Float = 0f
            override val disabledIdleSecondaryTextColor: Color = Color.Unspecified
            override val disabledIdleStrikedLineFillColor: Color = Color.Unspecified
            override val disabledIdleStrikedTextColor: Color = Color.Unspecified
            override val disabledIdleStrokeColor: Color = Color.Unspecified

            /**
             * Like Tefumi, Telegram keeps disabled opacity at 0f, separate from the per-state
             * disabled blocks.
             */
            override val disabledOpacity: Float = 0f

            override val disabledTouchedBadgeFillColor: Color = Color.Unspecified
            override val disabledTouchedFillColor: Color = Color.Unspecified
            override val disabledTouchedFillGradient: DsGradient? = null
            override val disabledTouchedIconColorKey: SoleaColors? = null
            override val disabledTouchedPrimaryTextColor: Color = Color.Unspecified
            override val disabledTouchedScaleRatio: Float = 0f
            override val disabledTouchedSecondaryTextColor: Color = Color.Unspecified
            override val disabledTouchedStrikedLineFillColor: Color = Color.Unspecified
            override val disabledTouchedStrikedTextColor: Color = Color.Unspecified
            override val disabledTouchedStrokeColor: Color = Color.Unspecified

            /**
             * The enabled blocks mirror the disabled ones field for field, so each state has an
             * enabled and a disabled variant of every color, gradient, icon key and scale ratio.
             */
            override val enabledFocusedBadgeFillColor: Color = Color.Unspecified
            override val enabledFocusedFillColor: Color = Color.Unspecified
            override val enabledFocusedFillGradient: DsGradient? = null
            override val enabledFocusedIconColorKey: SoleaColors? = null
            override val enabledFocusedPrimaryTextColor: Color = Color.Unspecified
            override val enabledFocusedScaleRatio: Float = 0f
            override val enabledFocusedSecondaryTextColor: Color = Color.Unspecified
            override val enabledFocusedStrikedLineFillColor: Color = Color.Unspecified
            override val enabledFocusedStrikedTextColor: Color = Color.Unspecified
            override val enabledFocusedStrokeColor: Color = Color.Unspecified

            override val enabledHoveredBadgeFillColor: Color = Color.Unspecified
            override val enabledHoveredFillColor: Color = Color.Unspecified
            override val enabledHoveredFillGradient: DsGradient? = null
            override val enabledHoveredIconColorKey: SoleaColors? = null
            override val enabledHoveredPrimaryTextColor: Color = Color.Unspecified
            override val enabledHoveredScaleRatio: Float = 0f
            override val enabledHoveredSecondaryTextColor: Color = Color.Unspecified
            override val enabledHoveredStrikedLineFillColor: Color = Color.Unspecified
            override val enabledHoveredStrikedTextColor: Color = Color.Unspecified
            override val enabledHoveredStrokeColor: Color = Color.Unspecified

            override val enabledIdleBadgeFillColor: Color = Color.Unspecified
            override val enabledIdleFillColor: Color = Color.Unspecified
            override val enabledIdleFillGradient: DsGradient? = null
            override val enabledIdleIconColorKey: SoleaColors? = null
            override val enabledIdlePrimaryTextColor: Color = Color.Unspecified
        }
    }
}
