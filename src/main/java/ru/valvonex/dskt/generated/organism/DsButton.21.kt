package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

// The Esano and Etose button styles inside DsButton.Style. They carry colour, gradient,
// scale and opacity values for each button state, plus the bulb and loader style data
// used by those states.

@Immutable
class DsButton {

  @Immutable
  class Style {

    @Immutable
    object Esano: BaseStyle() {

      override val enabledHoveredStrikedLineFillColor: Color

      override val enabledHoveredStrikedTextColor: Color

      override val enabledHoveredStrokeColor: Color

      override val enabledIdleBadgeFillColor: Color

      override val enabledIdleFillColor: Color

      override val enabledIdleFillGradient: DsGradient

      override val enabledIdleIconColorKey: SoleaColors

      override val enabledIdlePrimaryTextColor: Color

      override val enabledIdleScaleRatio: Float

      override val enabledIdleSecondaryTextColor: Color

      override val enabledIdleStrikedLineFillColor: Color

      override val enabledIdleStrikedTextColor: Color

      override val enabledIdleStrokeColor: Color

      override val enabledOpacity: Float

      override val enabledTouchedBadgeFillColor: Color

      override val enabledTouchedFillColor: Color

      override val enabledTouchedFillGradient: DsGradient

      override val enabledTouchedIconColorKey: SoleaColors

      override val enabledTouchedPrimaryTextColor: Color

      override val enabledTouchedScaleRatio: Float

      override val enabledTouchedSecondaryTextColor: Color

      override val enabledTouchedStrikedLineFillColor: Color

      override val enabledTouchedStrikedTextColor: Color

      override val enabledTouchedStrokeColor: Color

      override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle

      override val focusedGlobalBulbStyleKey: String

      override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle

      override val focusedIconBulbStyleKey: String

      override val focusedIconOpacity: Float

      override val focusedLoaderStyleData: DsLoader.Style.BaseStyle

      override val focusedLoaderStyleKey: String

      override val hoveredIconOpacity: Float

      override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle

      override val hoveredLoaderStyleKey: String

      override val idleIconOpacity: Float

      override val idleLoaderStyleData: DsLoader.Style.BaseStyle

      override val idleLoaderStyleKey: String

      override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle

      override val pressedGlobalBulbStyleKey: String

      override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle

      override val pressedIconBulbStyleKey: String

      override val touchedIconOpacity: Float

      override val touchedLoaderStyleData: DsLoader.Style.BaseStyle

      override val touchedLoaderStyleKey: String
    }

    /**
     * Fill, badge, text, struck-line and icon values are identical across all eight states.
     * Stroke, scale and opacity are the only values that tell states apart.
     */
    @Immutable
    object Etose: BaseStyle() {

      /**
       * This is the root of the bulb chain. Every Etose bulb style, whether default, focused or
       * pressed and global or icon, resolves to DsBulb.Style.Dwafa through the references that
       * follow. Changing this one value changes them all.
       */
      override val defaultGlobalBulbStyleData = DsBulb.Style.Dwafa

      override val defaultGlobalBulbStyleKey = "dwafa"

      /**
       * This reads a property declared above it. Object properties initialise from top to bottom,
       * so moving this line above its source would capture an uninitialised null. The same holds
       * for every Etose.x reference below, each of which points further up.
       */
      override val defaultIconBulbStyleData = Etose.defaultGlobalBulbStyleData

      override val defaultIconBulbStyleKey = "dwafa"

      override val disabledFocusedBadgeFillColor = DsColor.dublin.color

      /**
       * The colour is ARGB with alpha 0x51, which is 81/255, about 32% black. All fills in Etose
       * use this value.
       */
      override val disabledFocusedFillColor = Color(0x51000000)

      /**
       * This is the root of the fill-gradient chain. Every disabled and enabled state reaches
       * NO_GRADIENT through it, so fills come from the plain FillColor values.
       */
      override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT

      /**
       * This is the root of the icon colour chain. Every state's IconColorKey resolves to
       * SoleaColors.white through it.
       */
      override val disabledFocusedIconColorKey = SoleaColors.white

