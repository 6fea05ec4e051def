package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Параметры стилизации для разных состояний Кнопки.
 *
 */
@Immutable
class DsButton {

    @Immutable
    class Style {
        /**
         * Every override in this class returns a value from its companion, so all Dafu instances
         * share one set of values. Dafu is a plain class with no equals of its own, so two
         * separate Dafu() instances compare unequal by identity even though every property
         * matches. Creating a fresh instance on each recomposition therefore hands Compose an
         * argument it treats as changed, while reusing one instance does not.
         */
        @Immutable
        class Dafu : BaseStyle() {
            /**
             * The Companion. qualifier is required. Inside this class an unqualified
             * disabledFocusedSecondaryTextColor resolves to this property itself rather than to
             * the companion member, so the getter would call itself and end in a
             * StackOverflowError. Keep the qualifier on every getter below.
             */
            override val disabledFocusedSecondaryTextColor: Color
                get() = Companion.disabledFocusedSecondaryTextColor

            override val disabledFocusedStrikedLineFillColor: Color
                get() = Companion.disabledFocusedStrikedLineFillColor

            override val disabledFocusedStrikedTextColor: Color
                get() = Companion.disabledFocusedStrikedTextColor

            override val disabledFocusedStrokeColor: Color
                get() = Companion.disabledFocusedStrokeColor

            override val disabledHoveredBadgeFillColor: Color
                get() = Companion.disabledHoveredBadgeFillColor

            override val disabledHoveredFillColor: Color
                get() = Companion.disabledHoveredFillColor

            override val disabledHoveredFillGradient: ru.valvonex.dskt.DsGradient
                get() = Companion.disabledHoveredFillGradient

            /**
             * Unlike the sibling Color properties, the icon colour is typed SoleaColors rather
             * than Color. It is not a ready Color at this point, so anything that needs a Color
             * has to map it first.
             */
            override val disabledHoveredIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                get() = Companion.disabledHoveredIconColorKey

            override val disabledHoveredPrimaryTextColor: Color
                get() = Companion.disabledHoveredPrimaryTextColor

            /**
             * Scale ratios, like the opacities, are plain Floats. Nothing in this file bounds
             * them, so a value such as 0 or a negative number would pass through unchanged.
             */
            override val disabledHoveredScaleRatio: Float
                get() = Companion.disabledHoveredScaleRatio

            override val disabledHoveredSecondaryTextColor: Color
                get() = Companion.disabledHoveredSecondaryTextColor

            override val disabledHoveredStrikedLineFillColor: Color
                get() = Companion.disabledHoveredStrikedLineFillColor

            override val disabledHoveredStrikedTextColor: Color
                get() = Companion.disabledHoveredStrikedTextColor

            override val disabledHoveredStrokeColor: Color
                get() = Companion.disabledHoveredStrokeColor

            override val disabledIdleBadgeFillColor: Color
                get() = Companion.disabledIdleBadgeFillColor

            override val disabledIdleFillColor: Color
                get() = Companion.disabledIdleFillColor

            override val disabledIdleFillGradient: ru.valvonex.dskt.DsGradient
                get() = Companion.disabledIdleFillGradient

            override val disabledIdleIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                get() = Companion.disabledIdleIconColorKey

            override val disabledIdlePrimaryTextColor: Color
                get() = Companion.disabledIdlePrimaryTextColor

            override val disabledIdleScaleRatio: Float
                get() = Companion.disabledIdleScaleRatio

            override val disabledIdleSecondaryTextColor: Color
                get() = Companion.disabledIdleSecondaryTextColor

            override val disabledIdleStrikedLineFillColor: Color
                get() = Companion.disabledIdleStrikedLineFillColor

            override val disabledIdleStrikedTextColor: Color
                get() = Companion.disabledIdleStrikedTextColor

            override val disabledIdleStrokeColor: Color
                get() = Companion.disabledIdleStrokeColor

            /**
             * disabledOpacity and enabledOpacity sit outside the state grid. There is one value
             * for each enabled flag, and it is shared by Idle, Hovered, Focused and Touched.
             */
            override val disabledOpacity: Float
                get() = Companion.disabledOpacity

            override val disabledTouchedBadgeFillColor: Color
                get() = Companion.disabledTouchedBadgeFillColor

            override val disabledTouchedFillColor: Color
                get() = Companion.disabledTouchedFillColor

            override val disabledTouchedFillGradient: ru.valvonex.dskt.DsGradient
                get() = Companion.disabledTouchedFillGradient

