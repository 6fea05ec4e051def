package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Marked for Compose as not changing after construction. Every value in this file is fixed once
 * the companion is initialized, which keeps that promise.
 */
@Immutable
class DsControlButton {
    @Immutable
    class Style {
        @Immutable
        class Tremor : BaseStyle() {
            /**
             * All style values live in the companion, so they are shared by every Tremor instance
             * and are set up exactly once.
             */
            companion object {
                /**
                 * Applied in the disabled state. It pairs with enabledOpacity (1f), so disabled
                 * buttons show at 32%.
                 */
                val disabledOpacity = 0.32f

                // disabled selected
                val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * Focused and hovered share this fill. Idle uses jaffa and touched uses the darker
                 * 0xFF4E486E, so only idle and touched differ from the other states.
                 */
                val disabledSelectedFocusedFillColor: Color = Color(0xFF6F679C)
                /**
                 * Head of the icon-key chain. Every IconColorKey below copies the one before it,
                 * across disabled and enabled and selected and unselected. For example,
                 * enabledUnselectedTouchedIconColorKey resolves back to whiteZeton, so changing
                 * this line changes all sixteen.
                 */
                val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton
                /**
                 * Head of the matching StatusIconColorKey chain. Every state below resolves to
                 * white through it.
                 */
                val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white
                val disabledSelectedFocusedStatusIconOpacity = 1f
                val disabledSelectedFocusedSuperscriptStyleKey: String = ""
                val disabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color
                val disabledSelectedHoveredFillColor: Color = Color(0xFF6F679C)
                /**
                 * Initializers in this companion run top to bottom, so an alias like this must
                 * stay below the value it copies. Each alias reads its source once, when the
                 * companion is initialized.
                 */
                val disabledSelectedHoveredIconColorKey: SoleaColors =
                    disabledSelectedFocusedIconColorKey
                val disabledSelectedHoveredStatusIconColorKey: SoleaColors =
                    disabledSelectedFocusedStatusIconColorKey
                val disabledSelectedHoveredStatusIconOpacity = 1f
                val disabledSelectedHoveredSuperscriptStyleKey: String = ""
                val disabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * Idle takes a named palette colour, while the focused, hovered and touched states
                 * use raw literals. Editing the palette entry moves only the idle fill.
                 */
                val disabledSelectedIdleFillColor: Color = DsColor.jaffa.color
                val disabledSelectedIdleIconColorKey: SoleaColors =
                    disabledSelectedHoveredIconColorKey
                val disabledSelectedIdleStatusIconColorKey: SoleaColors =
                    disabledSelectedHoveredStatusIconColorKey
                val disabledSelectedIdleStatusIconOpacity = 1f
                val disabledSelectedIdleSuperscriptStyleKey: String = ""

                init {
                    DsColor.sofia.color
                    Color(0xFF4E486E)
                }

                val disabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color
                val disabledSelectedTouchedFillColor: Color = Color(0xFF4E486E)
                val disabledSelectedTouchedIconColorKey: SoleaColors =
                    disabledSelectedIdleIconColorKey
                val disabledSelectedTouchedStatusIconColorKey: SoleaColors =
                    disabledSelectedIdleStatusIconColorKey
                val disabledSelectedTouchedStatusIconOpacity = 1f
                val disabledSelectedTouchedSuperscriptStyleKey: String = ""

                // disabled unselected
                val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * Unselected follows the same pattern as selected: focused and hovered share
                 * 0xFFF9255D, idle uses madrid, and touched uses 0xFFCB063A.
                 */
                val disabledUnselectedFocusedFillColor: Color = Color(0xFFF9255D)
                val disabledUnselectedFocusedIconColorKey: SoleaColors =
                    disabledSelectedTouchedIconColorKey
                val disabledUnselectedFocusedStatusIconColorKey: SoleaColors =
                    disabledSelectedTouchedStatusIconColorKey
                val disabledUnselectedFocusedSuperscriptStyleKey: String = ""
                val disabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
                val disabledUnselectedHoveredFillColor: Color = Color(0xFFF9255D)
                val disabledUnselectedHoveredIconColorKey: SoleaColors =
                    disabledUnselectedFocusedIconColorKey
                val disabledUnselectedHoveredStatusIconColorKey: SoleaColors =
                    disabledUnselectedFocusedStatusIconColorKey
                val disabledUnselectedHoveredSuperscriptStyleKey: String = ""
                val disabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color
                val disabledUnselectedIdleFillColor: Color = DsColor.madrid.color
                val disabledUnselectedIdleIconColorKey: SoleaColors =
                    disabledUnselectedHoveredIconColorKey
                val disabledUnselectedIdleStatusIconColorKey: SoleaColors =
                    disabledUnselectedHoveredStatusIconColorKey
                val disabledUnselectedIdleSuperscriptStyleKey: String = ""

                init {
                    DsColor.sofia.color
                    Color(0xFFCB063A)
                }

                val disabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
                val disabledUnselectedTouchedFillColor: Color = Color(0xFFCB063A)
                val disabledUnselectedTouchedIconColorKey: SoleaColors =
                    disabledUnselectedIdleIconColorKey
                val disabledUnselectedTouchedStatusIconColorKey: SoleaColors =
                    disabledUnselectedIdleStatusIconColorKey
                val disabledUnselectedTouchedSuperscriptStyleKey: String = ""

                /**
                 * Everything in the enabled sets is drawn at full opacity. Their fill literals
                 * match the disabled sets one for one, so opacity is the only difference declared
                 * here.
                 */
                val enabledOpacity = 1f

                // enabled selected
                val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * ColorBadgeOpacity exists only in the enabled sets. It is 1f in every enabled
                 * state, both selected and unselected.
                 */
                val enabledSelectedFocusedColorBadgeOpacity = 1f
                val enabledSelectedFocusedFillColor: Color = Color(0xFF6F679C)
                /**
                 * The chain crosses from the disabled set into the enabled set here. Reordering
                 * the disabled block above would break the enabled keys too.
                 */
                val enabledSelectedFocusedIconColorKey: SoleaColors =
                    disabledUnselectedTouchedIconColorKey
                val enabledSelectedFocusedStatusIconColorKey: SoleaColors =
                    disabledUnselectedTouchedStatusIconColorKey
                val enabledSelectedFocusedStatusIconOpacity = 1f
                val enabledSelectedFocusedSuperscriptStyleKey: String = ""
                val enabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color
                val enabledSelectedHoveredColorBadgeOpacity = 1f
                val enabledSelectedHoveredFillColor: Color = Color(0xFF6F679C)
                val enabledSelectedHoveredIconColorKey: SoleaColors =
                    enabledSelectedFocusedIconColorKey
                val enabledSelectedHoveredStatusIconColorKey: SoleaColors =
                    enabledSelectedFocusedStatusIconColorKey
                val enabledSelectedHoveredStatusIconOpacity = 1f
                val enabledSelectedHoveredSuperscriptStyleKey: String = ""
                val enabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color
                val enabledSelectedIdleColorBadgeOpacity = 1f
                val enabledSelectedIdleFillColor: Color = DsColor.jaffa.color
                val enabledSelectedIdleIconColorKey: SoleaColors =
                    enabledSelectedHoveredIconColorKey
                val enabledSelectedIdleStatusIconColorKey: SoleaColors =
                    enabledSelectedHoveredStatusIconColorKey
                val enabledSelectedIdleStatusIconOpacity = 1f
                val enabledSelectedIdleSuperscriptStyleKey: String = ""

                init {
                    DsColor.sofia.color
                    Color(0xFF4E486E)
                }

                val enabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color
                val enabledSelectedTouchedColorBadgeOpacity = 1f
                val enabledSelectedTouchedFillColor: Color = Color(0xFF4E486E)
                val enabledSelectedTouchedIconColorKey: SoleaColors =
                    enabledSelectedIdleIconColorKey
                val enabledSelectedTouchedStatusIconColorKey: SoleaColors =
                    enabledSelectedIdleStatusIconColorKey
                val enabledSelectedTouchedStatusIconOpacity = 1f

                init {
                    // These lines assign values rather than declare them. They run in order with
                    // the declarations above, so the aliases here, such as
                    // enabledUnselectedFocusedIconColorKey, see values that are already set.
                    enabledSelectedTouchedSuperscriptStyleKey = ""

                    // enabled unselected
                    enabledUnselectedFocusedCaptionTextColor = DsColor.sofia.color
                    enabledUnselectedFocusedColorBadgeOpacity = 1f
                    enabledUnselectedFocusedFillColor = Color(0xFFF9255D)
                    // Continues the icon-key chain from the enabled selected touched state. It
                    // still resolves to whiteZeton.
                    enabledUnselectedFocusedIconColorKey = enabledSelectedTouchedIconColorKey
                    enabledUnselectedFocusedStatusIconColorKey =
                        enabledSelectedTouchedStatusIconColorKey
                    // This is the same number as disabledOpacity, but written as a literal, not a
                    // reference. Changing disabledOpacity does not move these three unselected
                    // status-icon opacities.
                    enabledUnselectedFocusedStatusIconOpacity = 0.32f
                    enabledUnselectedFocusedSuperscriptStyleKey = ""
                    enabledUnselectedHoveredCaptionTextColor = DsColor.sofia.color
                    enabledUnselectedHoveredColorBadgeOpacity = 1f
                    enabledUnselectedHoveredFillColor = Color(0xFFF9255D)
                    enabledUnselectedHoveredIconColorKey = enabledUnselectedFocusedIconColorKey
                    enabledUnselectedHoveredStatusIconColorKey =
                        enabledUnselectedFocusedStatusIconColorKey
                    enabledUnselectedHoveredStatusIconOpacity = 0.32f
                    enabledUnselectedHoveredSuperscriptStyleKey = ""
                    enabledUnselectedIdleCaptionTextColor = DsColor.sofia.color
                    enabledUnselectedIdleColorBadgeOpacity = 1f
                    enabledUnselectedIdleFillColor = DsColor.madrid.color
                    enabledUnselectedIdleIconColorKey = enabledUnselectedHoveredIconColorKey
                    enabledUnselectedIdleStatusIconColorKey =
                        enabledUnselectedHoveredStatusIconColorKey
                    enabledUnselectedIdleSuperscriptStyleKey = ""
                    DsColor.sofia.color
                    Color(0xFFCB063A)
                    enabledUnselectedTouchedCaptionTextColor = DsColor.sofia.color
                    enabledUnselectedTouchedColorBadgeOpacity = 1f
                    enabledUnselectedTouchedFillColor = Color(0xFFCB063A)
                    enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleIconColorKey
                    enabledUnselectedTouchedStatusIconColorKey =
                        enabledUnselectedIdleStatusIconColorKey
                    enabledUnselectedTouchedStatusIconOpacity = 0.32f
                    enabledUnselectedTouchedSuperscriptStyleKey = ""

                    // selected gradients and image opacity
                    selectedFocusedBgPictureOverlayGradient = object : DsGradient {
                        // Both points share the second coordinate 0.5 and differ only in the first
                        // (0 to 1). Every gradient in this block uses the same geometry and varies
                        // only in colour.
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFF6F679C)
                        // Color takes a packed ARGB value. The end keeps the start's RGB but drops
                        // alpha from 0xFF to 0x7A (122/255, about 0.48), so the overlay fades to
                        // roughly half opacity across the picture.
                        override val endColor: Color = Color(0x7A6F679C)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedFocusedFillGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0x3A355A)
                        override val endColor: Color = DsColor.tanga.color
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedFocusedIconOpacity = 1f
                    selectedHoveredBgPictureOverlayGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFF6F679C)
                        override val endColor: Color = Color(0x7A6F679C)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedHoveredFillGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0x3A355A)
                        override val endColor: Color = DsColor.tanga.color
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedHoveredIconOpacity = 1f
                    selectedIdleBgPictureOverlayGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = DsColor.jaffa.color
                        override val endColor: Color = Color(0x7A5F5887)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedIdleFillGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0x3A355A)
                        override val endColor: Color = DsColor.tanga.color
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedIdleIconOpacity = 1f
                    object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFF4E486E)
                        override val endColor: Color = Color(0x7A4E486E)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0x3A355A)
                        override val endColor: Color = DsColor.tanga.color
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedTouchedBgPictureOverlayGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFF4E486E)
                        override val endColor: Color = Color(0x7A4E486E)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedTouchedFillGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0x3A355A)
                        override val endColor: Color = DsColor.tanga.color
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedTouchedIconOpacity = 1f

                    // unselected gradients and image opacity
                    unselectedFocusedBgPictureOpacity = 1f
                    // The overlay runs from the fill colour of the same state (0xFFF9255D for
                    // focused) down to a 0x7A-alpha version of that colour.
                    unselectedFocusedBgPictureOverlayGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFFF9255D)
                        override val endColor: Color = Color(0x7AF9255D)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    // The unselected fill has no gradient. The hovered, idle and touched fills all
                    // copy this value, so it is the same in every unselected state.
                    unselectedFocusedFillGradient = DsGradient.NO_GRADIENT
                    unselectedFocusedIconOpacity = 1f
                    unselectedHoveredBgPictureOpacity = 1f
                    unselectedHoveredBgPictureOverlayGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFFF9255D)
                        override val endColor: Color = Color(0x7AF9255D)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    // Reads unselectedFocusedFillGradient, so it must stay after that assignment.
                    // The same applies to the idle and touched lines further down.
                    unselectedHoveredFillGradient = unselectedFocusedFillGradient
                    unselectedHoveredIconOpacity = 1f
                    unselectedIdleBgPictureOpacity = 1f
                    unselectedIdleBgPictureOverlayGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = DsColor.madrid.color
                        override val endColor: Color = Color(0x7AF30745)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    unselectedIdleFillGradient = unselectedHoveredFillGradient
                    unselectedIdleIconOpacity = 1f
                    object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFFCB063A)
                        override val endColor: Color = Color(0x7ACB063A)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    unselectedTouchedBgPictureOverlayGradient = object : DsGradient {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFFCB063A)
                        override val endColor: Color = Color(0x7ACB063A)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    unselectedTouchedFillGradient = unselectedIdleFillGradient
                    unselectedTouchedIconOpacity = 1f
                }
            }
        }
    }
}
