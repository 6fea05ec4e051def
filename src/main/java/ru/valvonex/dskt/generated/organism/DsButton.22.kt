package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsButton internal constructor() {
  /**
   * Style only groups the variants. Each variant is a singleton object extending BaseStyle.
   */
  @Immutable
  public class Style {
    /**
     * Etose overrides every state group, both opacities and all four bulb style pairs.
     */
    @Immutable
    public object Etose : BaseStyle() {
      /**
       * Values are keyed by enabled or disabled, then by idle, hovered, focused or touched. Each
       * state carries the same ten fields in the same order, so a field added to one state belongs
       * in all eight.
       */
      override val enabledIdlePrimaryTextColor: Color

      override val enabledIdleSecondaryTextColor: Color

      /**
       * The icon colour is held as a SoleaColors value, not as a resolved Color like the text,
       * fill and stroke entries. It has to stay a SoleaColors entry.
       */
      override val enabledIdleIconColorKey: SoleaColors

      override val enabledIdleFillColor: Color

      override val enabledIdleBadgeFillColor: Color

      override val enabledIdleStrokeColor: Color

      override val enabledIdleStrikedTextColor: Color

      override val enabledIdleStrikedLineFillColor: Color

      override val enabledIdleFillGradient: DsGradient

      /**
       * The scale ratio is a Float per state. It is the only non-colour value in each state group.
       */
      override val enabledIdleScaleRatio: Float

      override val enabledHoveredPrimaryTextColor: Color

      override val enabledHoveredSecondaryTextColor: Color

      override val enabledHoveredIconColorKey: SoleaColors

      override val enabledHoveredFillColor: Color

      override val enabledHoveredBadgeFillColor: Color

      override val enabledHoveredStrokeColor: Color

      override val enabledHoveredStrikedTextColor: Color

      override val enabledHoveredStrikedLineFillColor: Color

      override val enabledHoveredFillGradient: DsGradient

      override val enabledHoveredScaleRatio: Float

      override val enabledFocusedPrimaryTextColor: Color

      override val enabledFocusedSecondaryTextColor: Color

      override val enabledFocusedIconColorKey: SoleaColors

      override val enabledFocusedFillColor: Color

      override val enabledFocusedBadgeFillColor: Color

      override val enabledFocusedStrokeColor: Color

      override val enabledFocusedStrikedTextColor: Color

      override val enabledFocusedStrikedLineFillColor: Color

      override val enabledFocusedFillGradient: DsGradient

      override val enabledFocusedScaleRatio: Float

      override val enabledTouchedPrimaryTextColor: Color

      override val enabledTouchedSecondaryTextColor: Color

      override val enabledTouchedIconColorKey: SoleaColors

      override val enabledTouchedFillColor: Color

      override val enabledTouchedBadgeFillColor: Color

      override val enabledTouchedStrokeColor: Color

      override val enabledTouchedStrikedTextColor: Color

      override val enabledTouchedStrikedLineFillColor: Color

      override val enabledTouchedFillGradient: DsGradient

      override val enabledTouchedScaleRatio: Float

      override val disabledIdlePrimaryTextColor: Color

      override val disabledIdleSecondaryTextColor: Color

      override val disabledIdleIconColorKey: SoleaColors

      override val disabledIdleFillColor: Color

      override val disabledIdleBadgeFillColor: Color

      override val disabledIdleStrokeColor: Color

      override val disabledIdleStrikedTextColor: Color

      override val disabledIdleStrikedLineFillColor: Color

      override val disabledIdleFillGradient: DsGradient

      override val disabledIdleScaleRatio: Float

      override val disabledHoveredPrimaryTextColor: Color

      override val disabledHoveredSecondaryTextColor: Color

      override val disabledHoveredIconColorKey: SoleaColors

      override val disabledHoveredFillColor: Color

      override val disabledHoveredBadgeFillColor: Color

      override val disabledHoveredStrokeColor: Color

      override val disabledHoveredStrikedTextColor: Color

      override val disabledHoveredStrikedLineFillColor: Color

      override val disabledHoveredFillGradient: DsGradient

      override val disabledHoveredScaleRatio: Float

      override val disabledFocusedPrimaryTextColor: Color

      override val disabledFocusedSecondaryTextColor: Color

      override val disabledFocusedIconColorKey: SoleaColors

      override val disabledFocusedFillColor: Color

      override val disabledFocusedBadgeFillColor: Color

      override val disabledFocusedStrokeColor: Color

      override val disabledFocusedStrikedTextColor: Color

      override val disabledFocusedStrikedLineFillColor: Color

      override val disabledFocusedFillGradient: DsGradient

      override val disabledFocusedScaleRatio: Float

      override val disabledTouchedPrimaryTextColor: Color

      override val disabledTouchedSecondaryTextColor: Color

      override val disabledTouchedIconColorKey: SoleaColors

      override val disabledTouchedFillColor: Color

      override val disabledTouchedBadgeFillColor: Color

      override val disabledTouchedStrokeColor: Color

      override val disabledTouchedStrikedTextColor: Color

      override val disabledTouchedStrikedLineFillColor: Color

      override val disabledTouchedFillGradient: DsGradient

      override val disabledTouchedScaleRatio: Float

      /**
       * The two opacities are separate from the per-state colours. Changing one does not change
       * any colour listed above.
       */
      override val disabledOpacity: Float

      override val enabledOpacity: Float

      /**
       * Each bulb style comes as a DsBulb.Style.Dwafa value plus a String key of the same name.
       * Edit them as a pair so the data and its key keep naming the same style.
       */
      override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa

      override val defaultGlobalBulbStyleKey: String

      override val defaultIconBulbStyleData: DsBulb.Style.Dwafa

      override val defaultIconBulbStyleKey: String

      /**
       * The focused bulb pair sits beside the default pair. Gedoka sets only the default pair, so
       * its focused bulb values come from BaseStyle.
       */
      override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa

      override val focusedGlobalBulbStyleKey: String

      override val focusedIconBulbStyleData: DsBulb.Style.Dwafa

      override val focusedIconBulbStyleKey: String
    }

    /**
     * Gedoka overrides only part of what Etose does. Its enabled-touched group, enabledOpacity,
     * the focused bulb styles and several enabled-idle values are not set here, so they come from
     * BaseStyle; Gedoka is an object and therefore concrete, so BaseStyle must supply them.
     */
    @Immutable
    public object Gedoka : BaseStyle() {
      /**
       * The enabled-idle group here sets only primary text, icon, fill, badge fill and gradient.
       * Secondary text, stroke, the striked values and the scale ratio fall back to BaseStyle.
       */
      override val enabledIdlePrimaryTextColor: Color

      override val enabledIdleIconColorKey: SoleaColors

      override val enabledIdleFillColor: Color

      override val enabledIdleBadgeFillColor: Color

      override val enabledIdleFillGradient: DsGradient

      override val enabledHoveredPrimaryTextColor: Color

      override val enabledHoveredSecondaryTextColor: Color

      override val enabledHoveredIconColorKey: SoleaColors

      override val enabledHoveredFillColor: Color

      override val enabledHoveredBadgeFillColor: Color

      override val enabledHoveredStrokeColor: Color

      override val enabledHoveredStrikedTextColor: Color

      override val enabledHoveredStrikedLineFillColor: Color

      override val enabledHoveredFillGradient: DsGradient

      override val enabledHoveredScaleRatio: Float

      override val enabledFocusedPrimaryTextColor: Color

      override val enabledFocusedSecondaryTextColor: Color

      override val enabledFocusedIconColorKey: SoleaColors

      override val enabledFocusedFillColor: Color

      override val enabledFocusedBadgeFillColor: Color

      override val enabledFocusedStrokeColor: Color

      override val enabledFocusedStrikedTextColor: Color

      override val enabledFocusedStrikedLineFillColor: Color

      override val enabledFocusedFillGradient: DsGradient

      override val enabledFocusedScaleRatio: Float

      /**
       * Unlike its enabled groups, Gedoka's disabled groups override all ten fields for all four
       * interaction states.
       */
      override val disabledIdlePrimaryTextColor: Color

      override val disabledIdleSecondaryTextColor: Color

      override val disabledIdleIconColorKey: SoleaColors

      override val disabledIdleFillColor: Color

      override val disabledIdleBadgeFillColor: Color

      override val disabledIdleStrokeColor: Color

      override val disabledIdleStrikedTextColor: Color

      override val disabledIdleStrikedLineFillColor: Color

      override val disabledIdleFillGradient: DsGradient

      override val disabledIdleScaleRatio: Float

      override val disabledHoveredPrimaryTextColor: Color

      override val disabledHoveredSecondaryTextColor: Color

      override val disabledHoveredIconColorKey: SoleaColors

      override val disabledHoveredFillColor: Color

      override val disabledHoveredBadgeFillColor: Color

      override val disabledHoveredStrokeColor: Color

      override val disabledHoveredStrikedTextColor: Color

      override val disabledHoveredStrikedLineFillColor: Color

      override val disabledHoveredFillGradient: DsGradient

      override val disabledHoveredScaleRatio: Float

      override val disabledFocusedPrimaryTextColor: Color

      override val disabledFocusedSecondaryTextColor: Color

      override val disabledFocusedIconColorKey: SoleaColors

      override val disabledFocusedFillColor: Color

      override val disabledFocusedBadgeFillColor: Color

      override val disabledFocusedStrokeColor: Color

      override val disabledFocusedStrikedTextColor: Color

      override val disabledFocusedStrikedLineFillColor: Color

      override val disabledFocusedFillGradient: DsGradient

      override val disabledFocusedScaleRatio: Float

      override val disabledTouchedPrimaryTextColor: Color

      override val disabledTouchedSecondaryTextColor: Color

      override val disabledTouchedIconColorKey: SoleaColors

      override val disabledTouchedFillColor: Color

      override val disabledTouchedBadgeFillColor: Color

      override val disabledTouchedStrokeColor: Color

      override val disabledTouchedStrikedTextColor: Color

      override val disabledTouchedStrikedLineFillColor: Color

      override val disabledTouchedFillGradient: DsGradient

      override val disabledTouchedScaleRatio: Float

      override val disabledOpacity: Float

      override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa

      override val defaultGlobalBulbStyleKey: String

      override val defaultIconBulbStyleData: DsBulb.Style.Dwafa

      override val defaultIconBulbStyleKey: String
    }
  }
}
