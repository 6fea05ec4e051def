package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.solea.SoleaColors

// The Spark style is a nested subclass of BaseStyle that supplies disabled and enabled
// colors, opacities and superscript keys for each selected, unselected and interaction state.
@Immutable
class DsControlButton {

    @Immutable
    class Style {

        @Immutable
        class Spark private constructor() : BaseStyle() {
            /**
             * Each companion val is initialized once, when the companion is first loaded. Later
             * reads return that same value.
             */
            companion object {
                /**
                 * At 1f the enabled opacity leaves colors at full strength.
                 */
                val enabledOpacity: Float = 1f
                /**
                 * If this is used as an alpha multiplier, a fully opaque color drops to about 0.38
                 * × 255 ≈ 97 of 255.
                 */
                val disabledOpacity: Float = 0.38f

                /**
                 * Color(Long) reads the number as 0xAARRGGBB. Here the top byte 0xff gives alpha
                 * 255, fully opaque, and the channels are red 0xCC = 204, green 0xC3 = 195 and
                 * blue 0xFF = 255. A literal written without the leading ff would get alpha 0 and
                 * draw nothing visible.
                 */
                val disabledSelectedIdleFillColor: Color = Color(0xffCCC3FF)
                /**
                 * Color(0xffFFFFFF) is opaque white, with every channel at 255.
                 */
                val disabledSelectedIdleCaptionTextColor: Color = Color(0xffFFFFFF)
                /**
                 * Superscript styles are referenced by plain String keys in a
                 * "SuperscriptStyle/NAME" form. The compiler does not check them, so a misspelled
                 * key still builds.
                 */
                val disabledSelectedIdleSuperscriptStyleKey: String = "SuperscriptStyle/SUPERSCRIPT_TERTIARY"
                /**
                 * Icon and status-icon colors are SoleaColors entries, not literal Color values.
                 * Fill and caption colors, by contrast, are fixed ARGB literals in this file.
                 */
                val disabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED_INVERSE
                val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED_INVERSE
                /**
                 * The status icon stays at opacity 1f here even though the button is disabled.
                 */
                val disabledSelectedIdleStatusIconOpacity: Float = 1f
                /**
                 * For disabled, selected buttons, hovered, focused and touched all share fill
                 * 0xffC4BCFF. Only idle differs, with 0xffCCC3FF.
                 */
                val disabledSelectedHoveredFillColor: Color = Color(0xffC4BCFF)
                val disabledSelectedHoveredCaptionTextColor: Color = Color(0xffFFFFFF)
                val disabledSelectedHoveredSuperscriptStyleKey: String = "SuperscriptStyle/SUPERSCRIPT_TERTIARY"
                val disabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED_INVERSE
                val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED_INVERSE
                val disabledSelectedHoveredStatusIconOpacity: Float = 1f
                /**
                 * This focused fill matches the hovered fill, 0xffC4BCFF.
                 */
                val disabledSelectedFocusedFillColor: Color = Color(0xffC4BCFF)
                val disabledSelectedFocusedCaptionTextColor: Color = Color(0xffFFFFFF)
                val disabledSelectedFocusedSuperscriptStyleKey: String = "SuperscriptStyle/SUPERSCRIPT_TERTIARY"
                val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED_INVERSE
                val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED_INVERSE
                val disabledSelectedFocusedStatusIconOpacity: Float = 1f
                /**
                 * This touched fill matches the hovered and focused fills for disabled, selected
                 * buttons.
                 */
                val disabledSelectedTouchedFillColor: Color = Color(0xffC4BCFF)
                /**
                 * The caption stays opaque white in every disabled, selected state.
                 */
                val disabledSelectedTouchedCaptionTextColor: Color = Color(0xffFFFFFF)
                val disabledSelectedTouchedSuperscriptStyleKey: String = "SuperscriptStyle/SUPERSCRIPT_TERTIARY"
                val disabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED_INVERSE
                val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED_INVERSE
                val disabledSelectedTouchedStatusIconOpacity: Float = 1f
                /**
                 * The disabled, unselected state has the same fill 0xffEAECEF, black caption,
                 * INVERSE_SURFACE_WHITE superscript and PRIMARY_STATE_DISABLED icon keys for idle,
                 * hovered, focused and touched. Interaction therefore has no visible effect here.
                 */
                val disabledUnselectedIdleFillColor: Color = Color(0xffEAECEF)
                /**
                 * Color(0xff000000) is opaque black: alpha 255 with all three channels at 0.
                 */
                val disabledUnselectedIdleCaptionTextColor: Color = Color(0xff000000)
                /**
                 * Unselected disabled buttons use the INVERSE_SURFACE_WHITE superscript style.
                 * Selected disabled buttons use SUPERSCRIPT_TERTIARY.
                 */
                val disabledUnselectedIdleSuperscriptStyleKey: String = "SuperscriptStyle/INVERSE_SURFACE_WHITE"
                /**
                 * Unselected disabled icons use PRIMARY_STATE_DISABLED, while selected disabled
                 * icons use the _INVERSE variant.
                 */
                val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED
                val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED
                val disabledUnselectedHoveredFillColor: Color = Color(0xffEAECEF)
                val disabledUnselectedHoveredCaptionTextColor: Color = Color(0xff000000)
                val disabledUnselectedHoveredSuperscriptStyleKey: String = "SuperscriptStyle/INVERSE_SURFACE_WHITE"
                val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED
                val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED
                val disabledUnselectedFocusedFillColor: Color = Color(0xffEAECEF)
                val disabledUnselectedFocusedCaptionTextColor: Color = Color(0xff000000)
                val disabledUnselectedFocusedSuperscriptStyleKey: String = "SuperscriptStyle/INVERSE_SURFACE_WHITE"
                val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED
                val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED
                val disabledUnselectedTouchedFillColor: Color = Color(0xffEAECEF)
                val disabledUnselectedTouchedCaptionTextColor: Color = Color(0xff000000)
                val disabledUnselectedTouchedSuperscriptStyleKey: String = "SuperscriptStyle/INVERSE_SURFACE_WHITE"
                val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED
                val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DISABLED
                /**
                 * For the enabled, selected state, the fill gets darker as interaction increases.
                 * Red, green and blue are each 0x49 = 73 when idle, 0x3C = 60 when hovered and
                 * 0x2F = 47 when touched. Focused reuses the idle value, so focus does not change
                 * the fill.
                 */
                val enabledSelectedIdleFillColor: Color = Color(0xff494949)
                val enabledSelectedIdleCaptionTextColor: Color = Color(0xffFFFFFF)
                /**
                 * Enabled, selected buttons use the SUPERSCRIPT_PRIMARY superscript in the idle,
                 * hovered and focused states.
                 */
                val enabledSelectedIdleSuperscriptStyleKey: String = "SuperscriptStyle/SUPERSCRIPT_PRIMARY"
                /**
                 * The status icon and the main icon share one SoleaColors key in every selected
                 * state shown. Changing one without the other would make them differ.
                 */
                val enabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DEFAULT_INVERSE
                val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DEFAULT_INVERSE
                /**
                 * Every color-badge opacity in this companion is 1f, so the badge is drawn at full
                 * strength.
                 */
                val enabledSelectedIdleColorBadgeOpacity: Float = 1f
                val enabledSelectedIdleStatusIconOpacity: Float = 1f
                /**
                 * 0xff3C3C3C sits between the idle fill 0x49 and the touched fill 0x2F.
                 */
                val enabledSelectedHoveredFillColor: Color = Color(0xff3C3C3C)
                val enabledSelectedHoveredCaptionTextColor: Color = Color(0xffFFFFFF)
                val enabledSelectedHoveredSuperscriptStyleKey: String = "SuperscriptStyle/SUPERSCRIPT_PRIMARY"
                val enabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DEFAULT_INVERSE
                val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DEFAULT_INVERSE
                val enabledSelectedHoveredColorBadgeOpacity: Float = 1f
                val enabledSelectedHoveredStatusIconOpacity: Float = 1f
                /**
                 * This focused fill is the same value as the idle fill above, 0xff494949.
                 */
                val enabledSelectedFocusedFillColor: Color = Color(0xff494949)
                val enabledSelectedFocusedCaptionTextColor: Color = Color(0xffFFFFFF)
                val enabledSelectedFocusedSuperscriptStyleKey: String = "SuperscriptStyle/SUPERSCRIPT_PRIMARY"
                val enabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DEFAULT_INVERSE
                val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DEFAULT_INVERSE
                val enabledSelectedFocusedColorBadgeOpacity: Float = 1f
                val enabledSelectedFocusedStatusIconOpacity: Float = 1f
                /**
                 * 0xff2F2F2F is the darkest of the enabled, selected fills.
                 */
                val enabledSelectedTouchedFillColor: Color = Color(0xff2F2F2F)
                val enabledSelectedTouchedCaptionTextColor: Color = Color(0xffFFFFFF)
                /**
                 * In the touched state the icon keys switch to PRIMARY_STATE_DEFAULT. The other
                 * enabled, selected states use PRIMARY_STATE_DEFAULT_INVERSE, even though the
                 * touched caption text stays white.
                 */
                val enabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DEFAULT
                val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY_STATE_DEFAULT
                val enabledSelectedTouchedColorBadgeOpacity: Float = 1f
                val enabledSelectedTouchedStatusIconOpacity: Float = 1f

            }
            // Each style property reads the shared value held by the companion object.
            public override val enabledOpacity: Float get() = Companion.enabledOpacity
            /**
             * These overrides use custom getters with no initializer, so a Spark instance stores
             * no backing field of its own. Every read goes to the companion value, and editing a
             * companion value changes what all instances return.
             */
            public override val disabledOpacity: Float get() = Companion.disabledOpacity
            /**
             * From here on, each getter returns the companion entry with the identical name.
             * Renaming an entry on one side only stops the file from compiling.
             */
            public override val disabledSelectedIdleFillColor: Color get() = Companion.disabledSelectedIdleFillColor
            public override val disabledSelectedIdleCaptionTextColor: Color get() = Companion.disabledSelectedIdleCaptionTextColor
            public override val disabledSelectedIdleSuperscriptStyleKey: String get() = Companion.disabledSelectedIdleSuperscriptStyleKey
            public override val disabledSelectedIdleStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedIdleStatusIconColorKey
            public override val disabledSelectedIdleIconColorKey: SoleaColors get() = Companion.disabledSelectedIdleIconColorKey
            public override val disabledSelectedIdleStatusIconOpacity: Float get() = Companion.disabledSelectedIdleStatusIconOpacity
            public override val disabledSelectedHoveredFillColor: Color get() = Companion.disabledSelectedHoveredFillColor
            public override val disabledSelectedHoveredCaptionTextColor: Color get() = Companion.disabledSelectedHoveredCaptionTextColor
            public override val disabledSelectedHoveredSuperscriptStyleKey: String get() = Companion.disabledSelectedHoveredSuperscriptStyleKey
            public override val disabledSelectedHoveredStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedHoveredStatusIconColorKey
            public override val disabledSelectedHoveredIconColorKey: SoleaColors get() = Companion.disabledSelectedHoveredIconColorKey
            public override val disabledSelectedHoveredStatusIconOpacity: Float get() = Companion.disabledSelectedHoveredStatusIconOpacity
            public override val disabledSelectedFocusedFillColor: Color get() = Companion.disabledSelectedFocusedFillColor
            public override val disabledSelectedFocusedCaptionTextColor: Color get() = Companion.disabledSelectedFocusedCaptionTextColor
            public override val disabledSelectedFocusedSuperscriptStyleKey: String get() = Companion.disabledSelectedFocusedSuperscriptStyleKey
            public override val disabledSelectedFocusedStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedFocusedStatusIconColorKey
            public override val disabledSelectedFocusedIconColorKey: SoleaColors get() = Companion.disabledSelectedFocusedIconColorKey
            public override val disabledSelectedFocusedStatusIconOpacity: Float get() = Companion.disabledSelectedFocusedStatusIconOpacity
            public override val disabledSelectedTouchedFillColor: Color get() = Companion.disabledSelectedTouchedFillColor
            public override val disabledSelectedTouchedCaptionTextColor: Color get() = Companion.disabledSelectedTouchedCaptionTextColor
            public override val disabledSelectedTouchedSuperscriptStyleKey: String get() = Companion.disabledSelectedTouchedSuperscriptStyleKey
            public override val disabledSelectedTouchedStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedTouchedStatusIconColorKey
            public override val disabledSelectedTouchedIconColorKey: SoleaColors get() = Companion.disabledSelectedTouchedIconColorKey
            public override val disabledSelectedTouchedStatusIconOpacity: Float get() = Companion.disabledSelectedTouchedStatusIconOpacity
            public override val disabledUnselectedIdleFillColor: Color get() = Companion.disabledUnselectedIdleFillColor
            public override val disabledUnselectedIdleCaptionTextColor: Color get() = Companion.disabledUnselectedIdleCaptionTextColor
            public override val disabledUnselectedIdleSuperscriptStyleKey: String get() = Companion.disabledUnselectedIdleSuperscriptStyleKey
            public override val disabledUnselectedIdleStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedIdleStatusIconColorKey
            public override val disabledUnselectedIdleIconColorKey: SoleaColors get() = Companion.disabledUnselectedIdleIconColorKey
            public override val disabledUnselectedHoveredFillColor: Color get() = Companion.disabledUnselectedHoveredFillColor
            public override val disabledUnselectedHoveredCaptionTextColor: Color get() = Companion.disabledUnselectedHoveredCaptionTextColor
            public override val disabledUnselectedHoveredSuperscriptStyleKey: String get() = Companion.disabledUnselectedHoveredSuperscriptStyleKey
            public override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedHoveredStatusIconColorKey
            public override val disabledUnselectedHoveredIconColorKey: SoleaColors get() = Companion.disabledUnselectedHoveredIconColorKey
            public override val disabledUnselectedFocusedFillColor: Color get() = Companion.disabledUnselectedFocusedFillColor
            public override val disabledUnselectedFocusedCaptionTextColor: Color get() = Companion.disabledUnselectedFocusedCaptionTextColor
            public override val disabledUnselectedFocusedSuperscriptStyleKey: String get() = Companion.disabledUnselectedFocusedSuperscriptStyleKey
            public override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedFocusedStatusIconColorKey
            public override val disabledUnselectedFocusedIconColorKey: SoleaColors get() = Companion.disabledUnselectedFocusedIconColorKey
            public override val disabledUnselectedTouchedFillColor: Color get() = Companion.disabledUnselectedTouchedFillColor
            public override val disabledUnselectedTouchedCaptionTextColor: Color get() = Companion.disabledUnselectedTouchedCaptionTextColor
            public override val disabledUnselectedTouchedSuperscriptStyleKey: String get() = Companion.disabledUnselectedTouchedSuperscriptStyleKey
            public override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedTouchedStatusIconColorKey
            public override val disabledUnselectedTouchedIconColorKey: SoleaColors get() = Companion.disabledUnselectedTouchedIconColorKey
            public override val enabledSelectedIdleFillColor: Color get() = Companion.enabledSelectedIdleFillColor
            public override val enabledSelectedIdleCaptionTextColor: Color get() = Companion.enabledSelectedIdleCaptionTextColor
            public override val enabledSelectedIdleSuperscriptStyleKey: String get() = Companion.enabledSelectedIdleSuperscriptStyleKey
            public override val enabledSelectedIdleStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedIdleStatusIconColorKey
            public override val enabledSelectedIdleIconColorKey: SoleaColors get() = Companion.enabledSelectedIdleIconColorKey
            public override val enabledSelectedIdleColorBadgeOpacity: Float get() = Companion.enabledSelectedIdleColorBadgeOpacity
            public override val enabledSelectedIdleStatusIconOpacity: Float get() = Companion.enabledSelectedIdleStatusIconOpacity
            public override val enabledSelectedHoveredFillColor: Color get() = Companion.enabledSelectedHoveredFillColor
            public override val enabledSelectedHoveredCaptionTextColor: Color get() = Companion.enabledSelectedHoveredCaptionTextColor
            public override val enabledSelectedHoveredSuperscriptStyleKey: String get() = Companion.enabledSelectedHoveredSuperscriptStyleKey
            public override val enabledSelectedHoveredStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedHoveredStatusIconColorKey
            public override val enabledSelectedHoveredIconColorKey: SoleaColors get() = Companion.enabledSelectedHoveredIconColorKey
            public override val enabledSelectedHoveredColorBadgeOpacity: Float get() = Companion.enabledSelectedHoveredColorBadgeOpacity
            public override val enabledSelectedHoveredStatusIconOpacity: Float get() = Companion.enabledSelectedHoveredStatusIconOpacity
            public override val enabledSelectedFocusedFillColor: Color get() = Companion.enabledSelectedFocusedFillColor
            public override val enabledSelectedFocusedCaptionTextColor: Color get() = Companion.enabledSelectedFocusedCaptionTextColor
            public override val enabledSelectedFocusedSuperscriptStyleKey: String get() = Companion.enabledSelectedFocusedSuperscriptStyleKey
            public override val enabledSelectedFocusedStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedFocusedStatusIconColorKey
            public override val enabledSelectedFocusedIconColorKey: SoleaColors get() = Companion.enabledSelectedFocusedIconColorKey
            public override val enabledSelectedFocusedColorBadgeOpacity: Float get() = Companion.enabledSelectedFocusedColorBadgeOpacity
            public override val enabledSelectedFocusedStatusIconOpacity: Float get() = Companion.enabledSelectedFocusedStatusIconOpacity
            public override val enabledSelectedTouchedFillColor: Color get() = Companion.enabledSelectedTouchedFillColor
            public override val enabledSelectedTouchedCaptionTextColor: Color get() = Companion.enabledSelectedTouchedCaptionTextColor
            public override val enabledSelectedTouchedSuperscriptStyleKey: String get() = Companion.enabledSelectedTouchedSuperscriptStyleKey
            public override val enabledSelectedTouchedStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedTouchedStatusIconColorKey
            public override val enabledSelectedTouchedIconColorKey: SoleaColors get() = Companion.enabledSelectedTouchedIconColorKey
            public override val enabledSelectedTouchedColorBadgeOpacity: Float get() = Companion.enabledSelectedTouchedColorBadgeOpacity
            public override val enabledSelectedTouchedStatusIconOpacity: Float get() = Companion.enabledSelectedTouchedStatusIconOpacity
            public override val enabledUnselectedIdleFillColor: Color get() = Companion.enabledUnselectedIdleFillColor
            public override val enabledUnselectedIdleCaptionTextColor: Color get() = Companion.enabledUnselectedIdleCaptionTextColor
            public override val enabledUnselectedIdleStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedIdleStatusIconColorKey
            public override val enabledUnselectedIdleIconColorKey: SoleaColors get() = Companion.enabledUnselectedIdleIconColorKey
            public override val enabledUnselectedIdleColorBadgeOpacity: Float get() = Companion.enabledUnselectedIdleColorBadgeOpacity
            public override val enabledUnselectedHoveredFillColor: Color get() = Companion.enabledUnselectedHoveredFillColor
            public override val enabledUnselectedHoveredCaptionTextColor: Color get() = Companion.enabledUnselectedHoveredCaptionTextColor
            public override val enabledUnselectedHoveredSuperscriptStyleKey: String get() = Companion.enabledUnselectedHoveredSuperscriptStyleKey
            public override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedHoveredStatusIconColorKey
            public override val enabledUnselectedHoveredIconColorKey: SoleaColors get() = Companion.enabledUnselectedHoveredIconColorKey
            public override val enabledUnselectedHoveredColorBadgeOpacity: Float get() = Companion.enabledUnselectedHoveredColorBadgeOpacity
            public override val enabledUnselectedHoveredStatusIconOpacity: Float get() = Companion.enabledUnselectedHoveredStatusIconOpacity
            public override val enabledUnselectedFocusedFillColor: Color get() = Companion.enabledUnselectedFocusedFillColor
            public override val enabledUnselectedFocusedCaptionTextColor: Color get() = Companion.enabledUnselectedFocusedCaptionTextColor
            public override val enabledUnselectedFocusedSuperscriptStyleKey: String get() = Companion.enabledUnselectedFocusedSuperscriptStyleKey
            public override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedFocusedStatusIconColorKey
            public override val enabledUnselectedFocusedIconColorKey: SoleaColors get() = Companion.enabledUnselectedFocusedIconColorKey
            public override val enabledUnselectedFocusedColorBadgeOpacity: Float get() = Companion.enabledUnselectedFocusedColorBadgeOpacity
            public override val enabledUnselectedFocusedStatusIconOpacity: Float get() = Companion.enabledUnselectedFocusedStatusIconOpacity
        }
    }
}