      override val disabledFocusedPrimaryTextColor = DsColor.sofia.color

      override val disabledFocusedScaleRatio = 1f

      /**
       * Alpha 0xB7 is 183/255, about 72% white. It is used for secondary text and for the enabled
       * focused, hovered and touched strokes.
       */
      override val disabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)

      override val disabledFocusedStrikedLineFillColor = DsColor.sofia.color

      /**
       * Alpha 0x7A is 122/255, about 48% white, used for struck-through text in every state.
       */
      override val disabledFocusedStrikedTextColor = Color(0x7AFFFFFF)

      override val disabledFocusedStrokeColor = Color(0x51FFFFFF)

      override val disabledHoveredBadgeFillColor = DsColor.dublin.color

      override val disabledHoveredFillColor = Color(0x51000000)

      override val disabledHoveredFillGradient = Etose.disabledFocusedFillGradient

      override val disabledHoveredIconColorKey = Etose.disabledFocusedIconColorKey

      override val disabledHoveredPrimaryTextColor = DsColor.sofia.color

      override val disabledHoveredScaleRatio = 1f

      override val disabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)

      override val disabledHoveredStrikedLineFillColor = DsColor.sofia.color

      override val disabledHoveredStrikedTextColor = Color(0x7AFFFFFF)

      override val disabledHoveredStrokeColor = Color(0x51FFFFFF)

      override val disabledIdleBadgeFillColor = DsColor.dublin.color

      override val disabledIdleFillColor = Color(0x51000000)

      override val disabledIdleFillGradient = Etose.disabledHoveredFillGradient

      override val disabledIdleIconColorKey = Etose.disabledHoveredIconColorKey

      override val disabledIdlePrimaryTextColor = DsColor.sofia.color

      override val disabledIdleScaleRatio = 1f

      override val disabledIdleSecondaryTextColor = Color(0xB7FFFFFF)

      override val disabledIdleStrikedLineFillColor = DsColor.sofia.color

      override val disabledIdleStrikedTextColor = Color(0x7AFFFFFF)

      override val disabledIdleStrokeColor = Color(0x51FFFFFF)

      /**
       * Disabled states use 0.48 opacity against 1 for enabled ones. All other disabled colours
       * match their enabled counterparts, apart from the stroke.
       */
      override val disabledOpacity = 0.48f

      // Values computed here but not stored
      init {
        DsColor.dublin.color
        Color(0x51000000)
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        Color(0x51FFFFFF)
      }

      override val disabledTouchedBadgeFillColor = DsColor.dublin.color

      override val disabledTouchedFillColor = Color(0x51000000)

      override val disabledTouchedFillGradient = Etose.disabledIdleFillGradient

      override val disabledTouchedIconColorKey = Etose.disabledIdleIconColorKey

      override val disabledTouchedPrimaryTextColor = DsColor.sofia.color

      /**
       * Touched is the only state with a scale other than 1, in both disabled and enabled. At 0.96
       * a 200-unit button draws at 192.
       */
      override val disabledTouchedScaleRatio = 0.96f

