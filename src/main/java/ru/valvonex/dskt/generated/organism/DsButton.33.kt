package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {

    /**
     * Each style sets one value per enabled/disabled × focused/hovered/touched/idle combination,
     * so most groups have eight entries. Bulb groups use focused/pressed/default instead, and
     * loader and icon opacity have only the four interaction states.
     */
    @Immutable
    class Style {

        // region Makoto

        @Immutable
        class Makoto : BaseStyle() {

            // region Icon Color
            override val disabledFocusedIconColorKey: SoleaColors get() = Companion.disabledFocusedIconColorKey
            /**
             * Each Makoto getter reads the companion on every access and has no backing field, so
             * a Makoto instance holds no state of its own. Makoto is a class, so every Makoto() is
             * a separate instance, while Messenger below is a data object with a single instance.
             */
            override val disabledHoveredIconColorKey: SoleaColors get() = Companion.disabledHoveredIconColorKey
            override val disabledTouchedIconColorKey: SoleaColors get() = Companion.disabledTouchedIconColorKey
            override val disabledIdleIconColorKey: SoleaColors get() = Companion.disabledIdleIconColorKey
            override val enabledFocusedIconColorKey: SoleaColors get() = Companion.enabledFocusedIconColorKey
            override val enabledHoveredIconColorKey: SoleaColors get() = Companion.enabledHoveredIconColorKey
            override val enabledTouchedIconColorKey: SoleaColors get() = Companion.enabledTouchedIconColorKey
            override val enabledIdleIconColorKey: SoleaColors get() = Companion.enabledIdleIconColorKey
            // endregion

            // region Gradients
            override val disabledFocusedFillGradient: DsGradient get() = Companion.disabledFocusedFillGradient
            override val disabledHoveredFillGradient: DsGradient get() = Companion.disabledHoveredFillGradient
            override val disabledTouchedFillGradient: DsGradient get() = Companion.disabledTouchedFillGradient
            override val disabledIdleFillGradient: DsGradient get() = Companion.disabledIdleFillGradient
            override val enabledFocusedFillGradient: DsGradient get() = Companion.enabledFocusedFillGradient
            override val enabledHoveredFillGradient: DsGradient get() = Companion.enabledHoveredFillGradient
            override val enabledTouchedFillGradient: DsGradient get() = Companion.enabledTouchedFillGradient
            override val enabledIdleFillGradient: DsGradient get() = Companion.enabledIdleFillGradient
            // endregion

            // region Scale
            override val disabledFocusedScaleRatio: Float get() = Companion.disabledFocusedScaleRatio
            override val disabledHoveredScaleRatio: Float get() = Companion.disabledHoveredScaleRatio
            override val disabledTouchedScaleRatio: Float get() = Companion.disabledTouchedScaleRatio
            override val disabledIdleScaleRatio: Float get() = Companion.disabledIdleScaleRatio
            override val enabledFocusedScaleRatio: Float get() = Companion.enabledFocusedScaleRatio
            override val enabledHoveredScaleRatio: Float get() = Companion.enabledHoveredScaleRatio
            override val enabledTouchedScaleRatio: Float get() = Companion.enabledTouchedScaleRatio
            override val enabledIdleScaleRatio: Float get() = Companion.enabledIdleScaleRatio
            // endregion

            // region Colors
            override val disabledFocusedBadgeFillColor: Color get() = Companion.disabledFocusedBadgeFillColor
            override val disabledHoveredBadgeFillColor: Color get() = Companion.disabledHoveredBadgeFillColor
            override val disabledTouchedBadgeFillColor: Color get() = Companion.disabledTouchedBadgeFillColor
            override val disabledIdleBadgeFillColor: Color get() = Companion.disabledIdleBadgeFillColor
            override val enabledFocusedBadgeFillColor: Color get() = Companion.enabledFocusedBadgeFillColor
            override val enabledHoveredBadgeFillColor: Color get() = Companion.enabledHoveredBadgeFillColor
            override val enabledTouchedBadgeFillColor: Color get() = Companion.enabledTouchedBadgeFillColor
            override val enabledIdleBadgeFillColor: Color get() = Companion.enabledIdleBadgeFillColor

            override val disabledFocusedFillColor: Color get() = Companion.disabledFocusedFillColor
            override val disabledHoveredFillColor: Color get() = Companion.disabledHoveredFillColor
            override val disabledTouchedFillColor: Color get() = Companion.disabledTouchedFillColor
            override val disabledIdleFillColor: Color get() = Companion.disabledIdleFillColor
            override val enabledFocusedFillColor: Color get() = Companion.enabledFocusedFillColor
            override val enabledHoveredFillColor: Color get() = Companion.enabledHoveredFillColor
            override val enabledTouchedFillColor: Color get() = Companion.enabledTouchedFillColor
            override val enabledIdleFillColor: Color get() = Companion.enabledIdleFillColor

            override val disabledFocusedPrimaryTextColor: Color get() = Companion.disabledFocusedPrimaryTextColor
            override val disabledHoveredPrimaryTextColor: Color get() = Companion.disabledHoveredPrimaryTextColor
            override val disabledTouchedPrimaryTextColor: Color get() = Companion.disabledTouchedPrimaryTextColor
            override val disabledIdlePrimaryTextColor: Color get() = Companion.disabledIdlePrimaryTextColor
            override val enabledFocusedPrimaryTextColor: Color get() = Companion.enabledFocusedPrimaryTextColor
            override val enabledHoveredPrimaryTextColor: Color get() = Companion.enabledHoveredPrimaryTextColor
            override val enabledTouchedPrimaryTextColor: Color get() = Companion.enabledTouchedPrimaryTextColor
            override val enabledIdlePrimaryTextColor: Color get() = Companion.enabledIdlePrimaryTextColor

            override val disabledFocusedSecondaryTextColor: Color get() = Companion.disabledFocusedSecondaryTextColor
            override val disabledHoveredSecondaryTextColor: Color get() = Companion.disabledHoveredSecondaryTextColor
            override val disabledTouchedSecondaryTextColor: Color get() = Companion.disabledTouchedSecondaryTextColor
            override val disabledIdleSecondaryTextColor: Color get() = Companion.disabledIdleSecondaryTextColor
            override val enabledFocusedSecondaryTextColor: Color get() = Companion.enabledFocusedSecondaryTextColor
            override val enabledHoveredSecondaryTextColor: Color get() = Companion.enabledHoveredSecondaryTextColor
            override val enabledTouchedSecondaryTextColor: Color get() = Companion.enabledTouchedSecondaryTextColor
            override val enabledIdleSecondaryTextColor: Color get() = Companion.enabledIdleSecondaryTextColor

            override val disabledFocusedStrikedTextColor: Color get() = Companion.disabledFocusedStrikedTextColor
            override val disabledHoveredStrikedTextColor: Color get() = Companion.disabledHoveredStrikedTextColor
            override val disabledTouchedStrikedTextColor: Color get() = Companion.disabledTouchedStrikedTextColor
            override val disabledIdleStrikedTextColor: Color get() = Companion.disabledIdleStrikedTextColor
            override val enabledFocusedStrikedTextColor: Color get() = Companion.enabledFocusedStrikedTextColor
            override val enabledHoveredStrikedTextColor: Color get() = Companion.enabledHoveredStrikedTextColor
            override val enabledTouchedStrikedTextColor: Color get() = Companion.enabledTouchedStrikedTextColor
            override val enabledIdleStrikedTextColor: Color get() = Companion.enabledIdleStrikedTextColor

            override val disabledFocusedStrikedLineFillColor: Color get() = Companion.disabledFocusedStrikedLineFillColor
            override val disabledHoveredStrikedLineFillColor: Color get() = Companion.disabledHoveredStrikedLineFillColor
            override val disabledTouchedStrikedLineFillColor: Color get() = Companion.disabledTouchedStrikedLineFillColor
            override val disabledIdleStrikedLineFillColor: Color get() = Companion.disabledIdleStrikedLineFillColor
            override val enabledFocusedStrikedLineFillColor: Color get() = Companion.enabledFocusedStrikedLineFillColor
            override val enabledHoveredStrikedLineFillColor: Color get() = Companion.enabledHoveredStrikedLineFillColor
            override val enabledTouchedStrikedLineFillColor: Color get() = Companion.enabledTouchedStrikedLineFillColor
            override val enabledIdleStrikedLineFillColor: Color get() = Companion.enabledIdleStrikedLineFillColor

            override val disabledFocusedStrokeColor: Color get() = Companion.disabledFocusedStrokeColor
            override val disabledHoveredStrokeColor: Color get() = Companion.disabledHoveredStrokeColor
            override val disabledTouchedStrokeColor: Color get() = Companion.disabledTouchedStrokeColor
            override val disabledIdleStrokeColor: Color get() = Companion.disabledIdleStrokeColor
            override val enabledFocusedStrokeColor: Color get() = Companion.enabledFocusedStrokeColor
            override val enabledHoveredStrokeColor: Color get() = Companion.enabledHoveredStrokeColor
            override val enabledTouchedStrokeColor: Color get() = Companion.enabledTouchedStrokeColor
            override val enabledIdleStrokeColor: Color get() = Companion.enabledIdleStrokeColor
            // endregion

            // region Bulb
            override val focusedGlobalBulbStyleKey: String get() = Companion.focusedGlobalBulbStyleKey
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle get() = Companion.focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey: String get() = Companion.focusedIconBulbStyleKey
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle get() = Companion.focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey: String get() = Companion.pressedGlobalBulbStyleKey
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle get() = Companion.pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey: String get() = Companion.pressedIconBulbStyleKey
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle get() = Companion.pressedIconBulbStyleData
            override val defaultGlobalBulbStyleKey: String get() = Companion.defaultGlobalBulbStyleKey
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle get() = Companion.defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey: String get() = Companion.defaultIconBulbStyleKey
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle get() = Companion.defaultIconBulbStyleData
            // endregion

            // region Opacity
            override val disabledOpacity: Float get() = Companion.disabledOpacity
            override val enabledOpacity: Float get() = Companion.enabledOpacity
            // endregion

            // region Icon opacity
            override val focusedIconOpacity: Float get() = Companion.focusedIconOpacity
            override val hoveredIconOpacity: Float get() = Companion.hoveredIconOpacity
            override val touchedIconOpacity: Float get() = Companion.touchedIconOpacity
            override val idleIconOpacity: Float get() = Companion.idleIconOpacity
            // endregion

            // region Loader style
            override val focusedLoaderStyleKey: String get() = Companion.focusedLoaderStyleKey
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle get() = Companion.focusedLoaderStyleData
            override val hoveredLoaderStyleKey: String get() = Companion.hoveredLoaderStyleKey
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle get() = Companion.hoveredLoaderStyleData
            override val touchedLoaderStyleKey: String get() = Companion.touchedLoaderStyleKey
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle get() = Companion.touchedLoaderStyleData
            override val idleLoaderStyleKey: String get() = Companion.idleLoaderStyleKey
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle get() = Companion.idleLoaderStyleData
            // endregion

            companion object {
                /**
                 * Makoto's values live here as private companion properties, and the overrides
                 * above only forward to them, so every Makoto instance reports the same values. To
                 * change a value, edit it here, not in the getter. The getters must keep the
                 * explicit Companion qualifier: an unqualified name would resolve to the member
                 * override itself, and the getter would call itself until the stack overflows.
                 */
                private val disabledFocusedFillGradient: DsGradient = DsGradient.SundayCan
                private val disabledHoveredFillGradient: DsGradient = DsGradient.SundayCan
                private val disabledTouchedFillGradient: DsGradient = DsGradient.SundayCan
                private val disabledIdleFillGradient: DsGradient = DsGradient.SundayCan
                private val enabledFocusedFillGradient: DsGradient = DsGradient.GradientAgent1
                private val enabledHoveredFillGradient: DsGradient = DsGradient.GradientAgent1
                private val enabledTouchedFillGradient: DsGradient = DsGradient.GradientAgent1
                private val enabledIdleFillGradient: DsGradient = DsGradient.GradientAgent1

                /**
                 * Makoto's enabled icon keys split in two: focused and idle share Airfield100,
                 * while hovered and touched share Airfield50. All four disabled states share
                 * Airfield900. The text colors below follow the same focused/idle versus
                 * hovered/touched split.
                 */
                private val disabledFocusedIconColorKey: SoleaColors = SoleaColors.Airfield900
                private val disabledHoveredIconColorKey: SoleaColors = SoleaColors.Airfield900
                private val disabledTouchedIconColorKey: SoleaColors = SoleaColors.Airfield900
                private val disabledIdleIconColorKey: SoleaColors = SoleaColors.Airfield900
                private val enabledFocusedIconColorKey: SoleaColors = SoleaColors.Airfield100
                private val enabledHoveredIconColorKey: SoleaColors = SoleaColors.Airfield50
                private val enabledTouchedIconColorKey: SoleaColors = SoleaColors.Airfield50
                private val enabledIdleIconColorKey: SoleaColors = SoleaColors.Airfield100

                /**
                 * Only primitives and String can be const. Color, DsGradient and SoleaColors
                 * values therefore stay plain val, while scale and opacity Floats are const.
                 */
                private const val disabledFocusedScaleRatio: Float = 1f
                private const val disabledHoveredScaleRatio: Float = 1f
                private const val disabledTouchedScaleRatio: Float = 1f
                private const val disabledIdleScaleRatio: Float = 1f
                private const val enabledFocusedScaleRatio: Float = 1f
                private const val enabledHoveredScaleRatio: Float = 1f
                /**
                 * This is the only Makoto scale below 1, so an enabled button shrinks while
                 * touched. As a size multiplier it turns 200 wide into 200 × 0.95 = 190. Disabled
                 * touched stays at 1f, so a disabled button does not shrink.
                 */
                private const val enabledTouchedScaleRatio: Float = 0.95f
                private const val enabledIdleScaleRatio: Float = 1f

                /**
                 * The badge fill is opaque and identical in all eight Makoto states, so the badge
                 * does not react to state. Messenger's badge fill is transparent throughout.
                 */
                private val disabledFocusedBadgeFillColor: Color = Color(0xFFE85D00)
                private val disabledHoveredBadgeFillColor: Color = Color(0xFFE85D00)
                private val disabledTouchedBadgeFillColor: Color = Color(0xFFE85D00)
                private val disabledIdleBadgeFillColor: Color = Color(0xFFE85D00)
                private val enabledFocusedBadgeFillColor: Color = Color(0xFFE85D00)
                private val enabledHoveredBadgeFillColor: Color = Color(0xFFE85D00)
                private val enabledTouchedBadgeFillColor: Color = Color(0xFFE85D00)
                private val enabledIdleBadgeFillColor: Color = Color(0xFFE85D00)

                /**
                 * Color takes a packed ARGB value, so 0x00000000 has alpha 0 and is fully
                 * transparent. All eight Makoto fill colors are therefore invisible. Between
                 * enabled and disabled the fill differs only through the gradients above.
                 */
                private val disabledFocusedFillColor: Color = Color(0x00000000)
                private val disabledHoveredFillColor: Color = Color(0x00000000)
                private val disabledTouchedFillColor: Color = Color(0x00000000)
                private val disabledIdleFillColor: Color = Color(0x00000000)
                private val enabledFocusedFillColor: Color = Color(0x00000000)
                private val enabledHoveredFillColor: Color = Color(0x00000000)
                private val enabledTouchedFillColor: Color = Color(0x00000000)
                private val enabledIdleFillColor: Color = Color(0x00000000)

                /**
                 * Enabled focused and idle text is opaque white (0xFFFFFFFF). Enabled hovered and
                 * touched take 0xFF2DD4BF, the same value as every disabled state, so hovered,
                 * touched and disabled primary text match in this style.
                 */
                private val disabledFocusedPrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledHoveredPrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledTouchedPrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledIdlePrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val enabledFocusedPrimaryTextColor: Color = Color(0xFFFFFFFF)
                private val enabledHoveredPrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val enabledTouchedPrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val enabledIdlePrimaryTextColor: Color = Color(0xFFFFFFFF)

                private val disabledFocusedSecondaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledHoveredSecondaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledTouchedSecondaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledIdleSecondaryTextColor: Color = Color(0xFF2DD4BF)
                private val enabledFocusedSecondaryTextColor: Color = Color(0xFFFFFFFF)
                /**
                 * Secondary text differs from primary and striked text here: hovered and touched
                 * use 0xFFF7FAFC rather than 0xFF2DD4BF. The three text roles therefore do not
                 * change together, and editing one leaves the others as they are.
                 */
                private val enabledHoveredSecondaryTextColor: Color = Color(0xFFF7FAFC)
                private val enabledTouchedSecondaryTextColor: Color = Color(0xFFF7FAFC)
                private val enabledIdleSecondaryTextColor: Color = Color(0xFFFFFFFF)

                private val disabledFocusedStrikedTextColor: Color = Color(0xFF2DD4BF)
                private val disabledHoveredStrikedTextColor: Color = Color(0xFF2DD4BF)
                private val disabledTouchedStrikedTextColor: Color = Color(0xFF2DD4BF)

                private val disabledIdleStrikedTextColor: Color = Color(0xFF2DD4BF)
                private val enabledFocusedStrikedTextColor: Color = Color(0xFFFFFFFF)
                private val enabledHoveredStrikedTextColor: Color = Color(0xFF2DD4BF)
                private val enabledTouchedStrikedTextColor: Color = Color(0xFF2DD4BF)
                private val enabledIdleStrikedTextColor: Color = Color(0xFFFFFFFF)

                /**
                 * The striked line follows the striked text value for value in all eight states.
                 * Changing one without the other makes the line and its text differ.
                 */
                private val disabledFocusedStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val disabledHoveredStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val disabledTouchedStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val disabledIdleStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val enabledFocusedStrikedLineFillColor: Color = Color(0xFFFFFFFF)
                private val enabledHoveredStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val enabledTouchedStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val enabledIdleStrikedLineFillColor: Color = Color(0xFFFFFFFF)

                /**
                 * Makoto strokes are transparent in every state, unlike Messenger, whose strokes
                 * are opaque.
                 */
                private val disabledFocusedStrokeColor: Color = Color(0x00000000)
                private val disabledHoveredStrokeColor: Color = Color(0x00000000)
                private val disabledTouchedStrokeColor: Color = Color(0x00000000)
                private val disabledIdleStrokeColor: Color = Color(0x00000000)
                private val enabledFocusedStrokeColor: Color = Color(0x00000000)
                private val enabledHoveredStrokeColor: Color = Color(0x00000000)
                private val enabledTouchedStrokeColor: Color = Color(0x00000000)
                private val enabledIdleStrokeColor: Color = Color(0x00000000)

                /**
                 * Both opacities are 1.0, so disabled is not dimmed through opacity. Makoto's
                 * enabled/disabled difference comes only from gradients, icon keys, text and
                 * striked-line colors, and the touched scale.
                 */
                private const val disabledOpacity: Float = 1.0f
                private const val enabledOpacity: Float = 1.0f

                /**
                 * The key and data are separate properties, and nothing here derives one from the
                 * other. Changing the key string leaves the Dwafa data in place, and the reverse.
                 * All six Makoto bulb slots use the same pair.
                 */
                private val focusedGlobalBulbStyleKey: String = "Dwafa-Evadiskt"
                /**
                 * The property here is typed as the concrete DsBulb.Style.Dwafa, while the
                 * override above returns DsBulb.Style.BaseStyle. This compiles only while Dwafa is
                 * a subtype of that BaseStyle, and the same holds for DsLoader.Style.Ceas below.
                 */
                private val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                private val focusedIconBulbStyleKey: String = "Dwafa-Evadiskt"
                private val focusedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                private val pressedGlobalBulbStyleKey: String = "Dwafa-Evadiskt"
                private val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                private val pressedIconBulbStyleKey: String = "Dwafa-Evadiskt"
                private val pressedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                private val defaultGlobalBulbStyleKey: String = "Dwafa-Evadiskt"
                private val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                private val defaultIconBulbStyleKey: String = "Dwafa-Evadiskt"
                private val defaultIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                /**
                 * Icon opacity is 1.0 in every interaction state, so in Makoto only the icon color
                 * key changes the icon with state.
                 */
                private const val focusedIconOpacity: Float = 1.0f
                private const val hoveredIconOpacity: Float = 1.0f
                private const val touchedIconOpacity: Float = 1.0f
                private const val idleIconOpacity: Float = 1.0f

                /**
                 * The loader key and data are the same for all four interaction states. The loader
                 * lists hovered, touched and idle where the bulb lists pressed and default.
                 */
                private val focusedLoaderStyleKey: String = "Ceas-Evadiskt"
                private val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
                private val hoveredLoaderStyleKey: String = "Ceas-Evadiskt"
                private val hoveredLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
                private val touchedLoaderStyleKey: String = "Ceas-Evadiskt"
                private val touchedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
                private val idleLoaderStyleKey: String = "Ceas-Evadiskt"
                private val idleLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
            }
        }

        // endregion

        // region Messenger

        @Immutable
        data object Messenger : BaseStyle() {

            // region Icon Color
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.Airfield900
            /**
             * Messenger uses Airfield900 in all eight icon states, enabled included, so its icon
             * key never changes with state. Only Makoto varies the icon key.
             */
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.Airfield900
            // endregion

            // region Gradients
            override val disabledFocusedFillGradient: DsGradient = DsGradient.SundayCan
            /**
             * Disabled gradients use SundayCan in both styles. Enabled gradients differ:
             * MediumAgent here, GradientAgent1 in Makoto. Each style keeps one gradient across all
             * four interaction states.
             */
            override val disabledHoveredFillGradient: DsGradient = DsGradient.SundayCan
            override val disabledTouchedFillGradient: DsGradient = DsGradient.SundayCan
            override val disabledIdleFillGradient: DsGradient = DsGradient.SundayCan
            override val enabledFocusedFillGradient: DsGradient = DsGradient.MediumAgent
            override val enabledHoveredFillGradient: DsGradient = DsGradient.MediumAgent
            override val enabledTouchedFillGradient: DsGradient = DsGradient.MediumAgent
            override val enabledIdleFillGradient: DsGradient = DsGradient.MediumAgent
            // endregion

            // region Scale
            override val disabledFocusedScaleRatio: Float = 1f
            override val disabledHoveredScaleRatio: Float = 1f
            override val disabledTouchedScaleRatio: Float = 1f
            override val disabledIdleScaleRatio: Float = 1f
            override val enabledFocusedScaleRatio: Float = 1f
            override val enabledHoveredScaleRatio: Float = 1f
            /**
             * As in Makoto, only enabled touched is below 1 (a 0.95 factor, so 40 tall becomes
             * 38). All other states, including disabled touched, keep full size.
             */
            override val enabledTouchedScaleRatio: Float = 0.95f
            override val enabledIdleScaleRatio: Float = 1f
            // endregion

            // region Colors
            override val disabledFocusedBadgeFillColor: Color = Color(0x00000000)
            /**
             * Messenger's badge and fill colors have alpha 0 in every state, so both are
             * transparent.
             */
            override val disabledHoveredBadgeFillColor: Color = Color(0x00000000)
            override val disabledTouchedBadgeFillColor: Color = Color(0x00000000)
            override val disabledIdleBadgeFillColor: Color = Color(0x00000000)
            override val enabledFocusedBadgeFillColor: Color = Color(0x00000000)
            override val enabledHoveredBadgeFillColor: Color = Color(0x00000000)
            override val enabledTouchedBadgeFillColor: Color = Color(0x00000000)
            override val enabledIdleBadgeFillColor: Color = Color(0x00000000)

            override val disabledFocusedFillColor: Color = Color(0x00000000)
            override val disabledHoveredFillColor: Color = Color(0x00000000)
            override val disabledTouchedFillColor: Color = Color(0x00000000)
            override val disabledIdleFillColor: Color = Color(0x00000000)
            override val enabledFocusedFillColor: Color = Color(0x00000000)
            override val enabledHoveredFillColor: Color = Color(0x00000000)
            override val enabledTouchedFillColor: Color = Color(0x00000000)
            override val enabledIdleFillColor: Color = Color(0x00000000)

            /**
             * In Messenger every text role is 0xFF000611 when enabled and 0xFF2DD4BF when
             * disabled, for all four interactions. Enabled versus disabled is the only axis that
             * changes Messenger text color.
             */
            override val disabledFocusedPrimaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledHoveredPrimaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledTouchedPrimaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledIdlePrimaryTextColor: Color = Color(0xFF2DD4BF)
            override val enabledFocusedPrimaryTextColor: Color = Color(0xFF000611)
            override val enabledHoveredPrimaryTextColor: Color = Color(0xFF000611)
            override val enabledTouchedPrimaryTextColor: Color = Color(0xFF000611)
            override val enabledIdlePrimaryTextColor: Color = Color(0xFF000611)

            override val disabledFocusedSecondaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledHoveredSecondaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledTouchedSecondaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledIdleSecondaryTextColor: Color = Color(0xFF2DD4BF)
            override val enabledFocusedSecondaryTextColor: Color = Color(0xFF000611)
            override val enabledHoveredSecondaryTextColor: Color = Color(0xFF000611)
            override val enabledTouchedSecondaryTextColor: Color = Color(0xFF000611)
            override val enabledIdleSecondaryTextColor: Color = Color(0xFF000611)

            override val disabledFocusedStrikedTextColor: Color = Color(0xFF2DD4BF)
            override val disabledHoveredStrikedTextColor: Color = Color(0xFF2DD4BF)
            override val disabledTouchedStrikedTextColor: Color = Color(0xFF2DD4BF)
            override val disabledIdleStrikedTextColor: Color = Color(0xFF2DD4BF)
            override val enabledFocusedStrikedTextColor: Color = Color(0xFF000611)
            override val enabledHoveredStrikedTextColor: Color = Color(0xFF000611)
            override val enabledTouchedStrikedTextColor: Color = Color(0xFF000611)
            override val enabledIdleStrikedTextColor: Color = Color(0xFF000611)

            override val disabledFocusedStrikedLineFillColor: Color = Color(0xFF2DD4BF)
            override val disabledHoveredStrikedLineFillColor: Color = Color(0xFF2DD4BF)
            override val disabledTouchedStrikedLineFillColor: Color = Color(0xFF2DD4BF)
            override val disabledIdleStrikedLineFillColor: Color = Color(0xFF2DD4BF)
            override val enabledFocusedStrikedLineFillColor: Color = Color(0xFF000611)
            override val enabledHoveredStrikedLineFillColor: Color = Color(0xFF000611)
            override val enabledTouchedStrikedLineFillColor: Color = Color(0xFF000611)
            override val enabledIdleStrikedLineFillColor: Color = Color(0xFF000611)

            /**
             * Messenger's stroke is opaque in every state, including disabled. It uses the same
             * ARGB as its enabled text, so recoloring the enabled text alone separates the two.
             */
            override val disabledFocusedStrokeColor: Color = Color(0xFF000611)
            override val disabledHoveredStrokeColor: Color = Color(0xFF000611)
            override val disabledTouchedStrokeColor: Color = Color(0xFF000611)
            override val disabledIdleStrokeColor: Color = Color(0xFF000611)
            override val enabledFocusedStrokeColor: Color = Color(0xFF000611)
            override val enabledHoveredStrokeColor: Color = Color(0xFF000611)
            override val enabledTouchedStrokeColor: Color = Color(0xFF000611)
            override val enabledIdleStrokeColor: Color = Color(0xFF000611)
            // endregion

            // region Bulb
            override val focusedGlobalBulbStyleKey: String = "Sanra-PoloArt"
            /**
             * Messenger pairs the "Sanra-PoloArt" key with DsBulb.Style.Dwafa data in all six bulb
             * slots. The key and data are set independently, so editing one does not change the
             * other.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey: String = "Sanra-PoloArt"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey: String = "Sanra-PoloArt"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey: String = "Sanra-PoloArt"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey: String = "Sanra-PoloArt"
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String = "Sanra-PoloArt"
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            // endregion

            // region Opacity
            override val disabledOpacity: Float = 1.0f
            /**
             * As in Makoto, both opacities are 1.0. Disabled Messenger buttons differ only by
             * gradient and by text and striked-line colors.
             */
            override val enabledOpacity: Float = 1.0f
            // endregion

            // region Icon opacity
            override val focusedIconOpacity: Float = 1.0f
            override val hoveredIconOpacity: Float = 1.0f
            override val touchedIconOpacity: Float = 1.0f
            override val idleIconOpacity: Float = 1.0f
            // endregion

            // region Loader style
            override val focusedLoaderStyleKey: String = "Ceas-PoloArt"
            /**
             * Messenger keeps the same loader data as Makoto, DsLoader.Style.Ceas, but pairs it
             * with the "Ceas-PoloArt" key. The key and data are set independently.
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey: String = "Ceas-PoloArt"
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val touchedLoaderStyleKey: String = "Ceas-PoloArt"
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val idleLoaderStyleKey: String = "Ceas-PoloArt"
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            // endregion
        }

        // endregion
    }
}
