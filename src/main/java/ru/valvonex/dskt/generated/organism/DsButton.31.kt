package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

/** Настройки кнопок */
@Immutable
class DsButton{
    @Immutable
    class Style {
        /**
         * Konae has a private constructor, and every override below returns the matching companion
         * value. Any two Konae instances therefore report identical settings, and a value is
         * changed only in the companion object.
         */
        @Immutable
        class Konae private constructor() : BaseStyle(){
            override val idleLoaderStyleKey: String
                get() = Companion.idleLoaderStyleKey
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.idleLoaderStyleData
            override val hoveredLoaderStyleKey: String
                get() = Companion.hoveredLoaderStyleKey
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.hoveredLoaderStyleData
            override val touchedLoaderStyleKey: String
                get() = Companion.touchedLoaderStyleKey
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.touchedLoaderStyleData
            override val focusedLoaderStyleKey: String
                get() = Companion.focusedLoaderStyleKey
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.focusedLoaderStyleData
            override val defaultGlobalBulbStyleKey: String
                get() = Companion.defaultGlobalBulbStyleKey
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.defaultGlobalBulbStyleData
            override val pressedGlobalBulbStyleKey: String
                get() = Companion.pressedGlobalBulbStyleKey
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.pressedGlobalBulbStyleData
            override val focusedGlobalBulbStyleKey: String
                get() = Companion.focusedGlobalBulbStyleKey
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.focusedGlobalBulbStyleData
            override val defaultIconBulbStyleKey: String
                get() = Companion.defaultIconBulbStyleKey
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.defaultIconBulbStyleData
            override val pressedIconBulbStyleKey: String
                get() = Companion.pressedIconBulbStyleKey
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.pressedIconBulbStyleData
            override val focusedIconBulbStyleKey: String
                get() = Companion.focusedIconBulbStyleKey
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.focusedIconBulbStyleData
            override val disabledOpacity: Float
                get() = Companion.disabledOpacity
            override val disabledIdleScaleRatio: Float
                get() = Companion.disabledIdleScaleRatio
            override val disabledIdleFillColor: Color
                get() = Companion.disabledIdleFillColor
            override val disabledIdleStrokeColor: Color
                get() = Companion.disabledIdleStrokeColor
            override val disabledIdlePrimaryTextColor: Color
                get() = Companion.disabledIdlePrimaryTextColor
            override val disabledIdleSecondaryTextColor: Color
                get() = Companion.disabledIdleSecondaryTextColor
            override val disabledIdleBadgeFillColor: Color
                get() = Companion.disabledIdleBadgeFillColor
            override val disabledIdleStrikedTextColor: Color
                get() = Companion.disabledIdleStrikedTextColor
            override val disabledIdleStrikedLineFillColor: Color
                get() = Companion.disabledIdleStrikedLineFillColor
            override val disabledIdleIconColorKey: SoleaColors
                get() = Companion.disabledIdleIconColorKey
            override val disabledIdleFillGradient: DsGradient?
                get() = Companion.disabledIdleFillGradient
            override val disabledTouchedScaleRatio: Float
                get() = Companion.disabledTouchedScaleRatio
            override val disabledTouchedFillColor: Color
                get() = Companion.disabledTouchedFillColor
            override val disabledTouchedStrokeColor: Color
                get() = Companion.disabledTouchedStrokeColor
            override val disabledTouchedPrimaryTextColor: Color
                get() = Companion.disabledTouchedPrimaryTextColor
            override val disabledTouchedSecondaryTextColor: Color
                get() = Companion.disabledTouchedSecondaryTextColor
            override val disabledTouchedBadgeFillColor: Color
                get() = Companion.disabledTouchedBadgeFillColor
            override val disabledTouchedStrikedTextColor: Color
                get() = Companion.disabledTouchedStrikedTextColor
            override val disabledTouchedStrikedLineFillColor: Color
                get() = Companion.disabledTouchedStrikedLineFillColor
            override val disabledTouchedIconColorKey: SoleaColors
                get() = Companion.disabledTouchedIconColorKey
            override val disabledTouchedFillGradient: DsGradient?
                get() = Companion.disabledTouchedFillGradient
            override val disabledFocusedScaleRatio: Float
                get() = Companion.disabledFocusedScaleRatio
            override val disabledFocusedFillColor: Color
                get() = Companion.disabledFocusedFillColor
            override val disabledFocusedStrokeColor: Color
                get() = Companion.disabledFocusedStrokeColor
            override val disabledFocusedPrimaryTextColor: Color
                get() = Companion.disabledFocusedPrimaryTextColor
            override val disabledFocusedSecondaryTextColor: Color
                get() = Companion.disabledFocusedSecondaryTextColor
            override val disabledFocusedBadgeFillColor: Color
                get() = Companion.disabledFocusedBadgeFillColor
            override val disabledFocusedStrikedTextColor: Color
                get() = Companion.disabledFocusedStrikedTextColor
            override val disabledFocusedStrikedLineFillColor: Color
                get() = Companion.disabledFocusedStrikedLineFillColor
            override val disabledFocusedIconColorKey: SoleaColors
                get() = Companion.disabledFocusedIconColorKey
            override val disabledFocusedFillGradient: DsGradient?
                get() = Companion.disabledFocusedFillGradient
            override val disabledHoveredScaleRatio: Float
                get() = Companion.disabledHoveredScaleRatio
            override val disabledHoveredFillColor: Color
                get() = Companion.disabledHoveredFillColor
            override val disabledHoveredStrokeColor: Color
                get() = Companion.disabledHoveredStrokeColor
            override val disabledHoveredPrimaryTextColor: Color
                get() = Companion.disabledHoveredPrimaryTextColor
            override val disabledHoveredSecondaryTextColor: Color
                get() = Companion.disabledHoveredSecondaryTextColor
            override val disabledHoveredBadgeFillColor: Color
                get() = Companion.disabledHoveredBadgeFillColor
            override val disabledHoveredStrikedTextColor: Color
                get() = Companion.disabledHoveredStrikedTextColor
            override val disabledHoveredStrikedLineFillColor: Color
                get() = Companion.disabledHoveredStrikedLineFillColor
            override val disabledHoveredIconColorKey: SoleaColors
                get() = Companion.disabledHoveredIconColorKey
            override val disabledHoveredFillGradient: DsGradient?
                get() = Companion.disabledHoveredFillGradient
            override val enabledOpacity: Float
                get() = Companion.enabledOpacity
            override val enabledIdleScaleRatio: Float
                get() = Companion.enabledIdleScaleRatio
            override val enabledIdleFillColor: Color
                get() = Companion.enabledIdleFillColor
            override val enabledIdleStrokeColor: Color
                get() = Companion.enabledIdleStrokeColor
            override val enabledIdlePrimaryTextColor: Color
                get() = Companion.enabledIdlePrimaryTextColor
            override val enabledIdleSecondaryTextColor: Color
                get() = Companion.enabledIdleSecondaryTextColor
            override val enabledIdleBadgeFillColor: Color
                get() = Companion.enabledIdleBadgeFillColor
            override val enabledIdleStrikedTextColor: Color
                get() = Companion.enabledIdleStrikedTextColor
            override val enabledIdleStrikedLineFillColor: Color
                get() = Companion.enabledIdleStrikedLineFillColor
            override val enabledIdleIconColorKey: SoleaColors
                get() = Companion.enabledIdleIconColorKey
            override val enabledIdleFillGradient: DsGradient?
                get() = Companion.enabledIdleFillGradient
            override val enabledTouchedScaleRatio: Float
                get() = Companion.enabledTouchedScaleRatio
            override val enabledTouchedFillColor: Color
                get() = Companion.enabledTouchedFillColor
            override val enabledTouchedStrokeColor: Color
                get() = Companion.enabledTouchedStrokeColor
            override val enabledTouchedPrimaryTextColor: Color
                get() = Companion.enabledTouchedPrimaryTextColor
            override val enabledTouchedSecondaryTextColor: Color
                get() = Companion.enabledTouchedSecondaryTextColor
            override val enabledTouchedBadgeFillColor: Color
                get() = Companion.enabledTouchedBadgeFillColor
            override val enabledTouchedStrikedTextColor: Color
                get() = Companion.enabledTouchedStrikedTextColor
            override val enabledTouchedStrikedLineFillColor: Color
                get() = Companion.enabledTouchedStrikedLineFillColor
            override val enabledTouchedIconColorKey: SoleaColors
                get() = Companion.enabledTouchedIconColorKey
            override val enabledTouchedFillGradient: DsGradient?
                get() = Companion.enabledTouchedFillGradient
            override val enabledFocusedScaleRatio: Float
                get() = Companion.enabledFocusedScaleRatio
            override val enabledFocusedFillColor: Color
                get() = Companion.enabledFocusedFillColor
            override val enabledFocusedStrokeColor: Color
                get() = Companion.enabledFocusedStrokeColor
            override val enabledFocusedPrimaryTextColor: Color
                get() = Companion.enabledFocusedPrimaryTextColor
            override val enabledFocusedSecondaryTextColor: Color
                get() = Companion.enabledFocusedSecondaryTextColor
            override val enabledFocusedBadgeFillColor: Color
                get() = Companion.enabledFocusedBadgeFillColor
            override val enabledFocusedStrikedTextColor: Color
                get() = Companion.enabledFocusedStrikedTextColor
            override val enabledFocusedStrikedLineFillColor: Color
                get() = Companion.enabledFocusedStrikedLineFillColor
            override val enabledFocusedIconColorKey: SoleaColors
                get() = Companion.enabledFocusedIconColorKey
            override val enabledFocusedFillGradient: DsGradient?
                get() = Companion.enabledFocusedFillGradient
            override val enabledHoveredScaleRatio: Float
                get() = Companion.enabledHoveredScaleRatio
            override val enabledHoveredFillColor: Color
                get() = Companion.enabledHoveredFillColor
            override val enabledHoveredStrokeColor: Color
                get() = Companion.enabledHoveredStrokeColor
            override val enabledHoveredPrimaryTextColor: Color
                get() = Companion.enabledHoveredPrimaryTextColor
            override val enabledHoveredSecondaryTextColor: Color
                get() = Companion.enabledHoveredSecondaryTextColor
            override val enabledHoveredBadgeFillColor: Color
                get() = Companion.enabledHoveredBadgeFillColor
            override val enabledHoveredStrikedTextColor: Color
                get() = Companion.enabledHoveredStrikedTextColor
            override val enabledHoveredStrikedLineFillColor: Color
                get() = Companion.enabledHoveredStrikedLineFillColor
            override val enabledHoveredIconColorKey: SoleaColors
                get() = Companion.enabledHoveredIconColorKey
            override val enabledHoveredFillGradient: DsGradient?
                get() = Companion.enabledHoveredFillGradient
            override val idleIconOpacity: Float
                get() = Companion.idleIconOpacity
            override val hoveredIconOpacity: Float
                get() = Companion.hoveredIconOpacity
            override val touchedIconOpacity: Float
                get() = Companion.touchedIconOpacity
            override val focusedIconOpacity: Float
                get() = Companion.focusedIconOpacity

