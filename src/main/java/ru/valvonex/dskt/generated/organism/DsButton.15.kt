package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.persistentListOf
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {
  @Immutable
  class Style {
    /**
     * Betane's touched text colours reuse the idle ones, so an idle text colour edit also changes
     * the pressed look.
     */
    @Immutable
    object Betane: BaseStyle() {
      override val enabledIdlePrimaryTextColor: Color = DsColor.almond.color

      override val enabledIdleSecondaryTextColor: Color = DsColor.almond.color

      override val enabledIdleStrikedTextColor: Color = DsColor.onyx60.color

      override val enabledIdleStrikedLineFillColor: Color = DsColor.tan.color

      override val enabledIdleStrokeColor: Color = DsColor.azalea.color

      override val enabledIdleScaleRatio: Float = 1f

      /**
       * This reads the idle property declared above. Kotlin runs initializers top to bottom, so
       * moving this line above its source would read the field before it is set.
       */
      override val enabledTouchedPrimaryTextColor: Color = enabledIdlePrimaryTextColor

      override val enabledTouchedSecondaryTextColor: Color = enabledIdleSecondaryTextColor

      override val enabledTouchedStrikedTextColor: Color = enabledIdleStrikedTextColor

      override val enabledTouchedStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor

      override val enabledTouchedFillColor: Color = DsColor.almond.color

      override val enabledTouchedStrokeColor: Color = DsColor.azalea304.color

      override val enabledTouchedBadgeFillColor: Color = DsColor.azalea304.color

      /**
       * 0.96 shrinks the button by 4% while touched. For example, a 200 px wide button draws 192
       * px wide; 1f means no scaling.
       */
      override val enabledTouchedScaleRatio: Float = 0.96f

      /**
       * With start (0,0) and end (0,1) the gradient runs straight down, so its colour changes only
       * along the vertical axis. Center and radius matter only to a radial reading of the same
       * value.
       */
      override val enabledTouchedFillGradient: DsGradient = DsGradient(
        start = DsGradient.Vector(
          x = 0f,
          y = 0f
        ),
        end = DsGradient.Vector(
          x = 0f,
          y = 1f
        ),
        center = DsGradient.Vector(
          x = 0.5f,
          y = 0.5f
        ),
        radius = 1f,
        colorStops = persistentListOf(
          DsGradient.ColorStop(
            color = Color(0xFFB7B7C9),
            fraction = 0f
          ),
          DsGradient.ColorStop(
            color = Color(0xE39D278C),
            fraction = 1f
          )
        )
      )

      override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white

      override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

      /**
       * Each key is the lowercased name of the style object assigned just below it. Change the key
       * and its data together so they stay matched.
       */
      override val focusedIconBulbStyleKey: String = "dwafa"

      override val focusedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val pressedIconBulbStyleKey: String = "dwafa"

      override val pressedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedGlobalBulbStyleKey: String = "dwafa"

      override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val pressedGlobalBulbStyleKey: String = "dwafa"

      override val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedLoaderStyleKey: String = "ceas"

      override val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val touchedLoaderStyleKey: String = "ceas"

      override val touchedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val hoveredLoaderStyleKey: String = "ceas"

      override val hoveredLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val idleLoaderStyleKey: String = "ceas"

      override val idleLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      /**
       * Icon opacity is the same 0.72 in every state, so the icon does not fade or brighten on
       * interaction.
       */
      override val idleIconOpacity: Float = 0.72f

      override val focusedIconOpacity: Float = 0.72f

      override val touchedIconOpacity: Float = 0.72f

      override val hoveredIconOpacity: Float = 0.72f

      override val enabledOpacity: Float = 1f
    }

    @Immutable
    object Dafu: BaseStyle() {
      override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white

      override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

      /**
       * Colours are packed as 0xAARRGGBB. 0x14 is an alpha of 20/255, about 8%, so this is a faint
       * white wash.
       */
      override val enabledIdleFillColor: Color = Color(0x14FFFFFF)

      override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val enabledIdlePrimaryTextColor: Color = Color(0xB7FFFFFF)

      override val enabledIdleScaleRatio: Float = 1f

      override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

      override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

      override val enabledIdleStrikedLineFillColor: Color = Color(0xB7FFFFFF)

      override val enabledIdleStrokeColor: Color = Color(0x14FFFFFF)

      override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white

      override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      /**
       * Hover and focus double the fill alpha to 0x28 (40/255, about 16%). The stroke below does
       * the same, so the pair brightens together.
       */
      override val enabledHoveredFillColor: Color = Color(0x28FFFFFF)

      /**
       * Hovered, focused and touched gradients all chain back to the idle gradient. This depends
       * on the idle property being initialized earlier in the object.
       */
      override val enabledHoveredFillGradient: DsGradient = enabledIdleFillGradient

      override val enabledHoveredPrimaryTextColor: Color = enabledIdlePrimaryTextColor

      override val enabledHoveredScaleRatio: Float = 1f

      override val enabledHoveredSecondaryTextColor: Color = enabledIdleSecondaryTextColor

      override val enabledHoveredStrikedTextColor: Color = enabledIdleStrikedTextColor

      override val enabledHoveredStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor

      override val enabledHoveredStrokeColor: Color = Color(0x28FFFFFF)

      override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white

      override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      override val enabledFocusedFillColor: Color = Color(0x28FFFFFF)

      override val enabledFocusedFillGradient: DsGradient = enabledIdleFillGradient

      override val enabledFocusedPrimaryTextColor: Color = enabledIdlePrimaryTextColor

      override val enabledFocusedScaleRatio: Float = 1f

      override val enabledFocusedSecondaryTextColor: Color = enabledIdleSecondaryTextColor

      override val enabledFocusedStrikedTextColor: Color = enabledIdleStrikedTextColor

      override val enabledFocusedStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor

      override val enabledFocusedStrokeColor: Color = Color(0x28FFFFFF)

      // State colours that are computed but not kept
      init {
        DsColor.dublin.color
        Color(0x14FFFFFF)
        Color(0xB7FFFFFF)
        Color(0xB7FFFFFF)
        Color(0xB7FFFFFF)
        Color(0x7AFFFFFF)
        Color(0x14FFFFFF)
      }

      override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

      override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      override val enabledTouchedFillColor: Color = Color(0x14FFFFFF)

      override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

      override val enabledTouchedPrimaryTextColor: Color = enabledIdlePrimaryTextColor

      override val enabledTouchedScaleRatio: Float = 0.96f

      override val enabledTouchedSecondaryTextColor: Color = enabledIdleSecondaryTextColor

      override val enabledTouchedStrikedTextColor: Color = enabledIdleStrikedTextColor

      override val enabledTouchedStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor

      override val enabledTouchedStrokeColor: Color = Color(0x14FFFFFF)

      override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white

      override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

      override val disabledIdleFillColor: Color = Color(0x14FFFFFF)

      /**
       * This resolves through enabledHoveredFillGradient to enabledIdleFillGradient, so every
       * disabled state has no gradient. It must stay below enabledHoveredFillGradient.
       */
      override val disabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

      /**
       * Disabled colours repeat the idle literals instead of referencing the idle properties.
       * Editing an idle colour therefore leaves the disabled look unchanged, and both must be
       * edited to keep them equal.
       */
      override val disabledIdlePrimaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledIdleScaleRatio: Float = 1f

      override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

      override val disabledIdleStrikedLineFillColor: Color = Color(0xB7FFFFFF)

      override val disabledIdleStrokeColor: Color = Color(0x14FFFFFF)

      override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white

      override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      override val disabledHoveredFillColor: Color = Color(0x14FFFFFF)

      override val disabledHoveredFillGradient: DsGradient = enabledHoveredFillGradient

      override val disabledHoveredPrimaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledHoveredScaleRatio: Float = 1f

      override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

      override val disabledHoveredStrikedLineFillColor: Color = Color(0xB7FFFFFF)

      override val disabledHoveredStrokeColor: Color = Color(0x14FFFFFF)

      override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

      override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      override val disabledFocusedFillColor: Color = Color(0x14FFFFFF)

      override val disabledFocusedFillGradient: DsGradient = enabledHoveredFillGradient

      override val disabledFocusedPrimaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledFocusedScaleRatio: Float = 1f

      override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

      override val disabledFocusedStrikedLineFillColor: Color = Color(0xB7FFFFFF)

      override val disabledFocusedStrokeColor: Color = Color(0x14FFFFFF)

      // State colours that are computed but not kept
      init {
        DsColor.dublin.color
        Color(0x14FFFFFF)
        Color(0xB7FFFFFF)
        Color(0xB7FFFFFF)
        Color(0xB7FFFFFF)
        Color(0x7AFFFFFF)
        Color(0x14FFFFFF)
      }

      override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white

      override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      override val disabledTouchedFillColor: Color = Color(0x14FFFFFF)

      override val disabledTouchedFillGradient: DsGradient = enabledHoveredFillGradient

      override val disabledTouchedPrimaryTextColor: Color = Color(0xB7FFFFFF)

      /**
       * A disabled button still shrinks to 0.96 when touched, the same as an enabled one.
       */
      override val disabledTouchedScaleRatio: Float = 0.96f

      override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

      override val disabledTouchedStrikedLineFillColor: Color = Color(0xB7FFFFFF)

      override val disabledTouchedStrokeColor: Color = Color(0x14FFFFFF)

      /**
       * 0.32 is applied to the disabled button as a whole. The idle-like colours above therefore
       * show at about a third of their strength; for example, 0xB7 text (about 72%) ends near 23%.
       */
      override val disabledOpacity: Float = 0.32f

      override val defaultIconBulbStyleKey: String = "dwafa"

      override val defaultIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedIconBulbStyleKey: String = "dwafa"

      override val focusedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val pressedIconBulbStyleKey: String = "dwafa"

      override val pressedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val defaultGlobalBulbStyleKey: String = "dwafa"

      override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedGlobalBulbStyleKey: String = "dwafa"

      override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val pressedGlobalBulbStyleKey: String = "dwafa"

      override val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedLoaderStyleKey: String = "ceas"

      override val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val touchedLoaderStyleKey: String = "ceas"

      override val touchedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val hoveredLoaderStyleKey: String = "ceas"

      override val hoveredLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val idleLoaderStyleKey: String = "ceas"

      override val idleLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val idleIconOpacity: Float = 0.72f

      override val focusedIconOpacity: Float = 0.72f

      override val touchedIconOpacity: Float = 0.72f

      override val hoveredIconOpacity: Float = 0.72f

      override val enabledOpacity: Float = 1f
    }
  }
}
