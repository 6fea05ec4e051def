package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsControlButton {
  /**
   * DsControlButton and Style hold no state and only namespace Spark. Spark keeps all of its
   * values in its companion object, so every instance reads the same values.
   */
  @Immutable
  class Style {
    @Immutable
    class Spark : BaseStyle() {
      public companion object {
        @JvmField
        public val selectedIdleBgPictureOverlayGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              // Each overlay fades from an opaque start to an end at alpha 0x7A, which is 122/255,
              // or about 48% opacity. In the hovered, touched and focused overlays the end keeps
              // the start's RGB, for example 0xFF686093 to 0x7A686093. Here the start comes from
              // DsColor.jaffa instead, which is also enabledSelectedIdleFillColor.
              override val endColor: Color = Color(0x7A5F5887)
              // Start and end points differ only in x (0.0 to 1.0) and share y = 0.5, so the
              // gradient runs along one horizontal line.
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = DsColor.jaffa.color
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val selectedHoveredBgPictureOverlayGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A686093)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              // The overlay start color matches the fill color of the same state. 0xFF686093 is
              // also enabledSelectedHoveredFillColor and enabledSelectedFocusedFillColor. Changing
              // one without the other breaks that match.
              override val startColor: Color = Color(0xFF686093)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val selectedTouchedBgPictureOverlayGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A56507B)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0xFF56507B)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        /**
         * Focused and hovered carry identical values throughout this style: overlays, fills,
         * colors and opacities. Keep them paired when editing one of them.
         */
        @JvmField
        public val selectedFocusedBgPictureOverlayGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A686093)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0xFF686093)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val unselectedIdleBgPictureOverlayGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A1F1B2E)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = DsColor.varna.color
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val unselectedHoveredBgPictureOverlayGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A28233B)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0xFF28233B)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val unselectedTouchedBgPictureOverlayGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A161321)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0xFF161321)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val unselectedFocusedBgPictureOverlayGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A28233B)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0xFF28233B)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        /**
         * All four selected fill gradients are identical, so editing one state alone makes that
         * state differ from the other three.
         */
        @JvmField
        public val selectedIdleFillGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = DsColor.tanga.color
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              // Alpha 0x00 makes the start fully transparent, so this fill fades from nothing on
              // the start side to DsColor.tanga on the end side.
              override val startColor: Color = Color(0x003A355A)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val selectedHoveredFillGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = DsColor.tanga.color
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0x003A355A)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val selectedTouchedFillGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = DsColor.tanga.color
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0x003A355A)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val selectedFocusedFillGradient: DsGradient =
            object : DsGradient {
              override val angle: Float = 90.0f
              override val endColor: Color = DsColor.tanga.color
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0x003A355A)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        init {
          // These gradients are built but never stored.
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
            override val startColor: Color = Color(0x003A355A)
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
          }
        }

        /**
         * Unselected states use DsGradient.NO_GRADIENT for fill, unlike the selected states above.
         * Their look comes from the solid fill colors and the overlay gradients.
         */
        @JvmField
        public val unselectedIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

        @JvmField
        public val unselectedHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

        @JvmField
        public val unselectedTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

        @JvmField
        public val unselectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

        init {
          // This gradient is built but never stored.
          object : DsGradient {
            override val angle: Float = 90.0f
            override val endColor: Color = Color(0x7A1F1B2E)
            override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
            override val startColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
          }
        }

        /**
         * Every icon opacity is 1.0, so icons render fully opaque in each selected and unselected
         * state. Among the icon-related opacities, only the status icon opacity varies between
         * states.
         */
        @JvmField
        public val selectedIdleIconOpacity: Float = 1.0f

        @JvmField
        public val selectedTouchedIconOpacity: Float = 1.0f

        @JvmField
        public val selectedFocusedIconOpacity: Float = 1.0f

        @JvmField
        public val selectedHoveredIconOpacity: Float = 1.0f

        @JvmField
        public val unselectedIdleIconOpacity: Float = 1.0f

        @JvmField
        public val unselectedTouchedIconOpacity: Float = 1.0f

        @JvmField
        public val unselectedFocusedIconOpacity: Float = 1.0f

        @JvmField
        public val unselectedHoveredIconOpacity: Float = 1.0f

        /**
         * 0.32 also appears as the status icon opacity for the enabled unselected touched, focused
         * and hovered states. The disabled colors below repeat the enabled colors state for state,
         * so this is the only disabled-specific value in this style.
         */
        @JvmField
        public val disabledOpacity: Float = 0.32f

        @JvmField
        public val enabledOpacity: Float = 1.0f

        @JvmField
        public val unselectedIdleBgPictureOpacity: Float = 1.0f

        @JvmField
        public val unselectedFocusedBgPictureOpacity: Float = 1.0f

        @JvmField
        public val unselectedHoveredBgPictureOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val enabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val enabledSelectedIdleFillColor: Color = DsColor.jaffa.color

        /**
         * Icon and status icon colors are SoleaColors keys, while caption text and fill colors are
         * concrete Color values. Swapping a key for a Color, or the reverse, changes the field's
         * type for every reader.
         */
        @JvmField
        public val enabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledSelectedIdleStatusIconOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedIdleColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedIdleSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val enabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color

        /**
         * Touched fill 0xFF56507B is also the start of selectedTouchedBgPictureOverlayGradient.
         * The same pairing holds for 0xFF161321 in the unselected touched overlay and fill.
         */
        @JvmField
        public val enabledSelectedTouchedFillColor: Color = Color(0xFF56507B)

        @JvmField
        public val enabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledSelectedTouchedStatusIconOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedTouchedColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedTouchedSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val enabledSelectedFocusedFillColor: Color = Color(0xFF686093)

        @JvmField
        public val enabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledSelectedFocusedStatusIconOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedFocusedColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedFocusedSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val enabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val enabledSelectedHoveredFillColor: Color = Color(0xFF686093)

        @JvmField
        public val enabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledSelectedHoveredStatusIconOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedHoveredColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedHoveredSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val enabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val enabledUnselectedIdleFillColor: Color = DsColor.varna.color

        @JvmField
        public val enabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledUnselectedIdleColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledUnselectedIdleSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val enabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val enabledUnselectedTouchedFillColor: Color = Color(0xFF161321)

        @JvmField
        public val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

        /**
         * Status icons drop to 0.32 in these enabled unselected states, while every selected
         * state, enabled or disabled, keeps them at 1.0.
         */
        @JvmField
        public val enabledUnselectedTouchedStatusIconOpacity: Float = 0.32f

        @JvmField
        public val enabledUnselectedTouchedColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledUnselectedTouchedSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val enabledUnselectedFocusedFillColor: Color = Color(0xFF28233B)

        @JvmField
        public val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledUnselectedFocusedStatusIconOpacity: Float = 0.32f

        @JvmField
        public val enabledUnselectedFocusedColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledUnselectedFocusedSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val enabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val enabledUnselectedHoveredFillColor: Color = Color(0xFF28233B)

        @JvmField
        public val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledUnselectedHoveredStatusIconOpacity: Float = 0.32f

        @JvmField
        public val enabledUnselectedHoveredColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledUnselectedHoveredSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val disabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

        /**
         * Disabled fills reuse the enabled palette: varna here and jaffa for disabled selected
         * idle. A disabled button differs from an enabled one only through disabledOpacity.
         */
        @JvmField
        public val disabledUnselectedIdleFillColor: Color = DsColor.varna.color

        @JvmField
        public val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledUnselectedIdleSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val disabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val disabledUnselectedTouchedFillColor: Color = Color(0xFF161321)

        @JvmField
        public val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledUnselectedTouchedSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val disabledUnselectedFocusedFillColor: Color = Color(0xFF28233B)

        @JvmField
        public val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledUnselectedFocusedSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val disabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val disabledUnselectedHoveredFillColor: Color = Color(0xFF28233B)

        @JvmField
        public val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledUnselectedHoveredSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val disabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val disabledSelectedIdleFillColor: Color = DsColor.jaffa.color

        @JvmField
        public val disabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledSelectedIdleStatusIconOpacity: Float = 1.0f

        @JvmField
        public val disabledSelectedIdleSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val disabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val disabledSelectedTouchedFillColor: Color = Color(0xFF56507B)

        @JvmField
        public val disabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledSelectedTouchedStatusIconOpacity: Float = 1.0f

        @JvmField
        public val disabledSelectedTouchedSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val disabledSelectedFocusedFillColor: Color = Color(0xFF686093)

        @JvmField
        public val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledSelectedFocusedStatusIconOpacity: Float = 1.0f

        @JvmField
        public val disabledSelectedFocusedSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

        @JvmField
        public val disabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

        @JvmField
        public val disabledSelectedHoveredFillColor: Color = Color(0xFF686093)

        @JvmField
        public val disabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledSelectedHoveredStatusIconOpacity: Float = 1.0f

        @JvmField
        public val disabledSelectedHoveredSuperscriptStyleKey: String = ""
      }
    }
  }
}
