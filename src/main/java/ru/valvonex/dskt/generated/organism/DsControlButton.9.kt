package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsControlButton {
    @Immutable
    public class Style {
        @Immutable
        public class Grimace : BaseStyle() {
            public companion object {
                /**
                 * This is the same 0.32 used for the enabled unselected status icon opacity, about
                 * 82 out of 255 in alpha terms. Enabled opacity is 1.0.
                 */
                val disabledOpacity: Float = 0.32f

                val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                /**
                 * Focused and hovered share every value: fill, caption, icon key, status icon key,
                 * opacity and gradients. Idle uses a token fill instead, and touched uses a darker
                 * literal.
                 */
                val disabledSelectedFocusedFillColor: Color = Color(0xFF686093)

                val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledSelectedFocusedStatusIconOpacity: Float = 1.0f

                val disabledSelectedFocusedSuperscriptStyleKey: String = ""

                val disabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

                val disabledSelectedHoveredFillColor: Color = Color(0xFF686093)

                val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledSelectedHoveredStatusIconOpacity: Float = 1.0f

                val disabledSelectedHoveredSuperscriptStyleKey: String = ""

                /**
                 * Every disabled color and color key in this set equals its enabled counterpart
                 * for the same selection and interaction state. Edits to one side have to be
                 * mirrored on the other to keep them equal.
                 */
                val disabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

                val disabledSelectedIdleFillColor: Color = DsColor.jaffa.color

                val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledSelectedIdleStatusIconOpacity: Float = 1.0f

                val disabledSelectedIdleSuperscriptStyleKey: String = ""

                /**
                 * The touched caption color is sofia composited over jaffa, the selected idle
                 * fill. Any transparency in sofia is flattened against that fill into one color.
                 * If sofia is opaque, the result is simply sofia.
                 */
                val disabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color.compositeOver(DsColor.jaffa.color)

                /**
                 * The touched fill is a darker literal than the focused and hovered fill. Its
                 * overlay gradient below starts and ends at this same RGB.
                 */
                val disabledSelectedTouchedFillColor: Color = Color(0xFF56507B)

                val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledSelectedTouchedStatusIconOpacity: Float = 1.0f

                val disabledSelectedTouchedSuperscriptStyleKey: String = ""

                val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                val disabledUnselectedFocusedFillColor: Color = Color(0xFF28233B)

                val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledUnselectedFocusedSuperscriptStyleKey: String = ""

                val disabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

                val disabledUnselectedHoveredFillColor: Color = Color(0xFF28233B)

                val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledUnselectedHoveredSuperscriptStyleKey: String = ""

                val disabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

                val disabledUnselectedIdleFillColor: Color = DsColor.varna.color

                val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledUnselectedIdleSuperscriptStyleKey: String = ""

                /**
                 * This is the same flattening as the selected touched caption, but against varna,
                 * the unselected idle fill.
                 */
                val disabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color.compositeOver(DsColor.varna.color)

                val disabledUnselectedTouchedFillColor: Color = Color(0xFF161321)

                val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledUnselectedTouchedSuperscriptStyleKey: String = ""

                val enabledOpacity: Float = 1.0f

                val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                /**
                 * Color badge opacity is defined only for enabled states, and it is 1.0 in every
                 * one of them.
                 */
                val enabledSelectedFocusedColorBadgeOpacity: Float = 1.0f

                val enabledSelectedFocusedFillColor: Color = Color(0xFF686093)

                val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledSelectedFocusedStatusIconOpacity: Float = 1.0f

                val enabledSelectedFocusedSuperscriptStyleKey: String = ""

                val enabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

                val enabledSelectedHoveredColorBadgeOpacity: Float = 1.0f

                val enabledSelectedHoveredFillColor: Color = Color(0xFF686093)

                val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledSelectedHoveredStatusIconOpacity: Float = 1.0f

                val enabledSelectedHoveredSuperscriptStyleKey: String = ""

                val enabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

                val enabledSelectedIdleColorBadgeOpacity: Float = 1.0f

                val enabledSelectedIdleFillColor: Color = DsColor.jaffa.color

                val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledSelectedIdleStatusIconOpacity: Float = 1.0f

                val enabledSelectedIdleSuperscriptStyleKey: String = ""

                val enabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color.compositeOver(DsColor.jaffa.color)

                val enabledSelectedTouchedColorBadgeOpacity: Float = 1.0f

                val enabledSelectedTouchedFillColor: Color = Color(0xFF56507B)

                val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledSelectedTouchedStatusIconOpacity: Float = 1.0f

                val enabledSelectedTouchedSuperscriptStyleKey: String = ""

                val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                val enabledUnselectedFocusedColorBadgeOpacity: Float = 1.0f

                val enabledUnselectedFocusedFillColor: Color = Color(0xFF28233B)

                val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

                /**
                 * The unselected status icon drops to 0.32 in the focused, hovered and touched
                 * states, while the selected states keep 1.0. No unselected idle status icon
                 * opacity is defined, enabled or disabled.
                 */
                val enabledUnselectedFocusedStatusIconOpacity: Float = 0.32f

                val enabledUnselectedFocusedSuperscriptStyleKey: String = ""

                val enabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

                val enabledUnselectedHoveredColorBadgeOpacity: Float = 1.0f

                val enabledUnselectedHoveredFillColor: Color = Color(0xFF28233B)

                val enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledUnselectedHoveredStatusIconOpacity: Float = 0.32f

                val enabledUnselectedHoveredSuperscriptStyleKey: String = ""

                val enabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

                val enabledUnselectedIdleColorBadgeOpacity: Float = 1.0f

                val enabledUnselectedIdleFillColor: Color = DsColor.varna.color

                val enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledUnselectedIdleSuperscriptStyleKey: String = ""

                val enabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color.compositeOver(DsColor.varna.color)

                val enabledUnselectedTouchedColorBadgeOpacity: Float = 1.0f

                val enabledUnselectedTouchedFillColor: Color = Color(0xFF161321)

                val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledUnselectedTouchedStatusIconOpacity: Float = 0.32f

                val enabledUnselectedTouchedSuperscriptStyleKey: String = ""

                /**
                 * Each overlay gradient starts at the state's fill color at full alpha and ends at
                 * the same RGB with alpha 0x7A. That is 122 / 255 ≈ 0.48, so the right edge shows
                 * about half of the fill over the background picture. If a fill color changes, the
                 * start and end colors of the matching overlay gradient must change with it.
                 */
                val selectedFocusedBgPictureOverlayGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A686093)

                    // With startPoint (0, 0.5) and endPoint (1, 0.5), the gradient runs from
                    // left-center to right-center, which matches the 90-degree angle. The same
                    // pair appears in every gradient here.
                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF686093)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedFocusedFillGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = DsColor.tanga.color

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    // The Int literal carries no alpha byte, so Color(Int) reads it as ARGB with
                    // alpha 0x00. The start of this gradient is fully transparent, and the fill
                    // fades in from nothing at the left edge to tanga at the right edge. The same
                    // literal is repeated in every selected fill gradient, so any change has to be
                    // made to all of them.
                    override val startColor: Color = Color(0x3A355A)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedFocusedIconOpacity: Float = 1.0f

                val selectedHoveredBgPictureOverlayGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A686093)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF686093)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedHoveredFillGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = DsColor.tanga.color

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0x3A355A)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedHoveredIconOpacity: Float = 1.0f

                val selectedIdleBgPictureOverlayGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    // The idle overlay gradients start from a DsColor token but end at a literal
                    // RGB. Changing jaffa or varna does not move the end color, so the literal
                    // must be updated by hand to keep the fade consistent.
                    override val endColor: Color = Color(0x7A5F5887)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = DsColor.jaffa.color

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedIdleFillGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = DsColor.tanga.color

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0x3A355A)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedIdleIconOpacity: Float = 1.0f

                // Gradients that are built but not kept anywhere.
                init {
                    object : DsGradient {
                        override val angle: Float = 90.0f

                        override val endColor: Color = Color(0x7A5F5887)

                        override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                        override val startColor: Color = DsColor.jaffa.color

                        override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                    }
                    object : DsGradient {
                        override val angle: Float = 90.0f

                        override val endColor: Color = DsColor.tanga.color

                        override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                        override val startColor: Color = Color(0x3A355A)

                        override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                    }
                }

                val selectedTouchedBgPictureOverlayGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A56507B)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF56507B)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedTouchedFillGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = DsColor.tanga.color

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0x3A355A)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedTouchedIconOpacity: Float = 1.0f

                val unselectedFocusedBgPictureOpacity: Float = 1.0f

                val unselectedFocusedBgPictureOverlayGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A28233B)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF28233B)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                /**
                 * NO_GRADIENT is the only non-anonymous gradient here. The hovered, idle and
                 * touched unselected fill gradients reuse it through aliases rather than declaring
                 * their own.
                 */
                val unselectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                val unselectedFocusedIconOpacity: Float = 1.0f

                val unselectedHoveredBgPictureOpacity: Float = 1.0f

                val unselectedHoveredBgPictureOverlayGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A28233B)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF28233B)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                /**
                 * Companion properties initialize in textual order. Each alias in this chain must
                 * therefore stay below the property it reads: focused, then hovered, then idle,
                 * then touched. All four unselected fill gradients end up as the same NO_GRADIENT
                 * instance.
                 */
                val unselectedHoveredFillGradient: DsGradient = unselectedFocusedFillGradient

                val unselectedHoveredIconOpacity: Float = 1.0f

                val unselectedIdleBgPictureOpacity: Float = 1.0f

                val unselectedIdleBgPictureOverlayGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A1F1B2E)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = DsColor.varna.color

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val unselectedIdleFillGradient: DsGradient = unselectedHoveredFillGradient

                val unselectedIdleIconOpacity: Float = 1.0f

                // Gradient that is built but not kept anywhere.
                init {
                    object : DsGradient {
                        override val angle: Float = 90.0f

                        override val endColor: Color = Color(0x7A1F1B2E)

                        override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                        override val startColor: Color = DsColor.varna.color

                        override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                    }
                }

                val unselectedTouchedBgPictureOverlayGradient: DsGradient = object : DsGradient {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A161321)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF161321)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val unselectedTouchedFillGradient: DsGradient = unselectedIdleFillGradient

                val unselectedTouchedIconOpacity: Float = 1.0f
            }
        }
    }
}
