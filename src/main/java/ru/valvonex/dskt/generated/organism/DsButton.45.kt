package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

// Telegram button style: fixed bulb, loader, colour, gradient and opacity values
// for each of its states.
@Immutable
class DsButton {

  @Immutable
  class Style {

    @Immutable
    object Telegram : BaseStyle() {
      override val idleIconOpacity: Float = 1f
      /**
       * Each state copies the previous property. Initializers run in declaration order, so a line
       * like this must stay below the one it reads, or it would get the field's default value
       * instead.
       */
      override val hoveredIconOpacity: Float = idleIconOpacity
      override val touchedIconOpacity: Float = idleIconOpacity
      override val focusedIconOpacity: Float = idleIconOpacity
      /**
       * This is the opacity factor for the disabled state. At 0.32, a fully opaque element is
       * drawn at about a third of its strength.
       */
      override val disabledOpacity: Float = 0.32f

      override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
      /**
       * The key is a literal kept next to the data object rather than taken from it, so changing
       * the loader style means changing both lines.
       */
      override val idleLoaderStyleKey: String = "ceas"

      override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData
      override val hoveredLoaderStyleKey: String = "ceas"

      override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData
      override val touchedLoaderStyleKey: String = "ceas"

      override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = touchedLoaderStyleData
      override val focusedLoaderStyleKey: String = "ceas"

      /**
       * All six bulb slots resolve to Dwafa through the chain below, and every matching key
       * literal reads "dwafa". Keep each data and key pair in step.
       */
      override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
      override val defaultGlobalBulbStyleKey: String = "dwafa"

      override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
      override val defaultIconBulbStyleKey: String = "dwafa"

      override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
      override val focusedGlobalBulbStyleKey: String = "dwafa"

      override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
      override val focusedIconBulbStyleKey: String = "dwafa"

      override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
      override val pressedGlobalBulbStyleKey: String = "dwafa"

      override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
      override val pressedIconBulbStyleKey: String = "dwafa"

      override val disabledFocusedScaleRatio = 1.0f
      /**
       * Every fill gradient in this style chains back to this one, through disabled and then
       * enabled states. Changing it here changes all eight states unless a later line is replaced
       * with its own value.
       */
      override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
      override val disabledFocusedFillColor = DsColor.berbera.color
      override val disabledFocusedBadgeFillColor = DsColor.dublin.color
      override val disabledFocusedPrimaryTextColor = DsColor.sofia.color
      override val disabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
      override val disabledFocusedStrikedLineFillColor = DsColor.sofia.color
      override val disabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
      override val disabledFocusedStrokeColor = DsColor.berbera.color
      /**
       * Every icon colour key chains back to this value, so all states, enabled or disabled, share
       * one icon colour.
       */
      override val disabledFocusedIconColorKey = SoleaColors.white

      override val disabledHoveredScaleRatio = 1.0f
      override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient
      override val disabledHoveredFillColor = DsColor.berbera.color
      override val disabledHoveredBadgeFillColor = DsColor.dublin.color
      override val disabledHoveredPrimaryTextColor = DsColor.sofia.color
      override val disabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
      override val disabledHoveredStrikedLineFillColor = DsColor.sofia.color
      override val disabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
      override val disabledHoveredStrokeColor = DsColor.berbera.color
      override val disabledHoveredIconColorKey = disabledFocusedIconColorKey

      override val disabledIdleScaleRatio = 1.0f
      override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient
      override val disabledIdleFillColor = DsColor.berbera.color
      override val disabledIdleBadgeFillColor = DsColor.dublin.color
      override val disabledIdlePrimaryTextColor = DsColor.sofia.color
      override val disabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
      override val disabledIdleStrikedLineFillColor = DsColor.sofia.color
      override val disabledIdleStrikedTextColor = Color(0x7AFFFFFF)
      override val disabledIdleStrokeColor = DsColor.berbera.color
      override val disabledIdleIconColorKey = disabledHoveredIconColorKey

      // Values computed but not kept
      init {
        DsColor.dublin.color
        DsColor.berbera.color
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        DsColor.berbera.color
      }

      /**
       * Touched states shrink the button. At 0.96, a 100 dp wide button is drawn 96 dp wide, and
       * all other states stay at 1.0.
       */
      override val disabledTouchedScaleRatio = 0.96f
      override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient
      override val disabledTouchedFillColor = DsColor.berbera.color
      override val disabledTouchedBadgeFillColor = DsColor.dublin.color
      override val disabledTouchedPrimaryTextColor = DsColor.sofia.color
      override val disabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
      override val disabledTouchedStrikedLineFillColor = DsColor.sofia.color
      override val disabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
      override val disabledTouchedStrokeColor = DsColor.berbera.color
      override val disabledTouchedIconColorKey = disabledIdleIconColorKey

      override val enabledFocusedScaleRatio = 1.0f
      override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient
      /**
       * Focused and hovered use the telegram fill and stroke. Idle, below, uses berbera, the same
       * fill as the disabled states.
       */
      override val enabledFocusedFillColor = DsColor.telegram.color
      override val enabledFocusedBadgeFillColor = DsColor.dublin.color
      override val enabledFocusedPrimaryTextColor = DsColor.sofia.color
      override val enabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
      override val enabledFocusedStrikedLineFillColor = DsColor.sofia.color
      override val enabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
      override val enabledFocusedStrokeColor = DsColor.telegram.color
      override val enabledFocusedIconColorKey = disabledTouchedIconColorKey

      override val enabledHoveredScaleRatio = 1.0f
      override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient
      override val enabledHoveredFillColor = DsColor.telegram.color
      override val enabledHoveredBadgeFillColor = DsColor.dublin.color
      override val enabledHoveredPrimaryTextColor = DsColor.sofia.color
      override val enabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
      override val enabledHoveredStrikedLineFillColor = DsColor.sofia.color
      override val enabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
      override val enabledHoveredStrokeColor = DsColor.telegram.color
      override val enabledHoveredIconColorKey = enabledFocusedIconColorKey

      override val enabledIdleScaleRatio = 1.0f
      override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient
      /**
       * Idle differs from disabled only through disabledOpacity, since the fill, text and stroke
       * colours match the disabled set.
       */
      override val enabledIdleFillColor = DsColor.berbera.color
      override val enabledIdleBadgeFillColor = DsColor.dublin.color
      override val enabledIdlePrimaryTextColor = DsColor.sofia.color
      override val enabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
      override val enabledIdleStrikedLineFillColor = DsColor.sofia.color
      override val enabledIdleStrikedTextColor = Color(0x7AFFFFFF)
      override val enabledIdleStrokeColor = DsColor.berbera.color
      override val enabledIdleIconColorKey = enabledHoveredIconColorKey

      // Values computed but not kept
      init {
        DsColor.dublin.color
        Color(0xFF0077B3)
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        Color(0xFF0077B3)
      }

      override val enabledTouchedScaleRatio = 0.96f
      override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient
      /**
       * Touched uses a literal colour for fill and stroke instead of a DsColor token. Editing the
       * DsColor palette does not change it.
       */
      override val enabledTouchedFillColor = Color(0xFF0077B3)
      override val enabledTouchedBadgeFillColor = DsColor.dublin.color
      override val enabledTouchedPrimaryTextColor = DsColor.sofia.color
      override val enabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
      override val enabledTouchedStrikedLineFillColor = DsColor.sofia.color
      override val enabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
      override val enabledTouchedStrokeColor = Color(0xFF0077B3)
      override val enabledTouchedIconColorKey = enabledIdleIconColorKey
    }
  }

}
