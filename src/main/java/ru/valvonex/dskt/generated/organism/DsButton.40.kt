package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Compose treats every instance of this class as immutable, so no property reachable from it may
 * change after construction; otherwise recomposition can skip updates.
 */
@Immutable
public class DsButton {
  @Immutable
  public class Style {
    @Immutable
    public class Samaro public constructor() : BaseStyle() {
      override val enabledHoveredStrikedLineFillColor: Color
        get() = Companion.enabledHoveredStrikedLineFillColor

      override val enabledHoveredStrikedTextColor: Color
        get() = Companion.enabledHoveredStrikedTextColor

      override val enabledHoveredStrokeColor: Color
        get() = Companion.enabledHoveredStrokeColor

      override val enabledIdleBadgeFillColor: Color
        get() = Companion.enabledIdleBadgeFillColor

      override val enabledIdleFillColor: Color
        get() = Companion.enabledIdleFillColor

      override val enabledIdleFillGradient: DsGradient
        get() = Companion.enabledIdleFillGradient

      override val enabledIdleIconColorKey: SoleaColors
        get() = Companion.enabledIdleIconColorKey

      override val enabledIdlePrimaryTextColor: Color
        get() = Companion.enabledIdlePrimaryTextColor

      override val enabledIdleScaleRatio: Float
        get() = Companion.enabledIdleScaleRatio

      override val enabledIdleSecondaryTextColor: Color
        get() = Companion.enabledIdleSecondaryTextColor

      override val enabledIdleStrikedLineFillColor: Color
        get() = Companion.enabledIdleStrikedLineFillColor

      override val enabledIdleStrikedTextColor: Color
        get() = Companion.enabledIdleStrikedTextColor

      override val enabledIdleStrokeColor: Color
        get() = Companion.enabledIdleStrokeColor

      override val enabledOpacity: Float
        get() = Companion.enabledOpacity

      override val enabledTouchedBadgeFillColor: Color
        get() = Companion.enabledTouchedBadgeFillColor

      override val enabledTouchedFillColor: Color
        get() = Companion.enabledTouchedFillColor

      override val enabledTouchedFillGradient: DsGradient
        get() = Companion.enabledTouchedFillGradient

      override val enabledTouchedIconColorKey: SoleaColors
        get() = Companion.enabledTouchedIconColorKey

      override val enabledTouchedPrimaryTextColor: Color
        get() = Companion.enabledTouchedPrimaryTextColor

      override val enabledTouchedScaleRatio: Float
        get() = Companion.enabledTouchedScaleRatio

      override val enabledTouchedSecondaryTextColor: Color
        get() = Companion.enabledTouchedSecondaryTextColor

      override val enabledTouchedStrikedLineFillColor: Color
        get() = Companion.enabledTouchedStrikedLineFillColor

      override val enabledTouchedStrikedTextColor: Color
        get() = Companion.enabledTouchedStrikedTextColor

      override val enabledTouchedStrokeColor: Color
        get() = Companion.enabledTouchedStrokeColor

      override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
        get() = Companion.focusedGlobalBulbStyleData

      override val focusedGlobalBulbStyleKey: String
        get() = Companion.focusedGlobalBulbStyleKey

      override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
        get() = Companion.focusedIconBulbStyleData

      override val focusedIconBulbStyleKey: String
        get() = Companion.focusedIconBulbStyleKey

      override val focusedIconOpacity: Float
        get() = Companion.focusedIconOpacity

      override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
        get() = Companion.focusedLoaderStyleData

      override val focusedLoaderStyleKey: String
        get() = Companion.focusedLoaderStyleKey

      override val hoveredIconOpacity: Float
        get() = Companion.hoveredIconOpacity

      override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
        get() = Companion.hoveredLoaderStyleData

      override val hoveredLoaderStyleKey: String
        get() = Companion.hoveredLoaderStyleKey

      override val idleIconOpacity: Float
        get() = Companion.idleIconOpacity

      override val idleLoaderStyleData: DsLoader.Style.BaseStyle
        get() = Companion.idleLoaderStyleData

      override val idleLoaderStyleKey: String
        get() = Companion.idleLoaderStyleKey

      override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
        get() = Companion.pressedGlobalBulbStyleData

      override val pressedGlobalBulbStyleKey: String
        get() = Companion.pressedGlobalBulbStyleKey

      override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
        get() = Companion.pressedIconBulbStyleData

      override val pressedIconBulbStyleKey: String
        get() = Companion.pressedIconBulbStyleKey