            override val disabledTouchedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                get() = Companion.disabledTouchedIconColorKey

            override val disabledTouchedPrimaryTextColor: Color
                get() = Companion.disabledTouchedPrimaryTextColor

            override val disabledTouchedScaleRatio: Float
                get() = Companion.disabledTouchedScaleRatio

            override val disabledTouchedSecondaryTextColor: Color
                get() = Companion.disabledTouchedSecondaryTextColor

            override val disabledTouchedStrikedLineFillColor: Color
                get() = Companion.disabledTouchedStrikedLineFillColor

            override val disabledTouchedStrikedTextColor: Color
                get() = Companion.disabledTouchedStrikedTextColor

            override val disabledTouchedStrokeColor: Color
                get() = Companion.disabledTouchedStrokeColor

            override val enabledFocusedBadgeFillColor: Color
                get() = Companion.enabledFocusedBadgeFillColor

            override val enabledFocusedFillColor: Color
                get() = Companion.enabledFocusedFillColor

            override val enabledFocusedFillGradient: ru.valvonex.dskt.DsGradient
                get() = Companion.enabledFocusedFillGradient

            override val enabledFocusedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                get() = Companion.enabledFocusedIconColorKey

            override val enabledFocusedPrimaryTextColor: Color
                get() = Companion.enabledFocusedPrimaryTextColor

            override val enabledFocusedScaleRatio: Float
                get() = Companion.enabledFocusedScaleRatio

            override val enabledFocusedSecondaryTextColor: Color
                get() = Companion.enabledFocusedSecondaryTextColor

            override val enabledFocusedStrikedLineFillColor: Color
                get() = Companion.enabledFocusedStrikedLineFillColor

            override val enabledFocusedStrikedTextColor: Color
                get() = Companion.enabledFocusedStrikedTextColor

            override val enabledFocusedStrokeColor: Color
                get() = Companion.enabledFocusedStrokeColor

            override val enabledHoveredBadgeFillColor: Color
                get() = Companion.enabledHoveredBadgeFillColor

            override val enabledHoveredFillColor: Color
                get() = Companion.enabledHoveredFillColor

            override val enabledHoveredFillGradient: ru.valvonex.dskt.DsGradient
                get() = Companion.enabledHoveredFillGradient

            override val enabledHoveredIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                get() = Companion.enabledHoveredIconColorKey

            override val enabledHoveredPrimaryTextColor: Color
                get() = Companion.enabledHoveredPrimaryTextColor

            override val enabledHoveredScaleRatio: Float
                get() = Companion.enabledHoveredScaleRatio

            override val enabledHoveredSecondaryTextColor: Color
                get() = Companion.enabledHoveredSecondaryTextColor

            override val enabledHoveredStrikedLineFillColor: Color
                get() = Companion.enabledHoveredStrikedLineFillColor

            override val enabledHoveredStrikedTextColor: Color
                get() = Companion.enabledHoveredStrikedTextColor

            override val enabledHoveredStrokeColor: Color
                get() = Companion.enabledHoveredStrokeColor

            override val enabledIdleBadgeFillColor: Color
                get() = Companion.enabledIdleBadgeFillColor

            override val enabledIdleFillColor: Color
                get() = Companion.enabledIdleFillColor

            override val enabledIdleFillGradient: ru.valvonex.dskt.DsGradient
                get() = Companion.enabledIdleFillGradient

            override val enabledIdleIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                get() = Companion.enabledIdleIconColorKey

            override val enabledIdlePrimaryTextColor: Color
                get() = Companion.enabledIdlePrimaryTextColor

            override val enabledIdleScaleRatio: Float
                get() = Companion.enabledIdleScaleRatio

            override val enabledIdleSecondaryTextColor: Color
                get() = Companion.enabledIdleSecondaryTextColor

            override val enabledIdleStrikedLineFillColor: Color
                get() = Companion.enabledIdleStrikedLineFillColor

            override val enabledIdleStrikedTextColor: Color
                get() = Companion.enabledIdleStrikedTextColor

            override val enabledIdleStrokeColor: Color
                get() = Companion.enabledIdleStrokeColor

            override val enabledOpacity: Float
                get() = Companion.enabledOpacity

            override val enabledTouchedBadgeFillColor: Color
                get() = Companion.enabledTouchedBadgeFillColor

            override val enabledTouchedFillColor: Color
                get() = Companion.enabledTouchedFillColor

