package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {
  /**
   * Style of button state data.
   */
  @Immutable
  public class Style {
    /**
     * Toshi style of button state data.
     */
    @Immutable
    public object Toshi : BaseStyle() {
      /**
       * Each bulb, loader and icon style comes as a Data member and a Key member naming the same
       * entry. Here DsBulbStyleDwafaData.E_THUNDER_BUTTON_INITIAL_GLOBAL pairs with
       * BlinkLatinoKey.E_THUNDER_BUTTON_INITIAL_GLOBAL. Changing one without the other leaves the
       * pair pointing at different entries.
       */
      public override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa =
          DsBulbStyleDwafaData.E_THUNDER_BUTTON_INITIAL_GLOBAL

      /**
       * Kept in step with defaultGlobalBulbStyleData above; both name
       * E_THUNDER_BUTTON_INITIAL_GLOBAL.
       */
      public override val defaultGlobalBulbStyleKey: String = BlinkLatinoKey.E_THUNDER_BUTTON_INITIAL_GLOBAL

      public override val defaultIconBulbStyleData: DsBulb.Style.Dwafa =
          DsBulbStyleDwafaData.E_THUNDER_BUTTON_INITIAL_ICON

      public override val defaultIconBulbStyleKey: String = BlinkLatinoKey.E_THUNDER_BUTTON_INITIAL_ICON

      /**
       * Each Color is resolved through THE_LINE.getColor once, when the object is first accessed,
       * and then held in the val. A later change to what getColor returns does not reach these
       * values. The four disabled sub-states share every value except this badge fill: focused
       * uses GRAY5_TRANSPARENT, while hovered, idle and touched use GRAY4_TRANSPARENT.
       */
      public override val disabledFocusedBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY5_TRANSPARENT)

      public override val disabledFocusedFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      /**
       * Each of these gradients is an instance of its own anonymous subclass built with
       * DsGradient's no-argument constructor. The four disabled and four enabled gradient members
       * are therefore eight distinct types.
       */
      public override val disabledFocusedFillGradient = object : DsGradient() {}

      /**
       * Icon colors are stored as a SoleaColors key, not as a resolved Color like the text and
       * fill members. The lookup through THE_LINE happens wherever this key is read.
       */
      public override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.GRAY6

      public override val disabledFocusedPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      /**
       * Every scale ratio in this style is 1.0 except enabledFocusedScaleRatio.
       */
      public override val disabledFocusedScaleRatio: Float = 1.0f

      public override val disabledFocusedSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY6)

      public override val disabledFocusedStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledFocusedStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledFocusedStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      public override val disabledHoveredBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY4_TRANSPARENT)

      public override val disabledHoveredFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      public override val disabledHoveredFillGradient = object : DsGradient() {}

      public override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.GRAY6

      public override val disabledHoveredPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledHoveredScaleRatio: Float = 1.0f

      public override val disabledHoveredSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY6)

      public override val disabledHoveredStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledHoveredStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledHoveredStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      public override val disabledIdleBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY4_TRANSPARENT)

      public override val disabledIdleFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      public override val disabledIdleFillGradient = object : DsGradient() {}

      public override val disabledIdleIconColorKey: SoleaColors = SoleaColors.GRAY6

      public override val disabledIdlePrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledIdleScaleRatio: Float = 1.0f

      public override val disabledIdleSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY6)

      public override val disabledIdleStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledIdleStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledIdleStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      /**
       * disabledOpacity equals enabledOpacity at 1.0. The disabled and enabled looks therefore
       * differ only through their colors, not through opacity.
       */
      public override val disabledOpacity: Float = 1.0f

      public override val disabledTouchedBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY4_TRANSPARENT)

      public override val disabledTouchedFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      public override val disabledTouchedFillGradient = object : DsGradient() {}

      public override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.GRAY6

      public override val disabledTouchedPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledTouchedScaleRatio: Float = 1.0f

      public override val disabledTouchedSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY6)

      public override val disabledTouchedStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledTouchedStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledTouchedStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      public override val enabledFocusedBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.ACCENT_ALPHA)

      /**
       * Focused keeps the same fill as idle (BACK_BODY_DESTAMPED). It stands apart through the
       * WHITE_DESTAMPED stroke, the ACCENT icon and the 1.05 scale. Only hovered switches the
       * fill, to ACCENT.
       */
      public override val enabledFocusedFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      public override val enabledFocusedFillGradient = object : DsGradient() {}

      public override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.ACCENT

      public override val enabledFocusedPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY1_DESTAMPED)

      /**
       * 1.05 is 5% above the 1.0 used by every other state of this style. For example, a 200-unit
       * dimension becomes 210. Viber keeps 1.0 here.
       */
      public override val enabledFocusedScaleRatio: Float = 1.05f

      public override val enabledFocusedSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY5)

      public override val enabledFocusedStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_DESTAMPED)

      public override val enabledFocusedStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_DESTAMPED)

      public override val enabledFocusedStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_DESTAMPED)

      public override val enabledHoveredBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.ACCENT_ALPHA)

      /**
       * Hovered is the only Toshi state whose fill is ACCENT. Its icon and text switch to
       * GRAY9_DESTAMPED to match.
       */
      public override val enabledHoveredFillColor: Color =
          THE_LINE.getColor(SoleaColors.ACCENT)

      public override val enabledHoveredFillGradient = object : DsGradient() {}

      public override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.GRAY9_DESTAMPED

      public override val enabledHoveredPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val enabledHoveredScaleRatio: Float = 1.0f

      public override val enabledHoveredSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val enabledHoveredStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val enabledHoveredStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val enabledHoveredStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      public override val enabledIdleBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.ACCENT_ALPHA)

      public override val enabledIdleFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      public override val enabledIdleFillGradient = object : DsGradient() {}

      public override val enabledIdleIconColorKey: SoleaColors = SoleaColors.GRAY5

      public override val enabledIdlePrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val enabledIdleScaleRatio: Float = 1.0f

      public override val enabledIdleSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY5)

      public override val enabledIdleStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val enabledIdleStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val enabledIdleStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      public override val enabledOpacity: Float = 1.0f

      public override val enabledTouchedBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.ACCENT_ALPHA)

      public override val enabledTouchedFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      public override val enabledTouchedFillGradient = object : DsGradient() {}

      public override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.GRAY5

      public override val enabledTouchedPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val enabledTouchedScaleRatio: Float = 1.0f

      public override val enabledTouchedSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY6)

      public override val enabledTouchedStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val enabledTouchedStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val enabledTouchedStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      /**
       * The focused and pressed bulb styles all point at DsBulb.Style.Dwafa with the key "dwafa".
       * Only the default pair uses the E_THUNDER_BUTTON_INITIAL_* entries.
       */
      public override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      public override val focusedGlobalBulbStyleKey: String = "dwafa"

      public override val focusedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      public override val focusedIconBulbStyleKey: String = "dwafa"

      public override val focusedIconOpacity: Float = 1.0f

      /**
       * Loader data is typed as DsLoader.Style.BaseStyle, while bulb data is typed as
       * DsBulb.Style.Dwafa. Any loader style fits here, but only Dwafa fits the bulb members.
       */
      public override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Dwafa

      public override val focusedLoaderStyleKey: String = "dwafa"

      public override val hoveredIconOpacity: Float = 1.0f

      public override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Dwafa

      public override val hoveredLoaderStyleKey: String = "dwafa"

      public override val idleIconOpacity: Float = 1.0f

      public override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Dwafa

      public override val idleLoaderStyleKey: String = "dwafa"

      public override val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      public override val pressedGlobalBulbStyleKey: String = "dwafa"

      public override val pressedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      public override val pressedIconBulbStyleKey: String = "dwafa"

      public override val touchedIconOpacity: Float = 1.0f

      public override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Dwafa

      public override val touchedLoaderStyleKey: String = "dwafa"
    }

    /**
     * Viber style of button state data.
     */
    @Immutable
    public object Viber : BaseStyle() {
      /**
       * Same pairing rule as in Toshi. VIBER_BUTTON_INITIAL_GLOBAL is used for both the Data and
       * the Key member.
       */
      public override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa =
          DsBulbStyleDwafaData.VIBER_BUTTON_INITIAL_GLOBAL

      public override val defaultGlobalBulbStyleKey: String = BlinkLatinoKey.VIBER_BUTTON_INITIAL_GLOBAL

      public override val defaultIconBulbStyleData: DsBulb.Style.Dwafa =
          DsBulbStyleDwafaData.VIBER_BUTTON_INITIAL_ICON

      public override val defaultIconBulbStyleKey: String = BlinkLatinoKey.VIBER_BUTTON_INITIAL_ICON

      public override val disabledFocusedBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY5_TRANSPARENT)

      public override val disabledFocusedFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      /**
       * Viber builds its plain gradients as DsGradient(false). Toshi uses an anonymous subclass
       * with the no-argument constructor instead.
       */
      public override val disabledFocusedFillGradient: DsGradient = DsGradient(false)

      public override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.GRAY6

      public override val disabledFocusedPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledFocusedScaleRatio: Float = 1.0f

      public override val disabledFocusedSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY6)

      public override val disabledFocusedStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledFocusedStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledFocusedStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      public override val disabledHoveredBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY4_TRANSPARENT)

      public override val disabledHoveredFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      public override val disabledHoveredFillGradient: DsGradient = DsGradient(false)

      public override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.GRAY6

      public override val disabledHoveredPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledHoveredScaleRatio: Float = 1.0f

      public override val disabledHoveredSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY6)

      public override val disabledHoveredStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledHoveredStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledHoveredStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      public override val disabledIdleBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY4_TRANSPARENT)

      public override val disabledIdleFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      public override val disabledIdleFillGradient: DsGradient = DsGradient(false)

      public override val disabledIdleIconColorKey: SoleaColors = SoleaColors.GRAY6

      public override val disabledIdlePrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledIdleScaleRatio: Float = 1.0f

      public override val disabledIdleSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY6)

      public override val disabledIdleStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledIdleStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledIdleStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      public override val disabledOpacity: Float = 1.0f

      public override val disabledTouchedBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY4_TRANSPARENT)

      public override val disabledTouchedFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      public override val disabledTouchedFillGradient: DsGradient = DsGradient(false)

      public override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.GRAY6

      public override val disabledTouchedPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledTouchedScaleRatio: Float = 1.0f

      public override val disabledTouchedSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY6)

      public override val disabledTouchedStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledTouchedStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY9_DESTAMPED)

      public override val disabledTouchedStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY8)

      /**
       * Viber's focused badge is TRANSPARENT, while idle and hovered use WHITE_ALPHA_24. Focused
       * also keeps scale 1.0, so the WHITE_DESTAMPED stroke and the text colors are what change on
       * focus.
       */
      public override val enabledFocusedBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.TRANSPARENT)

      public override val enabledFocusedFillColor: Color =
          THE_LINE.getColor(SoleaColors.BACK_BODY_DESTAMPED)

      public override val enabledFocusedFillGradient: DsGradient =
          DsGradient(false)

      /**
       * The focused icon key is GRAY6, darker in name than the idle GRAY3. Hovered uses
       * GRAY9_DESTAMPED.
       */
      public override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.GRAY6

      public override val enabledFocusedPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE)

      public override val enabledFocusedScaleRatio: Float = 1.0f

      public override val enabledFocusedSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY3)

      public override val enabledFocusedStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_DESTAMPED)

      public override val enabledFocusedStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_DESTAMPED)

      public override val enabledFocusedStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_DESTAMPED)

      public override val enabledHoveredBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_ALPHA_24)

      public override val enabledHoveredFillColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_ALPHA_16)

      /**
       * Hovered and idle share the same DsGradientVector(0.2f, 0.2f, 0.8f, 0.8f) and the same end
       * color, WHITE_ALPHA_16. Only the start color differs: WHITE_ALPHA_32 when hovered,
       * WHITE_ALPHA_24 at idle. Keep the vectors equal if the two states should differ only in
       * brightness.
       */
      public override val enabledHoveredFillGradient: DsGradient =
          DsGradient(gradientOrientation =
              DsGradientVector(0.2f, 0.2f, 0.8f, 0.8f),
              startColor = THE_LINE.getColor(SoleaColors.WHITE_ALPHA_32),
              endColor = THE_LINE.getColor(SoleaColors.WHITE_ALPHA_16))

      public override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.GRAY9_DESTAMPED

      public override val enabledHoveredPrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE)

      public override val enabledHoveredScaleRatio: Float = 1.0f

      public override val enabledHoveredSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY2)

      public override val enabledHoveredStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY10_DESTAMPED)

      public override val enabledHoveredStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY10_DESTAMPED)

      public override val enabledHoveredStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_ALPHA_24)

      public override val enabledIdleBadgeFillColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_ALPHA_24)

      public override val enabledIdleFillColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_ALPHA_8)

      /**
       * Idle pairs this gradient with an enabledIdleFillColor of WHITE_ALPHA_8. Hovered pairs its
       * gradient with WHITE_ALPHA_16. The idle start color here, WHITE_ALPHA_24, matches the idle
       * stroke and badge.
       */
      public override val enabledIdleFillGradient: DsGradient =
          DsGradient(gradientOrientation =
              DsGradientVector(0.2f, 0.2f, 0.8f, 0.8f),
              startColor = THE_LINE.getColor(SoleaColors.WHITE_ALPHA_24),
              endColor = THE_LINE.getColor(SoleaColors.WHITE_ALPHA_16))

      public override val enabledIdleIconColorKey: SoleaColors = SoleaColors.GRAY3

      public override val enabledIdlePrimaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE)

      public override val enabledIdleScaleRatio: Float = 1.0f

      public override val enabledIdleSecondaryTextColor: Color =
          THE_LINE.getColor(SoleaColors.GRAY3)

      public override val enabledIdleStrikedLineFillColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_DESTAMPED)

      public override val enabledIdleStrikedTextColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_DESTAMPED)

      public override val enabledIdleStrokeColor: Color =
          THE_LINE.getColor(SoleaColors.WHITE_ALPHA_24)
    }
  }
}