      override val disabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)

      override val disabledTouchedStrikedLineFillColor = DsColor.sofia.color

      override val disabledTouchedStrikedTextColor = Color(0x7AFFFFFF)

      override val disabledTouchedStrokeColor = Color(0x51FFFFFF)

      override val enabledFocusedBadgeFillColor = DsColor.dublin.color

      override val enabledFocusedFillColor = Color(0x51000000)

      override val enabledFocusedFillGradient = Etose.disabledTouchedFillGradient

      override val enabledFocusedIconColorKey = Etose.disabledTouchedIconColorKey

      override val enabledFocusedPrimaryTextColor = DsColor.sofia.color

      override val enabledFocusedScaleRatio = 1f

      override val enabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)

      override val enabledFocusedStrikedLineFillColor = DsColor.sofia.color

      override val enabledFocusedStrikedTextColor = Color(0x7AFFFFFF)

      /**
       * The stroke is the only colour that differs between enabled states. Focused, hovered and
       * touched use alpha 0xB7, while idle uses 0x51. Every disabled state keeps 0x51.
       */
      override val enabledFocusedStrokeColor = Color(0xB7FFFFFF)

      override val enabledHoveredBadgeFillColor = DsColor.dublin.color

      override val enabledHoveredFillColor = Color(0x51000000)

      override val enabledHoveredFillGradient = Etose.enabledFocusedFillGradient

      override val enabledHoveredIconColorKey = Etose.enabledFocusedIconColorKey

      override val enabledHoveredPrimaryTextColor = DsColor.sofia.color

      override val enabledHoveredScaleRatio = 1f

      override val enabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)

      override val enabledHoveredStrikedLineFillColor = DsColor.sofia.color

      override val enabledHoveredStrikedTextColor = Color(0x7AFFFFFF)

      override val enabledHoveredStrokeColor = Color(0xB7FFFFFF)

      override val enabledIdleBadgeFillColor = DsColor.dublin.color

      override val enabledIdleFillColor = Color(0x51000000)

      override val enabledIdleFillGradient = Etose.enabledHoveredFillGradient

      override val enabledIdleIconColorKey = Etose.enabledHoveredIconColorKey

      override val enabledIdlePrimaryTextColor = DsColor.sofia.color

      override val enabledIdleScaleRatio = 1f

      override val enabledIdleSecondaryTextColor = Color(0xB7FFFFFF)

      override val enabledIdleStrikedLineFillColor = DsColor.sofia.color

      override val enabledIdleStrikedTextColor = Color(0x7AFFFFFF)

      override val enabledIdleStrokeColor = Color(0x51FFFFFF)

      override val enabledOpacity = 1f

      // Values computed here but not stored
      init {
        DsColor.dublin.color
        Color(0x51000000)
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        Color(0xB7FFFFFF)
      }

      override val enabledTouchedBadgeFillColor = DsColor.dublin.color

      override val enabledTouchedFillColor = Color(0x51000000)

      override val enabledTouchedFillGradient = Etose.enabledIdleFillGradient

      override val enabledTouchedIconColorKey = Etose.enabledIdleIconColorKey

      override val enabledTouchedPrimaryTextColor = DsColor.sofia.color

      override val enabledTouchedScaleRatio = 0.96f

      override val enabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)

      override val enabledTouchedStrikedLineFillColor = DsColor.sofia.color

      override val enabledTouchedStrikedTextColor = Color(0x7AFFFFFF)

      override val enabledTouchedStrokeColor = Color(0xB7FFFFFF)

      override val focusedGlobalBulbStyleData = Etose.defaultIconBulbStyleData

      /**
       * Each bulb key is the literal "dwafa", paired with Dwafa data. Keys are not derived from
       * the data, so a changed bulb style needs every key updated by hand.
       */
      override val focusedGlobalBulbStyleKey = "dwafa"

      override val focusedIconBulbStyleData = Etose.focusedGlobalBulbStyleData

      override val focusedIconBulbStyleKey = "dwafa"

      override val focusedIconOpacity = 1f

      /**
       * This is the root of the loader chain. Focused, hovered, idle and touched all resolve to
       * DsLoader.Style.Ceas, each keyed with the literal "ceas".
       */
      override val focusedLoaderStyleData = DsLoader.Style.Ceas

      override val focusedLoaderStyleKey = "ceas"

      override val hoveredIconOpacity = 1f

      override val hoveredLoaderStyleData = Etose.focusedLoaderStyleData

      override val hoveredLoaderStyleKey = "ceas"

      override val idleIconOpacity = 1f

      override val idleLoaderStyleData = Etose.hoveredLoaderStyleData

      override val idleLoaderStyleKey = "ceas"

      override val pressedGlobalBulbStyleData = Etose.focusedIconBulbStyleData

      override val pressedGlobalBulbStyleKey = "dwafa"

      override val pressedIconBulbStyleData = Etose.pressedGlobalBulbStyleData

      override val pressedIconBulbStyleKey = "dwafa"

      override val touchedIconOpacity = 1f

      override val touchedLoaderStyleData = Etose.idleLoaderStyleData

      override val touchedLoaderStyleKey = "ceas"
    }
  }
}