      override val touchedIconOpacity: Float
        get() = Companion.touchedIconOpacity

      override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
        get() = Companion.touchedLoaderStyleData

      override val touchedLoaderStyleKey: String
        get() = Companion.touchedLoaderStyleKey

      /**
       * These values are typed as the concrete DsBulb.Style.Dwafa and DsLoader.Style.Ceas, which
       * are narrower than the BaseStyle types the overrides return. The overrides accept them as
       * they are.
       */
      private companion object {
        val enabledIdleFillColor: Color

        val enabledIdleFillGradient: DsGradient

        val enabledIdleStrikedTextColor: Color

        val enabledIdleStrikedLineFillColor: Color

        val enabledIdleStrokeColor: Color

        val enabledIdlePrimaryTextColor: Color

        val enabledIdleSecondaryTextColor: Color

        val enabledIdleBadgeFillColor: Color

        val enabledIdleIconColorKey: SoleaColors

        val enabledHoveredStrikedLineFillColor: Color

        val enabledHoveredStrikedTextColor: Color

        val enabledHoveredStrokeColor: Color

        val enabledTouchedFillColor: Color

        val enabledTouchedFillGradient: DsGradient

        val enabledTouchedIconColorKey: SoleaColors

        val enabledTouchedStrikedLineFillColor: Color

        val enabledTouchedStrikedTextColor: Color

        val enabledTouchedStrokeColor: Color

        val enabledTouchedPrimaryTextColor: Color

        val enabledTouchedSecondaryTextColor: Color

        val enabledTouchedBadgeFillColor: Color

        val focusedGlobalBulbStyleKey: String

        val focusedIconBulbStyleKey: String

        val pressedGlobalBulbStyleKey: String

        val pressedIconBulbStyleKey: String

        val focusedLoaderStyleKey: String

        val hoveredLoaderStyleKey: String

        val idleLoaderStyleKey: String

        val touchedLoaderStyleKey: String

        val enabledIdleScaleRatio: Float

        val enabledTouchedScaleRatio: Float

        val enabledOpacity: Float

        val hoveredIconOpacity: Float

        val pressedIconBulbStyleData: DsBulb.Style.Dwafa

        val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa

        val focusedIconBulbStyleData: DsBulb.Style.Dwafa

        val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa

        val focusedLoaderStyleData: DsLoader.Style.Ceas

        val hoveredLoaderStyleData: DsLoader.Style.Ceas

        val idleLoaderStyleData: DsLoader.Style.Ceas

        val touchedLoaderStyleData: DsLoader.Style.Ceas

        val touchedIconOpacity: Float

        val idleIconOpacity: Float

        val focusedIconOpacity: Float
      }
    }

    @Immutable
    public object Setada : BaseStyle() {
      /**
       * This is the root of the bulb-style chain. The default icon, focused global, focused icon,
       * pressed global and pressed icon bulb data all resolve to this same DsBulb.Style.Dwafa.
       */
      public override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

      /**
       * Each StyleKey string here equals the lowercased name of the object assigned to the
       * matching StyleData property ("dwafa" for Dwafa, "ceas" for Ceas). Change both together.
       */
      public override val defaultGlobalBulbStyleKey: String = "dwafa"

      public override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData

      public override val defaultIconBulbStyleKey: String = "dwafa"

      public override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      /**
       * Compose Color takes ARGB, and the top byte here is 0x00, so this fill is fully transparent
       * whatever the RGB part is. Every FillColor and StrokeColor in this object uses the same
       * value.
       */
      public override val disabledFocusedFillColor: Color = Color(0x001F1B2E)

      /**
       * This is the root of the gradient chain. Every other FillGradient in this object aliases it
       * in declaration order, so all of them are DsGradient.NO_GRADIENT.
       */
      public override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

      /**
       * This is the root of the icon-color chain. Every other IconColorKey here aliases it in
       * turn, so all of them are SoleaColors.white.
       */
      public override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

      public override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

      public override val disabledFocusedScaleRatio: Float = 1.0f

      /**
       * The alpha byte 0xB7 is 183/255, about 0.72, so secondary text is white at roughly 72%
       * opacity in every state.
       */
      public override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

      /**
       * The alpha byte 0x7A is 122/255, about 0.48, so struck text is white at roughly 48%
       * opacity. That is dimmer than secondary text.
       */
      public override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val disabledFocusedStrokeColor: Color = Color(0x001F1B2E)

      public override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      public override val disabledHoveredFillColor: Color = Color(0x001F1B2E)

