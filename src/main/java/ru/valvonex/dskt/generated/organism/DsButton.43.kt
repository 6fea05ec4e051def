package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsButton {
  // Button style variants: each one supplies colours, gradients, scale ratios, opacities
  // and nested loader and bulb styles for every interaction state.
  @Immutable
  public class Style {
    //region [Takeo]
    @Immutable
    public object Takeo : BaseStyle() {
      /**
       * The icon colour is given as a SoleaColors key, not a Color, unlike every other colour
       * field here.
       */
      override val enabledIdleIconColorKey: SoleaColors = SoleaColors.black

      override val enabledIdleFillColor: Color = DsColor.sofia.color

      override val enabledIdlePrimaryTextColor: Color = DsColor.osaka.color

      /**
       * Color.copy(alpha = ...) replaces osaka's alpha rather than multiplying it, so the result
       * is osaka's RGB at exactly dsktvar_alpha_secondary_action opacity.
       */
      override val enabledIdleSecondaryTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_secondary_action)

      /**
       * The same copy rule applies with dsktvar_alpha_deleted: striked text keeps osaka's RGB and
       * takes that alpha outright.
       */
      override val enabledIdleStrikedTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_deleted)

      override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

      override val enabledIdleStrokeColor: Color = DsColor.sofia.color

      override val enabledIdleStrikedLineFillColor: Color = DsColor.osaka.color

      override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

      /**
       * Takeo takes every scale ratio from dsktvar_pressedStateScaleRatio, idle included, so all
       * its states share one ratio except disabled touched.
       */
      override val enabledIdleScaleRatio: Float = dsktvar_pressedStateScaleRatio

      override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.black

      override val enabledTouchedFillColor: Color = DsColor.sofia.color

      override val enabledTouchedPrimaryTextColor: Color = DsColor.osaka.color

      override val enabledTouchedSecondaryTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_secondary_action)

      override val enabledTouchedStrikedTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_deleted)

      override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      override val enabledTouchedStrokeColor: Color = DsColor.sofia.color

      override val enabledTouchedStrikedLineFillColor: Color = DsColor.osaka.color

      override val enabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val enabledTouchedScaleRatio: Float = dsktvar_pressedStateScaleRatio

      override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.black

      override val enabledHoveredFillColor: Color = DsColor.sofia.color

      override val enabledHoveredPrimaryTextColor: Color = DsColor.osaka.color

      override val enabledHoveredSecondaryTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_secondary_action)

      override val enabledHoveredStrikedTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_deleted)

      override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      override val enabledHoveredStrokeColor: Color = DsColor.sofia.color

      override val enabledHoveredStrikedLineFillColor: Color = DsColor.osaka.color

      override val enabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val enabledHoveredScaleRatio: Float = dsktvar_pressedStateScaleRatio

      override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.black

      /**
       * Focus is the only state in Takeo that changes the fill. Fill and stroke both switch from
       * sofia to zurich, and only while enabled.
       */
      override val enabledFocusedFillColor: Color = DsColor.zurich.color

      override val enabledFocusedPrimaryTextColor: Color = DsColor.osaka.color

      override val enabledFocusedSecondaryTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_secondary_action)

      override val enabledFocusedStrikedTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_deleted)

      override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      override val enabledFocusedStrokeColor: Color = DsColor.zurich.color

      override val enabledFocusedStrikedLineFillColor: Color = DsColor.osaka.color

      override val enabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val enabledFocusedScaleRatio: Float = dsktvar_pressedStateScaleRatio

      override val disabledIdleIconColorKey: SoleaColors = SoleaColors.black

      override val disabledIdleFillColor: Color = DsColor.sofia.color

      override val disabledIdlePrimaryTextColor: Color = DsColor.osaka.color

      override val disabledIdleSecondaryTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_secondary_action)

      override val disabledIdleStrikedTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_deleted)

      override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

      override val disabledIdleStrokeColor: Color = DsColor.sofia.color

      override val disabledIdleStrikedLineFillColor: Color = DsColor.osaka.color

      override val disabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val disabledIdleScaleRatio: Float = dsktvar_pressedStateScaleRatio

      override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.black

      override val disabledTouchedFillColor: Color = DsColor.sofia.color

      override val disabledTouchedPrimaryTextColor: Color = DsColor.osaka.color

      override val disabledTouchedSecondaryTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_secondary_action)

      override val disabledTouchedStrikedTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_deleted)

      override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      override val disabledTouchedStrokeColor: Color = DsColor.sofia.color

      override val disabledTouchedStrikedLineFillColor: Color = DsColor.osaka.color

      override val disabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

      /**
       * Unlike the other scale ratios in Takeo, this one is a literal, so a change to
       * dsktvar_pressedStateScaleRatio does not reach it.
       */
      override val disabledTouchedScaleRatio: Float = 0.96f

      override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.black

      override val disabledHoveredFillColor: Color = DsColor.sofia.color

      override val disabledHoveredPrimaryTextColor: Color = DsColor.osaka.color

      override val disabledHoveredSecondaryTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_secondary_action)

      override val disabledHoveredStrikedTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_deleted)

      override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      override val disabledHoveredStrokeColor: Color = DsColor.sofia.color

      override val disabledHoveredStrikedLineFillColor: Color = DsColor.osaka.color

      override val disabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val disabledHoveredScaleRatio: Float = dsktvar_pressedStateScaleRatio

      override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.black

      override val disabledFocusedFillColor: Color = DsColor.sofia.color

      override val disabledFocusedPrimaryTextColor: Color = DsColor.osaka.color

      override val disabledFocusedSecondaryTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_secondary_action)

      override val disabledFocusedStrikedTextColor: Color = DsColor.osaka.color.copy(alpha = dsktvar_alpha_deleted)

      override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      override val disabledFocusedStrokeColor: Color = DsColor.sofia.color

      override val disabledFocusedStrikedLineFillColor: Color = DsColor.osaka.color

      override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val disabledFocusedScaleRatio: Float = dsktvar_pressedStateScaleRatio

      /**
       * In Takeo too, every disabled colour equals its enabled idle counterpart, so this value and
       * enabledOpacity are where the two differ.
       */
      override val disabledOpacity: Float = dsktvar_opacityDisabled

      override val enabledOpacity: Float = dsktvar_opacityEnabled

      override val idleIconOpacity: Float = dsktvar_opacityEnabled

      override val touchedIconOpacity: Float = dsktvar_opacityEnabled

      override val hoveredIconOpacity: Float = dsktvar_opacityEnabled

      override val focusedIconOpacity: Float = dsktvar_opacityEnabled

      override val idleLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      /**
       * The key string is set apart from the data object above, and nothing ties the two together.
       * Changing one leaves the other as it was.
       */
      override val idleLoaderStyleKey: String = "ceas"

      override val touchedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val touchedLoaderStyleKey: String = "ceas"

      override val hoveredLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val hoveredLoaderStyleKey: String = "ceas"

      override val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val focusedLoaderStyleKey: String = "ceas"

      override val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val pressedGlobalBulbStyleKey: String = "dwafa"

      override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedGlobalBulbStyleKey: String = "dwafa"

      override val pressedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val pressedIconBulbStyleKey: String = "dwafa"

      override val focusedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedIconBulbStyleKey: String = "dwafa"
    }
    //endregion [Takeo]
    //region [Tefumi]
    @Immutable
    public object Tefumi : BaseStyle() {
      override val enabledIdleIconColorKey: SoleaColors = SoleaColors.black

      override val enabledIdleFillColor: Color = DsColor.sofia.color

      override val enabledIdlePrimaryTextColor: Color = DsColor.osaka.color

      /**
       * This is an ARGB literal. The alpha byte 0xB7 is 183/255, about 0.72 opacity over black.
       * Because it is fixed, it follows neither osaka nor any shared alpha variable.
       */
      override val enabledIdleSecondaryTextColor: Color = Color(0xB7000000)

      /**
       * The alpha byte 0x7A is 122/255, about 0.48 opacity over black. Like the secondary colour,
       * it is hard-coded.
       */
      override val enabledIdleStrikedTextColor: Color = Color(0x7A000000)

      override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

      override val enabledIdleStrokeColor: Color = DsColor.sofia.color

      override val enabledIdleStrikedLineFillColor: Color = DsColor.osaka.color

      override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val enabledIdleScaleRatio: Float = 1.0f

      override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.black

      /**
       * This colour is opaque, and fill and stroke share it in this state, so the outline never
       * differs from the pressed fill. Changing one without the other breaks that match.
       */
      override val enabledTouchedFillColor: Color = Color(0xFFEBEBEB)

      override val enabledTouchedPrimaryTextColor: Color = DsColor.osaka.color

      override val enabledTouchedSecondaryTextColor: Color = Color(0xB7000000)

      override val enabledTouchedStrikedTextColor: Color = Color(0x7A000000)

      override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      override val enabledTouchedStrokeColor: Color = Color(0xFFEBEBEB)

      override val enabledTouchedStrikedLineFillColor: Color = DsColor.osaka.color

      override val enabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

      /**
       * In Tefumi, only the touched states scale below 1.0. A ratio of 0.96 shrinks the button by
       * 4%.
       */
      override val enabledTouchedScaleRatio: Float = 0.96f

      override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.black

      /**
       * Hovered and focused share 0xFFF0F0F0 for both fill and stroke. That is a lighter grey than
       * the touched 0xFFEBEBEB: 240 against 235 per channel.
       */
      override val enabledHoveredFillColor: Color = Color(0xFFF0F0F0)

      override val enabledHoveredPrimaryTextColor: Color = DsColor.osaka.color

      override val enabledHoveredSecondaryTextColor: Color = Color(0xB7000000)

      override val enabledHoveredStrikedTextColor: Color = Color(0x7A000000)

      override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      override val enabledHoveredStrokeColor: Color = Color(0xFFF0F0F0)

      override val enabledHoveredStrikedLineFillColor: Color = DsColor.osaka.color

      override val enabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val enabledHoveredScaleRatio: Float = 1.0f

      override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.black

      override val enabledFocusedFillColor: Color = Color(0xFFF0F0F0)

      override val enabledFocusedPrimaryTextColor: Color = DsColor.osaka.color

      override val enabledFocusedSecondaryTextColor: Color = Color(0xB7000000)

      override val enabledFocusedStrikedTextColor: Color = Color(0x7A000000)

      override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      override val enabledFocusedStrokeColor: Color = Color(0xFFF0F0F0)

      override val enabledFocusedStrikedLineFillColor: Color = DsColor.osaka.color

      override val enabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val enabledFocusedScaleRatio: Float = 1.0f

      override val disabledIdleIconColorKey: SoleaColors = SoleaColors.black

      override val disabledIdleFillColor: Color = DsColor.sofia.color

      override val disabledIdlePrimaryTextColor: Color = DsColor.osaka.color

      override val disabledIdleSecondaryTextColor: Color = Color(0xB7000000)

      override val disabledIdleStrikedTextColor: Color = Color(0x7A000000)

      override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

      override val disabledIdleStrokeColor: Color = DsColor.sofia.color

      override val disabledIdleStrikedLineFillColor: Color = DsColor.osaka.color

      override val disabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val disabledIdleScaleRatio: Float = 1.0f

      override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.black

      override val disabledTouchedFillColor: Color = DsColor.sofia.color

      override val disabledTouchedPrimaryTextColor: Color = DsColor.osaka.color

      override val disabledTouchedSecondaryTextColor: Color = Color(0xB7000000)

      override val disabledTouchedStrikedTextColor: Color = Color(0x7A000000)

      override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      override val disabledTouchedStrokeColor: Color = DsColor.sofia.color

      override val disabledTouchedStrikedLineFillColor: Color = DsColor.osaka.color

      override val disabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

      /**
       * The touched state still shrinks to 0.96 while disabled; every other disabled scale ratio
       * in Tefumi stays at 1.0.
       */
      override val disabledTouchedScaleRatio: Float = 0.96f

      override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.black

      override val disabledHoveredFillColor: Color = DsColor.sofia.color

      override val disabledHoveredPrimaryTextColor: Color = DsColor.osaka.color

      override val disabledHoveredSecondaryTextColor: Color = Color(0xB7000000)

      override val disabledHoveredStrikedTextColor: Color = Color(0x7A000000)

      override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      override val disabledHoveredStrokeColor: Color = DsColor.sofia.color

      override val disabledHoveredStrikedLineFillColor: Color = DsColor.osaka.color

      override val disabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val disabledHoveredScaleRatio: Float = 1.0f

      override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.black

      override val disabledFocusedFillColor: Color = DsColor.sofia.color

      override val disabledFocusedPrimaryTextColor: Color = DsColor.osaka.color

      override val disabledFocusedSecondaryTextColor: Color = Color(0xB7000000)

      override val disabledFocusedStrikedTextColor: Color = Color(0x7A000000)

      override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      override val disabledFocusedStrokeColor: Color = DsColor.sofia.color

      override val disabledFocusedStrikedLineFillColor: Color = DsColor.osaka.color

      override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val disabledFocusedScaleRatio: Float = 1.0f

      /**
       * The disabled colours above repeat the enabled idle ones. That makes this 0.32, against
       * enabledOpacity of 1.0, the only colour or opacity value that sets disabled apart from
       * idle.
       */
      override val disabledOpacity: Float = 0.32f

      override val enabledOpacity: Float = 1.0f

      /**
       * All icon opacities are 1.0, so the icon's own opacity stays the same across idle, touched,
       * hovered and focused.
       */
      override val idleIconOpacity: Float = 1.0f

      override val touchedIconOpacity: Float = 1.0f

      override val hoveredIconOpacity: Float = 1.0f

      override val focusedIconOpacity: Float = 1.0f

      /**
       * Tefumi uses the Ione loader for every state, where Takeo uses Ceas throughout.
       */
      override val idleLoaderStyleData: DsLoader.Style.Ione = DsLoader.Style.Ione

      override val idleLoaderStyleKey: String = "ione"

      override val touchedLoaderStyleData: DsLoader.Style.Ione = DsLoader.Style.Ione

      override val touchedLoaderStyleKey: String = "ione"

      override val hoveredLoaderStyleData: DsLoader.Style.Ione = DsLoader.Style.Ione

      override val hoveredLoaderStyleKey: String = "ione"

      override val focusedLoaderStyleData: DsLoader.Style.Ione = DsLoader.Style.Ione

      override val focusedLoaderStyleKey: String = "ione"

      /**
       * Takeo overrides no default-state bulb fields, so it keeps whatever BaseStyle provides.
       * Tefumi sets both of them to Dwafa explicitly.
       */
      override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val defaultGlobalBulbStyleKey: String = "dwafa"

      override val defaultIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val defaultIconBulbStyleKey: String = "dwafa"

      override val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val pressedGlobalBulbStyleKey: String = "dwafa"

      override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedGlobalBulbStyleKey: String = "dwafa"

      override val pressedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val pressedIconBulbStyleKey: String = "dwafa"

      override val focusedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedIconBulbStyleKey: String = "dwafa"
    }
    //endregion [Tefumi]
  }
  //endregion [Style]
}
