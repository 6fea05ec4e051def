package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsControlButton {
  /**
   * Each nested object is a singleton, so callers compare styles by identity. Adding a style means
   * adding another BaseStyle object here.
   */
  @Immutable
  public class Style {
    /**
     * Any BaseStyle member not overridden in Grimace keeps BaseStyle's definition. That covers
     * every disabled* member and the enabled/disabled opacities, which only Morph overrides.
     * Property names follow the pattern enabled/disabled, then selected/unselected, then
     * idle/hovered/focused/touched.
     */
    @Immutable
    public object Grimace : BaseStyle() {
      override val enabledUnselectedTouchedCaptionTextColor: Color

      override val enabledUnselectedTouchedIconColorKey: SoleaColors

      override val enabledUnselectedTouchedFillColor: Color

      override val enabledUnselectedTouchedSuperscriptStyleKey: String

      override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors

      override val enabledUnselectedTouchedStatusIconOpacity: Float

      override val enabledUnselectedIdleSuperscriptStyleKey: String

      override val enabledUnselectedTouchedColorBadgeOpacity: Float

      override val selectedIdleFillGradient: DsGradient

      override val selectedIdleBgPictureOverlayGradient: DsGradient

      /**
       * In Grimace all four selected states return 0.0f, so the background picture is fully
       * transparent whenever the button is selected, whatever overlay gradient is set. Change all
       * four together, or the picture will appear in some selected states and not others.
       */
      override val selectedIdleBgPictureOpacity: Float
        get() = 0.0f

      override val selectedIdleIconOpacity: Float

      override val selectedHoveredFillGradient: DsGradient

      override val selectedHoveredBgPictureOverlayGradient: DsGradient

      /**
       * Kept at 0.0f to match the idle value. A nonzero value would make the picture fade in only
       * while the button is hovered.
       */
      override val selectedHoveredBgPictureOpacity: Float
        get() = 0.0f

      override val selectedHoveredIconOpacity: Float

      override val selectedFocusedFillGradient: DsGradient

      override val selectedFocusedBgPictureOverlayGradient: DsGradient

      /**
       * Same as the other selected states. Focus alone must not reveal the background picture.
       */
      override val selectedFocusedBgPictureOpacity: Float
        get() = 0.0f

      override val selectedFocusedIconOpacity: Float

      override val selectedTouchedFillGradient: DsGradient

      override val selectedTouchedBgPictureOverlayGradient: DsGradient

      /**
       * Same as the other selected states. Touch feedback must not reveal the background picture.
       */
      override val selectedTouchedBgPictureOpacity: Float
        get() = 0.0f

      override val selectedTouchedIconOpacity: Float

      override val unselectedIdleFillGradient: DsGradient

      override val unselectedIdleBgPictureOverlayGradient: DsGradient

      /**
       * Unlike the selected states, the unselected picture opacities are separate overrides. The
       * selected and unselected branches can differ.
       */
      override val unselectedIdleBgPictureOpacity: Float

      override val unselectedIdleIconOpacity: Float

      override val unselectedHoveredFillGradient: DsGradient

      override val unselectedHoveredBgPictureOverlayGradient: DsGradient

      override val unselectedHoveredBgPictureOpacity: Float

      override val unselectedHoveredIconOpacity: Float

      override val unselectedFocusedFillGradient: DsGradient

      override val unselectedFocusedBgPictureOverlayGradient: DsGradient

      override val unselectedFocusedBgPictureOpacity: Float

      override val unselectedFocusedIconOpacity: Float

      override val unselectedTouchedFillGradient: DsGradient

      override val unselectedTouchedBgPictureOverlayGradient: DsGradient

      /**
       * The unselected touched state has no BgPictureOpacity override in either style, so that
       * value always comes from BaseStyle.
       */
      override val unselectedTouchedIconOpacity: Float
    }

    /**
     * Morph overrides a larger set of members than Grimace, including every disabled* combination.
     * Its rendering does not fall back to BaseStyle for disabled states.
     */
    @Immutable
    public object Morph : BaseStyle() {
      override val enabledUnselectedTouchedCaptionTextColor: Color

      override val enabledUnselectedTouchedIconColorKey: SoleaColors

      override val enabledUnselectedTouchedFillColor: Color

      override val enabledUnselectedTouchedSuperscriptStyleKey: String

      override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors

      override val enabledUnselectedTouchedStatusIconOpacity: Float

      override val enabledUnselectedIdleSuperscriptStyleKey: String

      override val enabledUnselectedTouchedColorBadgeOpacity: Float

      override val selectedIdleFillGradient: DsGradient

      override val selectedIdleBgPictureOverlayGradient: DsGradient

      override val selectedIdleBgPictureOpacity: Float

      override val selectedIdleIconOpacity: Float

      override val selectedHoveredFillGradient: DsGradient

      override val selectedHoveredBgPictureOverlayGradient: DsGradient

      override val selectedHoveredBgPictureOpacity: Float

      override val selectedHoveredIconOpacity: Float

      override val selectedFocusedFillGradient: DsGradient

      override val selectedFocusedBgPictureOverlayGradient: DsGradient

      override val selectedFocusedBgPictureOpacity: Float

      override val selectedFocusedIconOpacity: Float

      override val selectedTouchedFillGradient: DsGradient

      override val selectedTouchedBgPictureOverlayGradient: DsGradient

      override val selectedTouchedBgPictureOpacity: Float

      override val selectedTouchedIconOpacity: Float

      override val unselectedIdleFillGradient: DsGradient

      override val unselectedIdleBgPictureOverlayGradient: DsGradient

      override val unselectedIdleBgPictureOpacity: Float

      override val unselectedIdleIconOpacity: Float

      override val unselectedHoveredFillGradient: DsGradient

      override val unselectedHoveredBgPictureOverlayGradient: DsGradient

      override val unselectedHoveredBgPictureOpacity: Float

      override val unselectedHoveredIconOpacity: Float

      override val unselectedFocusedFillGradient: DsGradient

      override val unselectedFocusedBgPictureOverlayGradient: DsGradient

      override val unselectedFocusedBgPictureOpacity: Float

      override val unselectedFocusedIconOpacity: Float

      override val unselectedTouchedFillGradient: DsGradient

      override val unselectedTouchedBgPictureOverlayGradient: DsGradient

      override val unselectedTouchedIconOpacity: Float

      /**
       * Icon and status-icon colors are given as SoleaColors keys rather than Color values, while
       * fill and caption colors are Color. Keep each override's type as declared in BaseStyle.
       */
      override val disabledSelectedIdleIconColorKey: SoleaColors

      override val disabledSelectedFocusedIconColorKey: SoleaColors

      override val disabledSelectedFocusedFillColor: Color

      override val disabledSelectedFocusedSuperscriptStyleKey: String

      override val disabledSelectedFocusedCaptionTextColor: Color

      override val enabledUnselectedHoveredCaptionTextColor: Color

      override val disabledSelectedFocusedStatusIconOpacity: Float

      override val disabledUnselectedHoveredFillColor: Color

      override val disabledUnselectedTouchedFillColor: Color

      override val enabledSelectedIdleColorBadgeOpacity: Float

      override val enabledSelectedHoveredCaptionTextColor: Color

      override val disabledUnselectedHoveredCaptionTextColor: Color

      override val disabledSelectedTouchedIconColorKey: SoleaColors

      override val disabledUnselectedIdleStatusIconColorKey: SoleaColors

      override val enabledSelectedFocusedStatusIconColorKey: SoleaColors

      override val enabledUnselectedHoveredStatusIconOpacity: Float

      override val disabledUnselectedIdleFillColor: Color

      override val enabledSelectedTouchedStatusIconColorKey: SoleaColors

      override val enabledSelectedTouchedIconColorKey: SoleaColors

      override val disabledSelectedTouchedFillColor: Color

      override val enabledSelectedTouchedSuperscriptStyleKey: String

      override val disabledSelectedHoveredStatusIconOpacity: Float

      override val disabledUnselectedIdleIconColorKey: SoleaColors

      override val enabledSelectedFocusedCaptionTextColor: Color

      override val disabledUnselectedFocusedFillColor: Color

      override val enabledUnselectedHoveredFillColor: Color

      override val disabledSelectedTouchedStatusIconOpacity: Float

      override val enabledSelectedIdleStatusIconOpacity: Float

      override val enabledSelectedTouchedColorBadgeOpacity: Float

      override val enabledSelectedTouchedCaptionTextColor: Color

      override val disabledSelectedHoveredIconColorKey: SoleaColors

      override val enabledSelectedIdleIconColorKey: SoleaColors

      override val enabledSelectedIdleCaptionTextColor: Color

      override val enabledUnselectedIdleCaptionTextColor: Color

      override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors

      override val enabledSelectedHoveredStatusIconColorKey: SoleaColors

      override val disabledSelectedHoveredFillColor: Color

      override val disabledSelectedIdleStatusIconOpacity: Float

      override val enabledUnselectedFocusedCaptionTextColor: Color

      override val enabledUnselectedIdleColorBadgeOpacity: Float

      override val disabledSelectedIdleStatusIconColorKey: SoleaColors

      override val disabledUnselectedFocusedCaptionTextColor: Color

      override val disabledSelectedIdleCaptionTextColor: Color

      override val disabledSelectedFocusedStatusIconColorKey: SoleaColors

      override val enabledUnselectedFocusedStatusIconOpacity: Float

      override val disabledSelectedTouchedSuperscriptStyleKey: String

      override val enabledSelectedHoveredFillColor: Color

      override val enabledSelectedTouchedFillColor: Color

      /**
       * Opacities are Compose alpha values, where 0.0f is fully transparent and 1.0f is opaque.
       * Values outside that range are not meaningful alpha.
       */
      override val disabledOpacity: Float

      override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors

      override val disabledUnselectedTouchedCaptionTextColor: Color

      override val disabledSelectedTouchedStatusIconColorKey: SoleaColors

      override val disabledUnselectedFocusedSuperscriptStyleKey: String

      override val disabledUnselectedHoveredSuperscriptStyleKey: String

      override val disabledUnselectedTouchedSuperscriptStyleKey: String

      override val disabledUnselectedTouchedIconColorKey: SoleaColors

      override val disabledSelectedHoveredCaptionTextColor: Color

      override val disabledSelectedTouchedCaptionTextColor: Color

      override val disabledSelectedHoveredStatusIconColorKey: SoleaColors

      override val disabledUnselectedHoveredIconColorKey: SoleaColors

      override val disabledUnselectedIdleSuperscriptStyleKey: String

      override val disabledUnselectedFocusedIconColorKey: SoleaColors

      override val disabledSelectedIdleSuperscriptStyleKey: String

      override val disabledSelectedHoveredSuperscriptStyleKey: String

      override val disabledSelectedIdleFillColor: Color

      override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors

      override val disabledUnselectedIdleCaptionTextColor: Color

      override val enabledSelectedHoveredStatusIconOpacity: Float

      override val enabledSelectedFocusedStatusIconOpacity: Float

      override val enabledSelectedTouchedStatusIconOpacity: Float

      /**
       * Together with disabledOpacity, this gives Morph its own overall opacity for each enabled
       * state. Grimace inherits both from BaseStyle.
       */
      override val enabledOpacity: Float

      override val enabledUnselectedIdleIconColorKey: SoleaColors

      override val enabledUnselectedIdleStatusIconColorKey: SoleaColors

      override val enabledUnselectedIdleFillColor: Color

      override val enabledUnselectedHoveredIconColorKey: SoleaColors

      override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors

      override val enabledUnselectedHoveredColorBadgeOpacity: Float

      override val enabledUnselectedFocusedIconColorKey: SoleaColors

      override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors

      override val enabledUnselectedFocusedFillColor: Color

      override val enabledUnselectedFocusedColorBadgeOpacity: Float

      override val enabledSelectedIdleStatusIconColorKey: SoleaColors

      override val enabledSelectedIdleFillColor: Color

      override val enabledSelectedHoveredColorBadgeOpacity: Float

      override val enabledSelectedHoveredIconColorKey: SoleaColors

      override val enabledSelectedFocusedFillColor: Color

      override val enabledSelectedFocusedColorBadgeOpacity: Float

      override val enabledSelectedFocusedIconColorKey: SoleaColors

      override val enabledSelectedFocusedSuperscriptStyleKey: String

      override val enabledSelectedHoveredSuperscriptStyleKey: String

      override val enabledSelectedIdleSuperscriptStyleKey: String

      override val enabledUnselectedFocusedSuperscriptStyleKey: String

      override val enabledUnselectedHoveredSuperscriptStyleKey: String
    }
  }
}