      /**
       * This aliases disabledFocusedFillGradient, which is declared above and therefore already
       * initialised. Later gradient lines each point at the one just before them.
       */
      public override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

      public override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

      public override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

      public override val disabledHoveredScaleRatio: Float = 1.0f

      public override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

      public override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val disabledHoveredStrokeColor: Color = Color(0x001F1B2E)

      public override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

      public override val disabledIdleFillColor: Color = Color(0x001F1B2E)

      public override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

      public override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

      public override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

      public override val disabledIdleScaleRatio: Float = 1.0f

      public override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

      public override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val disabledIdleStrokeColor: Color = Color(0x001F1B2E)

      /**
       * The disabled opacity is 0.32 and the enabled opacity is 1.0. All per-state colors are
       * otherwise identical between disabled and enabled, so in this style the two differ only in
       * opacity and in nothing else shown.
       */
      public override val disabledOpacity: Float = 0.32f

      // Computed but not stored.
      init {
        DsColor.dublin.color
        Color(0x001F1B2E)
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        Color(0x001F1B2E)
      }

      public override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      public override val disabledTouchedFillColor: Color = Color(0x001F1B2E)

      public override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

      public override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

      public override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

      /**
       * The touched states use 0.96 and every other state uses 1.0. For example, a 100-unit-wide
       * button reads as 96 at this ratio.
       */
      public override val disabledTouchedScaleRatio: Float = 0.96f

      public override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

      public override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val disabledTouchedStrokeColor: Color = Color(0x001F1B2E)

      public override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      public override val enabledFocusedFillColor: Color = Color(0x001F1B2E)

      public override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

      public override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

      public override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

      public override val enabledFocusedScaleRatio: Float = 1.0f

      public override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

      public override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val enabledFocusedStrokeColor: Color = Color(0x001F1B2E)

      public override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      public override val enabledHoveredFillColor: Color = Color(0x001F1B2E)

      public override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

      public override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

      public override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

      public override val enabledHoveredScaleRatio: Float = 1.0f

      public override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

      public override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val enabledHoveredStrokeColor: Color = Color(0x001F1B2E)

      public override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

      public override val enabledIdleFillColor: Color = Color(0x001F1B2E)

      public override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

      public override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

      public override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

      public override val enabledIdleScaleRatio: Float = 1.0f

      public override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

      public override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val enabledIdleStrokeColor: Color = Color(0x001F1B2E)

      public override val enabledOpacity: Float = 1.0f

      // Computed but not stored.
      init {
        DsColor.dublin.color
        Color(0x001F1B2E)
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        Color(0x001F1B2E)
      }

      public override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      public override val enabledTouchedFillColor: Color = Color(0x001F1B2E)

      public override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

      public override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

      public override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

      /**
       * This matches disabledTouchedScaleRatio, so the touch response is the same whether or not
       * the button is enabled.
       */
      public override val enabledTouchedScaleRatio: Float = 0.96f

      public override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

      public override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val enabledTouchedStrokeColor: Color = Color(0x001F1B2E)

      /**
       * This is read from defaultIconBulbStyleData, which itself came from
       * defaultGlobalBulbStyleData. Both are declared earlier, so the value is already set here.
       */
      public override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData

      public override val focusedGlobalBulbStyleKey: String = "dwafa"

      public override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData

      public override val focusedIconBulbStyleKey: String = "dwafa"

      public override val focusedIconOpacity: Float = 1.0f

      /**
       * This is the root of the loader chain. The hovered, idle and touched loader data alias it
       * in that order, so all four are DsLoader.Style.Ceas.
       */
      public override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

      public override val focusedLoaderStyleKey: String = "ceas"

      public override val hoveredIconOpacity: Float = 1.0f

      public override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData

      public override val hoveredLoaderStyleKey: String = "ceas"

      public override val idleIconOpacity: Float = 1.0f

      public override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData

      public override val idleLoaderStyleKey: String = "ceas"

      /**
       * This continues the bulb chain from focusedIconBulbStyleData. pressedIconBulbStyleData then
       * copies this value, so the pressed and focused bulbs always match.
       */
      public override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData

      public override val pressedGlobalBulbStyleKey: String = "dwafa"

      public override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData

      public override val pressedIconBulbStyleKey: String = "dwafa"

      public override val touchedIconOpacity: Float = 1.0f

      /**
       * This is the last link of the loader chain. It relies on idleLoaderStyleData being
       * initialised above.
       */
      public override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData

      public override val touchedLoaderStyleKey: String = "ceas"
    }
  }
}
