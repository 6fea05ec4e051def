package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {

    @Immutable
    class Style {
        /**
         * Iekichi only has enabled values for the idle, hovered and touched states. It has no
         * disabled set and no focused fill, text, stroke, badge, icon colour or scale. Focus only
         * reaches icon opacity, loader and bulb styles.
         */
        @Immutable
        class Iekichi : BaseStyle() {
            /**
             * These values exist once per class rather than once per instance, and the override
             * getters below read them. Renaming one here means renaming the matching getter too,
             * or the override stops compiling.
             */
            companion object {
                val enabledIdleFillColor: Color
                val enabledHoveredFillColor: Color
                val enabledTouchedFillColor: Color
                val enabledIdlePrimaryTextColor: Color
                val enabledIdleSecondaryTextColor: Color
                val enabledIdleStrikedTextColor: Color
                val enabledIdleStrikedLineFillColor: Color
                val enabledHoveredPrimaryTextColor: Color
                val enabledHoveredSecondaryTextColor: Color
                val enabledHoveredStrikedTextColor: Color
                val enabledHoveredStrikedLineFillColor: Color
                val enabledTouchedPrimaryTextColor: Color
                val enabledTouchedSecondaryTextColor: Color
                val enabledTouchedStrikedTextColor: Color
                val enabledTouchedStrikedLineFillColor: Color
                /**
                 * Each state has a fill gradient as well as a fill colour.
                 */
                val enabledIdleFillGradient: DsGradient
                val enabledHoveredFillGradient: DsGradient
                val enabledTouchedFillGradient: DsGradient
                val enabledIdleStrokeColor: Color
                val enabledHoveredStrokeColor: Color
                val enabledTouchedStrokeColor: Color
                val enabledIdleBadgeFillColor: Color
                val enabledHoveredBadgeFillColor: Color
                val enabledTouchedBadgeFillColor: Color
                /**
                 * The icon colour is held as a SoleaColors key, not a resolved Color like the
                 * fill, text and stroke values. It is turned into a colour somewhere outside this
                 * class.
                 */
                val enabledIdleIconColorKey: SoleaColors
                val enabledHoveredIconColorKey: SoleaColors
                val enabledTouchedIconColorKey: SoleaColors
                val enabledIdleScaleRatio: Float
                val enabledHoveredScaleRatio: Float
                val enabledTouchedScaleRatio: Float
                /**
                 * There is one opacity for the whole enabled button. Icon opacity is set per
                 * interaction state separately, so the two are independent values.
                 */
                val enabledOpacity: Float
                /**
                 * Icon opacity depends only on the interaction state, not on enabled or disabled.
                 */
                val idleIconOpacity: Float
                val touchedIconOpacity: Float
                val hoveredIconOpacity: Float
                val focusedIconOpacity: Float
                /**
                 * Each loader state carries both a string key and a style object. Nothing in this
                 * class ties the two together, so changing one does not update the other.
                 */
                val idleLoaderStyleKey: String
                val hoveredLoaderStyleKey: String
                val touchedLoaderStyleKey: String
                val focusedLoaderStyleKey: String
                val idleLoaderStyleData: DsLoader.Style.Ceas
                val hoveredLoaderStyleData: DsLoader.Style.Ceas
                val touchedLoaderStyleData: DsLoader.Style.Ceas
                val focusedLoaderStyleData: DsLoader.Style.Ceas
                /**
                 * Bulb styles exist only for the focused and pressed states here, each split into
                 * a global bulb and an icon bulb.
                 */
                val focusedGlobalBulbStyleKey: String
                val focusedIconBulbStyleKey: String
                val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa
                val focusedIconBulbStyleData: DsBulb.Style.Dwafa
                val pressedGlobalBulbStyleKey: String
                val pressedIconBulbStyleKey: String
                val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa
                val pressedIconBulbStyleData: DsBulb.Style.Dwafa
            }

            /**
             * Each override only forwards to the companion value of the same name. Every Iekichi
             * instance therefore reports identical values, so a change in the companion applies to
             * all of them.
             */
            override val enabledIdleFillColor: Color
                get() = Companion.enabledIdleFillColor
            override val enabledHoveredFillColor: Color
                get() = Companion.enabledHoveredFillColor
            override val enabledTouchedFillColor: Color
                get() = Companion.enabledTouchedFillColor
            override val enabledIdlePrimaryTextColor: Color
                get() = Companion.enabledIdlePrimaryTextColor
            override val enabledIdleSecondaryTextColor: Color
                get() = Companion.enabledIdleSecondaryTextColor
            override val enabledIdleStrikedTextColor: Color
                get() = Companion.enabledIdleStrikedTextColor
            override val enabledIdleStrikedLineFillColor: Color
                get() = Companion.enabledIdleStrikedLineFillColor
            override val enabledHoveredPrimaryTextColor: Color
                get() = Companion.enabledHoveredPrimaryTextColor
            override val enabledHoveredSecondaryTextColor: Color
                get() = Companion.enabledHoveredSecondaryTextColor
            override val enabledHoveredStrikedTextColor: Color
                get() = Companion.enabledHoveredStrikedTextColor
            override val enabledHoveredStrikedLineFillColor: Color
                get() = Companion.enabledHoveredStrikedLineFillColor
            override val enabledTouchedPrimaryTextColor: Color
                get() = Companion.enabledTouchedPrimaryTextColor
            override val enabledTouchedSecondaryTextColor: Color
                get() = Companion.enabledTouchedSecondaryTextColor
            override val enabledTouchedStrikedTextColor: Color
                get() = Companion.enabledTouchedStrikedTextColor
            override val enabledTouchedStrikedLineFillColor: Color
                get() = Companion.enabledTouchedStrikedLineFillColor
            override val enabledIdleFillGradient: DsGradient
                get() = Companion.enabledIdleFillGradient
            override val enabledHoveredFillGradient: DsGradient
                get() = Companion.enabledHoveredFillGradient
            override val enabledTouchedFillGradient: DsGradient
                get() = Companion.enabledTouchedFillGradient
            override val enabledIdleStrokeColor: Color
                get() = Companion.enabledIdleStrokeColor
            override val enabledHoveredStrokeColor: Color
                get() = Companion.enabledHoveredStrokeColor
            override val enabledTouchedStrokeColor: Color
                get() = Companion.enabledTouchedStrokeColor
            override val enabledIdleBadgeFillColor: Color
                get() = Companion.enabledIdleBadgeFillColor
            override val enabledHoveredBadgeFillColor: Color
                get() = Companion.enabledHoveredBadgeFillColor
            override val enabledTouchedBadgeFillColor: Color
                get() = Companion.enabledTouchedBadgeFillColor
            override val enabledIdleIconColorKey: SoleaColors
                get() = Companion.enabledIdleIconColorKey
            override val enabledHoveredIconColorKey: SoleaColors
                get() = Companion.enabledHoveredIconColorKey
            override val enabledTouchedIconColorKey: SoleaColors
                get() = Companion.enabledTouchedIconColorKey
            override val enabledIdleScaleRatio: Float
                get() = Companion.enabledIdleScaleRatio
            override val enabledHoveredScaleRatio: Float
                get() = Companion.enabledHoveredScaleRatio
            override val enabledTouchedScaleRatio: Float
                get() = Companion.enabledTouchedScaleRatio
            override val enabledOpacity: Float
                get() = Companion.enabledOpacity
            override val idleIconOpacity: Float
                get() = Companion.idleIconOpacity
            override val touchedIconOpacity: Float
                get() = Companion.touchedIconOpacity
            override val hoveredIconOpacity: Float
                get() = Companion.hoveredIconOpacity
            override val focusedIconOpacity: Float
                get() = Companion.focusedIconOpacity
            override val idleLoaderStyleKey: String
                get() = Companion.idleLoaderStyleKey
            override val hoveredLoaderStyleKey: String
                get() = Companion.hoveredLoaderStyleKey
            override val touchedLoaderStyleKey: String
                get() = Companion.touchedLoaderStyleKey
            override val focusedLoaderStyleKey: String
                get() = Companion.focusedLoaderStyleKey
            /**
             * Declared as DsLoader.Style.BaseStyle while the companion holds DsLoader.Style.Ceas,
             * so the compiler requires Ceas to be a subtype. Callers going through the instance
             * see only BaseStyle; anything specific to Ceas has to be read from Iekichi.Companion.
             */
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.idleLoaderStyleData
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.hoveredLoaderStyleData
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.touchedLoaderStyleData
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.focusedLoaderStyleData
            override val focusedGlobalBulbStyleKey: String
                get() = Companion.focusedGlobalBulbStyleKey
            override val focusedIconBulbStyleKey: String
                get() = Companion.focusedIconBulbStyleKey
            /**
             * Same widening as the loader data: the companion stores DsBulb.Style.Dwafa, and the
             * instance returns it as DsBulb.Style.BaseStyle.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.focusedGlobalBulbStyleData
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey: String
                get() = Companion.pressedGlobalBulbStyleKey
            override val pressedIconBulbStyleKey: String
                get() = Companion.pressedIconBulbStyleKey
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.pressedGlobalBulbStyleData
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.pressedIconBulbStyleData
        }
        /**
         * As an object, Keburu has a single shared instance. Unlike Iekichi, it covers both
         * disabled and enabled for all four states: idle, hovered, touched and focused.
         */
        @Immutable
        object Keburu : BaseStyle() {
            val disabledIdleFillColor: Color
            val disabledIdlePrimaryTextColor: Color
            val disabledIdleSecondaryTextColor: Color
            val disabledIdleStrikedTextColor: Color
            val disabledIdleStrikedLineFillColor: Color
            val disabledHoveredFillColor: Color
            val disabledHoveredPrimaryTextColor: Color
            val disabledHoveredSecondaryTextColor: Color
            val disabledHoveredStrikedTextColor: Color
            val disabledHoveredStrikedLineFillColor: Color
            val disabledTouchedFillColor: Color
            val disabledTouchedPrimaryTextColor: Color
            val disabledTouchedSecondaryTextColor: Color
            val disabledTouchedStrikedTextColor: Color
            val disabledTouchedStrikedLineFillColor: Color
            /**
             * The focused state gets its own full set of fill and text colours here, for disabled
             * as well as enabled.
             */
            val disabledFocusedFillColor: Color
            val disabledFocusedPrimaryTextColor: Color
            val disabledFocusedSecondaryTextColor: Color
            val disabledFocusedStrikedTextColor: Color
            val disabledFocusedStrikedLineFillColor: Color
            val enabledIdleFillColor: Color
            val enabledIdlePrimaryTextColor: Color
            val enabledIdleSecondaryTextColor: Color
            val enabledIdleStrikedTextColor: Color
            val enabledIdleStrikedLineFillColor: Color
            val enabledHoveredFillColor: Color
            val enabledHoveredPrimaryTextColor: Color
            val enabledHoveredSecondaryTextColor: Color
            val enabledHoveredStrikedTextColor: Color
            val enabledHoveredStrikedLineFillColor: Color
            val enabledTouchedFillColor: Color
            val enabledTouchedPrimaryTextColor: Color
            val enabledTouchedSecondaryTextColor: Color
            val enabledTouchedStrikedTextColor: Color
            val enabledTouchedStrikedLineFillColor: Color
            val enabledFocusedFillColor: Color
            val enabledFocusedPrimaryTextColor: Color
            val enabledFocusedSecondaryTextColor: Color
            val enabledFocusedStrikedTextColor: Color
            val enabledFocusedStrikedLineFillColor: Color
            val disabledIdleFillGradient: DsGradient
            val disabledHoveredFillGradient: DsGradient
            val disabledTouchedFillGradient: DsGradient
            val disabledFocusedFillGradient: DsGradient
            val enabledIdleFillGradient: DsGradient
            val enabledHoveredFillGradient: DsGradient
            val enabledTouchedFillGradient: DsGradient
            val enabledFocusedFillGradient: DsGradient
            val disabledIdleStrokeColor: Color
            val disabledHoveredStrokeColor: Color
            val disabledTouchedStrokeColor: Color
            val disabledFocusedStrokeColor: Color
            val enabledIdleStrokeColor: Color
            val enabledHoveredStrokeColor: Color
            val enabledTouchedStrokeColor: Color
            val enabledFocusedStrokeColor: Color
            val disabledIdleBadgeFillColor: Color
            val disabledHoveredBadgeFillColor: Color
            val disabledTouchedBadgeFillColor: Color
            val disabledFocusedBadgeFillColor: Color
            val enabledIdleBadgeFillColor: Color
            val enabledHoveredBadgeFillColor: Color
            val enabledTouchedBadgeFillColor: Color
            val enabledFocusedBadgeFillColor: Color
            val disabledIdleIconColorKey: SoleaColors
            val disabledHoveredIconColorKey: SoleaColors
            val disabledTouchedIconColorKey: SoleaColors
            val disabledFocusedIconColorKey: SoleaColors
            val enabledIdleIconColorKey: SoleaColors
            val enabledHoveredIconColorKey: SoleaColors
            val enabledTouchedIconColorKey: SoleaColors
            val enabledFocusedIconColorKey: SoleaColors
            /**
             * Scale ratios are given for every enabled and disabled state, focused included.
             */
            val disabledIdleScaleRatio: Float
            val disabledHoveredScaleRatio: Float
            val disabledTouchedScaleRatio: Float
            val disabledFocusedScaleRatio: Float
            val enabledIdleScaleRatio: Float
            val enabledHoveredScaleRatio: Float
            val enabledTouchedScaleRatio: Float
            val enabledFocusedScaleRatio: Float
            /**
             * Disabled and enabled each have their own whole-button opacity, while the icon
             * opacities below stay shared across both.
             */
            val disabledOpacity: Float
            val enabledOpacity: Float
            val idleIconOpacity: Float
            val touchedIconOpacity: Float
            val hoveredIconOpacity: Float
            val focusedIconOpacity: Float
            val idleLoaderStyleKey: String
            val hoveredLoaderStyleKey: String
            val touchedLoaderStyleKey: String
            val focusedLoaderStyleKey: String
            val idleLoaderStyleData: DsLoader.Style.Ceas
            val hoveredLoaderStyleData: DsLoader.Style.Ceas
            val touchedLoaderStyleData: DsLoader.Style.Ceas
            val focusedLoaderStyleData: DsLoader.Style.Ceas
            /**
             * Beyond focused and pressed, Keburu also has a default bulb pair, which Iekichi does
             * not declare.
             */
            val defaultGlobalBulbStyleKey: String
            val defaultIconBulbStyleKey: String
            val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa
            val defaultIconBulbStyleData: DsBulb.Style.Dwafa
            val focusedGlobalBulbStyleKey: String
            val focusedIconBulbStyleKey: String
            val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa
            val focusedIconBulbStyleData: DsBulb.Style.Dwafa
            val pressedGlobalBulbStyleKey: String
            val pressedIconBulbStyleKey: String
            val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa
            val pressedIconBulbStyleData: DsBulb.Style.Dwafa
        }
    }


}