            override val enabledTouchedFillGradient: ru.valvonex.dskt.DsGradient
                get() = Companion.enabledTouchedFillGradient

            override val enabledTouchedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                get() = Companion.enabledTouchedIconColorKey

            override val enabledTouchedPrimaryTextColor: Color
                get() = Companion.enabledTouchedPrimaryTextColor

            override val enabledTouchedScaleRatio: Float
                get() = Companion.enabledTouchedScaleRatio

            override val enabledTouchedSecondaryTextColor: Color
                get() = Companion.enabledTouchedSecondaryTextColor

            override val enabledTouchedStrikedLineFillColor: Color
                get() = Companion.enabledTouchedStrikedLineFillColor

            override val enabledTouchedStrikedTextColor: Color
                get() = Companion.enabledTouchedStrikedTextColor

            override val enabledTouchedStrokeColor: Color
                get() = Companion.enabledTouchedStrokeColor

            /**
             * Each StyleData property comes with a StyleKey property of the same prefix. Nothing
             * in this class ties the two together beyond the name, so changing one does not update
             * the other.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.focusedGlobalBulbStyleData

            override val focusedGlobalBulbStyleKey: String
                get() = Companion.focusedGlobalBulbStyleKey

            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.focusedIconBulbStyleData

            override val focusedIconBulbStyleKey: String
                get() = Companion.focusedIconBulbStyleKey

            override val focusedIconOpacity: Float
                get() = Companion.focusedIconOpacity

            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.focusedLoaderStyleData

            override val focusedLoaderStyleKey: String
                get() = Companion.focusedLoaderStyleKey

            override val hoveredIconOpacity: Float
                get() = Companion.hoveredIconOpacity

            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.hoveredLoaderStyleData

            override val hoveredLoaderStyleKey: String
                get() = Companion.hoveredLoaderStyleKey

            override val idleIconOpacity: Float
                get() = Companion.idleIconOpacity

            override val idleLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.idleLoaderStyleData

            override val idleLoaderStyleKey: String
                get() = Companion.idleLoaderStyleKey

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.pressedGlobalBulbStyleData

            override val pressedGlobalBulbStyleKey: String
                get() = Companion.pressedGlobalBulbStyleKey

            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.pressedIconBulbStyleData

            override val pressedIconBulbStyleKey: String
                get() = Companion.pressedIconBulbStyleKey

            override val touchedIconOpacity: Float
                get() = Companion.touchedIconOpacity

            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.touchedLoaderStyleData

            override val touchedLoaderStyleKey: String
                get() = Companion.touchedLoaderStyleKey

            // Shared values returned by the overridden properties above
            companion object {
                /**
                 * These values live in the companion, so they are initialised once together with
                 * the Dafu class and then read by every Dafu instance. Each instance only forwards
                 * to them and holds no copies of its own.
                 */
                val disabledFocusedSecondaryTextColor: Color
                val disabledFocusedStrikedLineFillColor: Color
                val disabledFocusedStrikedTextColor: Color
                val disabledFocusedStrokeColor: Color
                val disabledHoveredBadgeFillColor: Color
                val disabledHoveredFillColor: Color
                val disabledHoveredFillGradient: ru.valvonex.dskt.DsGradient
                val disabledHoveredIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                val disabledHoveredPrimaryTextColor: Color
                val disabledHoveredScaleRatio: Float
                val disabledHoveredSecondaryTextColor: Color
                val disabledHoveredStrikedLineFillColor: Color
                val disabledHoveredStrikedTextColor: Color
                val disabledHoveredStrokeColor: Color
                val disabledIdleBadgeFillColor: Color
                val disabledIdleFillColor: Color
                val disabledIdleFillGradient: ru.valvonex.dskt.DsGradient
                val disabledIdleIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                val disabledIdlePrimaryTextColor: Color
                val disabledIdleScaleRatio: Float
                val disabledIdleSecondaryTextColor: Color
                val disabledIdleStrikedLineFillColor: Color
                val disabledIdleStrikedTextColor: Color
                val disabledIdleStrokeColor: Color
                val disabledOpacity: Float
                val disabledTouchedBadgeFillColor: Color
                val disabledTouchedFillColor: Color
                val disabledTouchedFillGradient: ru.valvonex.dskt.DsGradient
                val disabledTouchedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                val disabledTouchedPrimaryTextColor: Color
                val disabledTouchedScaleRatio: Float
                val disabledTouchedSecondaryTextColor: Color
                val disabledTouchedStrikedLineFillColor: Color
                val disabledTouchedStrikedTextColor: Color
                val disabledTouchedStrokeColor: Color
                val enabledFocusedBadgeFillColor: Color
                val enabledFocusedFillColor: Color
                val enabledFocusedFillGradient: ru.valvonex.dskt.DsGradient
                val enabledFocusedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                val enabledFocusedPrimaryTextColor: Color
                val enabledFocusedScaleRatio: Float
                val enabledFocusedSecondaryTextColor: Color
                val enabledFocusedStrikedLineFillColor: Color
                val enabledFocusedStrikedTextColor: Color
                val enabledFocusedStrokeColor: Color
                val enabledHoveredBadgeFillColor: Color
                val enabledHoveredFillColor: Color
                val enabledHoveredFillGradient: ru.valvonex.dskt.DsGradient
                val enabledHoveredIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                val enabledHoveredPrimaryTextColor: Color
                val enabledHoveredScaleRatio: Float
                val enabledHoveredSecondaryTextColor: Color
                val enabledHoveredStrikedLineFillColor: Color
                val enabledHoveredStrikedTextColor: Color
                val enabledHoveredStrokeColor: Color
                val enabledIdleBadgeFillColor: Color
                val enabledIdleFillColor: Color
                val enabledIdleFillGradient: ru.valvonex.dskt.DsGradient
                val enabledIdleIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                val enabledIdlePrimaryTextColor: Color
                val enabledIdleScaleRatio: Float
                val enabledIdleSecondaryTextColor: Color
                val enabledIdleStrikedLineFillColor: Color
                val enabledIdleStrikedTextColor: Color
                val enabledIdleStrokeColor: Color
                val enabledOpacity: Float
                val enabledTouchedBadgeFillColor: Color
                val enabledTouchedFillColor: Color
                val enabledTouchedFillGradient: ru.valvonex.dskt.DsGradient
                val enabledTouchedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
                val enabledTouchedPrimaryTextColor: Color
                val enabledTouchedScaleRatio: Float
                val enabledTouchedSecondaryTextColor: Color
                val enabledTouchedStrikedLineFillColor: Color
                val enabledTouchedStrikedTextColor: Color
                val enabledTouchedStrokeColor: Color
                /**
                 * The companion declares this as DsBulb.Style.Dwafa, while the override above
                 * returns DsBulb.Style.BaseStyle. The getter compiles only because Dwafa is a
                 * subtype of BaseStyle. Code reading the companion directly keeps the narrower
                 * Dwafa type.
                 */
                val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa
                val focusedGlobalBulbStyleKey: String
                val focusedIconBulbStyleData: DsBulb.Style.Dwafa
                val focusedIconBulbStyleKey: String
                val focusedIconOpacity: Float
                /**
                 * Loaders are narrowed the same way. DsLoader.Style.Ceas must stay a subtype of
                 * DsLoader.Style.BaseStyle for the loader getters above to compile.
                 */
                val focusedLoaderStyleData: DsLoader.Style.Ceas
                val focusedLoaderStyleKey: String
                val hoveredIconOpacity: Float
                val hoveredLoaderStyleData: DsLoader.Style.Ceas
                val hoveredLoaderStyleKey: String
                val idleIconOpacity: Float
                val idleLoaderStyleData: DsLoader.Style.Ceas
                val idleLoaderStyleKey: String
                val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa
                val touchedIconOpacity: Float

            }
        }
        /**
         * Unlike Dafu, Dairo is a data object, so there is exactly one instance. Its equals,
         * hashCode and toString are generated, and toString gives "Dairo". Comparing it with
         * itself always yields equal, so Compose never sees it as a changed argument.
         */
        @Immutable
        data object Dairo : BaseStyle() {
            override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey: String
            override val defaultIconBulbStyleData: DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String
            override val disabledFocusedBadgeFillColor: Color
            override val disabledFocusedFillColor: Color
            override val disabledFocusedFillGradient: ru.valvonex.dskt.DsGradient
            override val disabledFocusedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
            override val disabledFocusedPrimaryTextColor: Color
            override val disabledFocusedScaleRatio: Float
            override val disabledFocusedSecondaryTextColor: Color
            override val disabledFocusedStrikedLineFillColor: Color
            override val disabledFocusedStrikedTextColor: Color
            override val disabledFocusedStrokeColor: Color
            override val disabledHoveredBadgeFillColor: Color
            override val disabledHoveredFillColor: Color
            override val disabledHoveredFillGradient: ru.valvonex.dskt.DsGradient
            override val disabledHoveredIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
            override val disabledHoveredPrimaryTextColor: Color
            override val disabledHoveredScaleRatio: Float
            override val disabledHoveredSecondaryTextColor: Color
            override val disabledHoveredStrikedLineFillColor: Color
            override val disabledHoveredStrikedTextColor: Color
            override val disabledHoveredStrokeColor: Color
            override val disabledIdleBadgeFillColor: Color
            override val disabledIdleFillColor: Color
            override val disabledIdleFillGradient: ru.valvonex.dskt.DsGradient
            override val disabledIdleIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
            override val disabledIdlePrimaryTextColor: Color
            override val disabledIdleScaleRatio: Float
            override val disabledIdleSecondaryTextColor: Color
            override val disabledIdleStrikedLineFillColor: Color
            override val disabledIdleStrikedTextColor: Color
            override val disabledIdleStrokeColor: Color
            override val disabledOpacity: Float
            override val disabledTouchedBadgeFillColor: Color
            override val disabledTouchedFillColor: Color
            override val disabledTouchedFillGradient: ru.valvonex.dskt.DsGradient
            override val disabledTouchedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
            override val disabledTouchedPrimaryTextColor: Color
            override val disabledTouchedScaleRatio: Float
            override val disabledTouchedSecondaryTextColor: Color
            override val disabledTouchedStrikedLineFillColor: Color
            override val disabledTouchedStrikedTextColor: Color
            override val disabledTouchedStrokeColor: Color
            override val enabledFocusedBadgeFillColor: Color
            override val enabledFocusedFillColor: Color
            override val enabledFocusedFillGradient: ru.valvonex.dskt.DsGradient
            override val enabledFocusedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
            override val enabledFocusedPrimaryTextColor: Color
            override val enabledFocusedScaleRatio: Float
            override val enabledFocusedSecondaryTextColor: Color
            override val enabledFocusedStrikedLineFillColor: Color
            override val enabledFocusedStrikedTextColor: Color
            override val enabledFocusedStrokeColor: Color
            override val enabledHoveredBadgeFillColor: Color
            override val enabledHoveredFillColor: Color
            override val enabledHoveredFillGradient: ru.valvonex.dskt.DsGradient
            override val enabledHoveredIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
            override val enabledHoveredPrimaryTextColor: Color
            override val enabledHoveredScaleRatio: Float
            override val enabledHoveredSecondaryTextColor: Color
            override val enabledHoveredStrikedLineFillColor: Color
            override val enabledHoveredStrikedTextColor: Color
            override val enabledHoveredStrokeColor: Color
            override val enabledIdleBadgeFillColor: Color
            override val enabledIdleFillColor: Color
            override val enabledIdleFillGradient: ru.valvonex.dskt.DsGradient
            override val enabledIdleIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
            override val enabledIdlePrimaryTextColor: Color
            override val enabledIdleScaleRatio: Float
            override val enabledIdleSecondaryTextColor: Color
            override val enabledIdleStrikedLineFillColor: Color
            override val enabledIdleStrikedTextColor: Color
            override val enabledIdleStrokeColor: Color
            override val enabledOpacity: Float
            override val enabledTouchedBadgeFillColor: Color
            override val enabledTouchedFillColor: Color
            override val enabledTouchedFillGradient: ru.valvonex.dskt.DsGradient
            override val enabledTouchedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors
            override val enabledTouchedPrimaryTextColor: Color
            override val enabledTouchedScaleRatio: Float
            override val enabledTouchedSecondaryTextColor: Color
            override val enabledTouchedStrikedLineFillColor: Color
            override val enabledTouchedStrikedTextColor: Color
            override val enabledTouchedStrokeColor: Color
            /**
             * The override narrows the type from DsBulb.Style.BaseStyle, the type Dafu returns for
             * the same property, to DsBulb.Style.Dwafa. Code holding Dairo directly sees Dwafa,
             * and code holding a BaseStyle sees only BaseStyle.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey: String
            override val focusedIconBulbStyleData: DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey: String
            override val focusedIconOpacity: Float
            override val focusedLoaderStyleData: DsLoader.Style.Ceas
            override val focusedLoaderStyleKey: String
            override val hoveredIconOpacity: Float
        }

    }
}