            /**
             * Entries here are initialized in declaration order. Many entries copy an earlier one,
             * such as disabledHoveredFillGradient = disabledFocusedFillGradient. Moving a copied
             * entry below the entry that reads it would read the value before it is set.
             */
            companion object {
                /**
                 * All six bulb data entries chain back to this one: defaultIcon, focusedGlobal,
                 * focusedIcon, pressedGlobal and pressedIcon each copy the previous link.
                 * Replacing this value changes every bulb state. To change a single state, give
                 * that entry its own value instead of the reference.
                 */
                val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
                /**
                 * Each key string is paired with its data entry. "dwafa" goes with
                 * DsBulb.Style.Dwafa, and "ceas" goes with DsLoader.Style.Ceas. When a data entry
                 * is switched to another style, its key has to be changed with it, or the two will
                 * name different styles.
                 */
                val defaultGlobalBulbStyleKey: String = "dwafa"
                val defaultIconBulbStyleData: DsBulb.Style.Dwafa = defaultGlobalBulbStyleData
                val defaultIconBulbStyleKey: String = "dwafa"

                val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color
                val disabledFocusedFillColor: Color = Color(2038574)
                /**
                 * The type allows null, but NO_GRADIENT is used instead. All eight fill gradient
                 * entries chain back to this one, ending at enabledTouchedFillGradient. Editing
                 * this line changes the gradient for every enabled and disabled state.
                 */
                val disabledFocusedFillGradient: DsGradient? = DsGradient.NO_GRADIENT
                /**
                 * All eight icon color keys chain back to this one, so every state draws its icon
                 * with SoleaColors.white. This holds until one link in the chain is given its own
                 * value.
                 */
                val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
                val disabledFocusedPrimaryTextColor: Color = Color(3087007743)
                val disabledFocusedScaleRatio: Float = 1.0f
                val disabledFocusedSecondaryTextColor: Color = Color(3087007743)
                val disabledFocusedStrikedLineFillColor: Color = Color(3087007743)
                val disabledFocusedStrikedTextColor: Color = Color(2063597567)
                /**
                 * In every state the stroke color equals the fill color, so the stroke and fill
                 * cannot be told apart. A visible border needs a different stroke value in each
                 * state where it should show.
                 */
                val disabledFocusedStrokeColor: Color = Color(2038574)

                val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color
                val disabledHoveredFillColor: Color = Color(2038574)
                val disabledHoveredFillGradient: DsGradient? = disabledFocusedFillGradient
                val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey
                val disabledHoveredPrimaryTextColor: Color = Color(3087007743)
                val disabledHoveredScaleRatio: Float = 1.0f
                val disabledHoveredSecondaryTextColor: Color = Color(3087007743)
                val disabledHoveredStrikedLineFillColor: Color = Color(3087007743)
                val disabledHoveredStrikedTextColor: Color = Color(2063597567)
                val disabledHoveredStrokeColor: Color = Color(2038574)

                val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
                val disabledIdleFillColor: Color = Color(2038574)
                val disabledIdleFillGradient: DsGradient? = disabledHoveredFillGradient
                val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey
                val disabledIdlePrimaryTextColor: Color = Color(3087007743)
                val disabledIdleScaleRatio: Float = 1.0f
                val disabledIdleSecondaryTextColor: Color = Color(3087007743)
                val disabledIdleStrikedLineFillColor: Color = Color(3087007743)
                val disabledIdleStrikedTextColor: Color = Color(2063597567)
                val disabledIdleStrokeColor: Color = Color(2038574)

                /**
                 * This applies to the whole button in every disabled state, while enabledOpacity
                 * is 1.0f. The per-state colors below are separate from it, so a disabled color
                 * ends up further dimmed by this factor.
                 */
                val disabledOpacity: Float = 0.32f

                init {
                    // Evaluated but not stored
                    DsColor.dublin.color
                    Color(2038574)
                    Color(3087007743)
                    Color(3087007743)
                    Color(3087007743)
                    Color(2063597567)
                    Color(2038574)
                }

                val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color
                val disabledTouchedFillColor: Color = Color(2038574)
                val disabledTouchedFillGradient: DsGradient? = disabledIdleFillGradient
                val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey
                val disabledTouchedPrimaryTextColor: Color = Color(3087007743)
                /**
                 * Only the two touched states use 0.96f; every other scale ratio is 1.0f. Applied
                 * as a size factor to a 100-unit-wide button, this gives 96 units while it is
                 * touched.
                 */
                val disabledTouchedScaleRatio: Float = 0.96f
                val disabledTouchedSecondaryTextColor: Color = Color(3087007743)
                val disabledTouchedStrikedLineFillColor: Color = Color(3087007743)
                val disabledTouchedStrikedTextColor: Color = Color(2063597567)
                val disabledTouchedStrokeColor: Color = Color(2038574)

                val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color
                val enabledFocusedFillColor: Color = Color(2038574)
                val enabledFocusedFillGradient: DsGradient? = disabledTouchedFillGradient
                val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey
                /**
                 * Only enabled focused and enabled hovered use DsColor.sofia, for both the primary
                 * text and the striked line. Enabled idle and all disabled states use the shared
                 * literal color instead. A change to DsColor.sofia therefore affects only these
                 * two states.
                 */
                val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
                val enabledFocusedScaleRatio: Float = 1.0f
                val enabledFocusedSecondaryTextColor: Color = Color(3087007743)
                val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
                val enabledFocusedStrikedTextColor: Color = Color(2063597567)
                val enabledFocusedStrokeColor: Color = Color(2038574)

                val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color
                val enabledHoveredFillColor: Color = Color(2038574)
                val enabledHoveredFillGradient: DsGradient? = enabledFocusedFillGradient
                val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey
                val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
                val enabledHoveredScaleRatio: Float = 1.0f
                val enabledHoveredSecondaryTextColor: Color = Color(3087007743)
                val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
                val enabledHoveredStrikedTextColor: Color = Color(2063597567)
                val enabledHoveredStrokeColor: Color = Color(2038574)

                val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
                val enabledIdleFillColor: Color = Color(2038574)
                val enabledIdleFillGradient: DsGradient? = enabledHoveredFillGradient
                val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey
                val enabledIdlePrimaryTextColor: Color = Color(3087007743)
                val enabledIdleScaleRatio: Float = 1.0f
                val enabledIdleSecondaryTextColor: Color = Color(3087007743)
                val enabledIdleStrikedLineFillColor: Color = Color(3087007743)
                val enabledIdleStrikedTextColor: Color = Color(2063597567)
                val enabledIdleStrokeColor: Color = Color(2038574)

                /**
                 * At 1.0f, enabled buttons are not dimmed; compare 0.32f for disabled.
                 */
                val enabledOpacity: Float = 1.0f

                init {
                    // Evaluated but not stored
                    DsColor.dublin.color
                    Color(2038574)
                    Color(3087007743)
                    Color(3087007743)
                    Color(3087007743)
                    Color(2063597567)
                    Color(2038574)
                }

                val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color
                val enabledTouchedFillColor: Color = Color(2038574)
                val enabledTouchedFillGradient: DsGradient? = enabledIdleFillGradient
                val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey
                /**
                 * In the enabled touched state the primary text and the striked line take the same
                 * value as the striked text. They differ from their enabled idle values, so all
                 * three read alike while the button is touched.
                 */
                val enabledTouchedPrimaryTextColor: Color = Color(2063597567)
                val enabledTouchedScaleRatio: Float = 0.96f
                val enabledTouchedSecondaryTextColor: Color = Color(3087007743)
                val enabledTouchedStrikedLineFillColor: Color = Color(2063597567)
                val enabledTouchedStrikedTextColor: Color = Color(2063597567)
                val enabledTouchedStrokeColor: Color = Color(2038574)

                val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = defaultIconBulbStyleData
                val focusedGlobalBulbStyleKey: String = "dwafa"
                val focusedIconBulbStyleData: DsBulb.Style.Dwafa = focusedGlobalBulbStyleData
                val focusedIconBulbStyleKey: String = "dwafa"
                val focusedIconOpacity: Float = 1.0f
                /**
                 * All four loader data entries chain back to this one: hovered, idle and touched
                 * each copy the previous link. Replacing it changes the loader in every state, and
                 * the matching "ceas" keys must be updated with it.
                 */
                val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
                val focusedLoaderStyleKey: String = "ceas"
                val hoveredIconOpacity: Float = 1.0f
                val hoveredLoaderStyleData: DsLoader.Style.Ceas = focusedLoaderStyleData
                val hoveredLoaderStyleKey: String = "ceas"
                /**
                 * Icon opacity depends on the interaction state: idle is 0.72f, touched is 0.48f,
                 * and hovered and focused are 1.0f. These values are separate from enabledOpacity
                 * and disabledOpacity. If both factors multiply, a touched icon on a disabled
                 * button is drawn at 0.48 × 0.32 ≈ 0.15.
                 */
                val idleIconOpacity: Float = 0.72f
                val idleLoaderStyleData: DsLoader.Style.Ceas = hoveredLoaderStyleData
                val idleLoaderStyleKey: String = "ceas"
                val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = focusedIconBulbStyleData
                val pressedGlobalBulbStyleKey: String = "dwafa"
                val pressedIconBulbStyleData: DsBulb.Style.Dwafa = pressedGlobalBulbStyleData
                val pressedIconBulbStyleKey: String = "dwafa"
                val touchedIconOpacity: Float = 0.48f
                val touchedLoaderStyleData: DsLoader.Style.Ceas = idleLoaderStyleData
                val touchedLoaderStyleKey: String = "ceas"
            }
        }
    }
}
