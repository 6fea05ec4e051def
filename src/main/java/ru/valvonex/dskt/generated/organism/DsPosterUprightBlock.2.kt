package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsPosterUprightBlock {

  @Immutable
  class Type {

    // Maps each touch state to poster, plate, scale and colour values; all defaults are empty.
    @Immutable
    open class BaseType {
      /**
       * The lambda is created in the base constructor, but its body reads the getters only when
       * called, so a subclass's overrides are seen. Any state besides the four named ones falls
       * back to the Touched value, as in every ByState lambda here.
       */
      val posterPlateScaleRatioByState: (TouchState) -> Float = { state ->
        when (state) {
          TouchState.Focused -> getFocusedPosterPlateScaleRatio()
          TouchState.Hovered -> getHoveredPosterPlateScaleRatio()
          TouchState.Idle -> getIdlePosterPlateScaleRatio()
          TouchState.Touched -> getTouchedPosterPlateScaleRatio()
          else -> getTouchedPosterPlateScaleRatio()
        }
      }

      val titleTextColorByState: (TouchState) -> Color = { state ->
        when (state) {
          TouchState.Focused -> focusedTitleTextColor
          TouchState.Hovered -> hoveredTitleTextColor
          TouchState.Idle -> idleTitleTextColor
          TouchState.Touched -> touchedTitleTextColor
          else -> touchedTitleTextColor
        }
      }

      val scaleRatioByState: (TouchState) -> Float = { state ->
        when (state) {
          TouchState.Focused -> getFocusedScaleRatio()
          TouchState.Hovered -> getHoveredScaleRatio()
          TouchState.Idle -> getIdleScaleRatio()
          TouchState.Touched -> getTouchedScaleRatio()
          else -> getTouchedScaleRatio()
        }
      }

      /**
       * Yields null wherever the matching getter has no style data, as the focused default does,
       * so callers must handle a missing plate style.
       */
      val posterPlateStyleDataByState: (TouchState) -> DsGraphicPlate.Style.BaseStyle? = { state ->
        when (state) {
          TouchState.Focused -> getFocusedPosterPlateStyleData()
          TouchState.Hovered -> getHoveredPosterPlateStyleData()
          TouchState.Idle -> getIdlePosterPlateStyleData()
          TouchState.Touched -> getTouchedPosterPlateStyleData()
          else -> getTouchedPosterPlateStyleData()
        }
      }

      // The poster is not shifted in any state.
      val posterShiftYPercentageByState: (TouchState) -> Float = { state ->
        when (state) {
          TouchState.Focused -> 0f
          TouchState.Hovered -> 0f
          TouchState.Idle -> 0f
          TouchState.Touched -> 0f
          else -> 0f
        }
      }

      val secondTitleTextColorByState: (TouchState) -> Color = { state ->
        when (state) {
          TouchState.Focused -> focusedSecondTitleTextColor
          TouchState.Hovered -> hoveredSecondTitleTextColor
          TouchState.Idle -> idleSecondTitleTextColor
          TouchState.Touched -> touchedSecondTitleTextColor
          else -> touchedSecondTitleTextColor
        }
      }

      val posterScaleRatioByState: (TouchState) -> Float = { state ->
        when (state) {
          TouchState.Focused -> getFocusedPosterScaleRatio()
          TouchState.Hovered -> getHoveredPosterScaleRatio()
          TouchState.Idle -> getIdlePosterScaleRatio()
          TouchState.Touched -> getTouchedPosterScaleRatio()
          else -> getTouchedPosterScaleRatio()
        }
      }

      /**
       * Style keys are chosen per state the same way as colours, with Touched also covering
       * unlisted states.
       */
      val posterPlateStyleKeyByState: (TouchState) -> String = { state ->
        when (state) {
          TouchState.Focused -> focusedPosterPlateStyleKey
          TouchState.Hovered -> hoveredPosterPlateStyleKey
          TouchState.Idle -> idlePosterPlateStyleKey
          TouchState.Touched -> touchedPosterPlateStyleKey
          else -> touchedPosterPlateStyleKey
        }
      }

      // The poster plate is not shifted in any state.
      val posterPlateShiftYPercentageByState: (TouchState) -> Float = { state ->
        when (state) {
          TouchState.Focused -> 0f
          TouchState.Hovered -> 0f
          TouchState.Idle -> 0f
          TouchState.Touched -> 0f
          else -> 0f
        }
      }

      open val extraHeight: Dp = 0.dp

      open val extraItemGapX: Dp = 0.dp

      open val extraItemHeight: Dp = 0.dp

      open val extraOffsetTop: Dp = 0.dp

      open val fillColor: Color = Color.Transparent

      open val focusedPosterPlateStyleKey: String = ""

      open val focusedSecondTitleTextColor: Color = Color.Transparent

      open val focusedTitleTextColor: Color = Color.Transparent

      open val hoveredPosterPlateStyleKey: String = ""

      open val hoveredSecondTitleTextColor: Color = Color.Transparent

      open val hoveredTitleTextColor: Color = Color.Transparent

      open val idlePosterPlateStyleKey: String = ""

      open val idleSecondTitleTextColor: Color = Color.Transparent

      open val idleTitleTextColor: Color = Color.Transparent

      open val padBottom: Dp = 0.dp

      open val padLeft: Dp = 0.dp

      open val padRight: Dp = 0.dp

      open val padTop: Dp = 0.dp

      open val posterOutlineRounding: Dp = 0.dp

      open val posterPlateOutlineRounding: Dp = 0.dp

      open val posterPlateRounding: Dp = 0.dp

      open val posterRounding: Dp = 0.dp

      open val pressedSecondTitleTextColor: Color = Color.Transparent

      open val pressedTitleTextColor: Color = Color.Transparent

      open val rounding: Dp = 0.dp

      open val textSectionOffsetTop: Dp = 0.dp

      open val titleHeightMax: Dp = 0.dp

      open val titleIconColorKey: SoleaColors = SoleaColors.bypass

      open val titleIconHeight: Dp = 0.dp

      open val titleIconOffsetRight: Dp = 0.dp

      open val titleIconWidth: Dp = 0.dp

      open val titleRowHeightMax: Dp = 0.dp

      open val touchedPosterPlateStyleKey: String = ""

      open val touchedSecondTitleTextColor: Color = Color.Transparent

      open val touchedTitleTextColor: Color = Color.Transparent

      /**
       * The default ignores the width and returns this same instance; a subclass can override it
       * to return a variant for a given width.
       */
      open fun byWidth(width: Dp): BaseType = this

      /**
       * Null means no typography is set for the extra item, so callers must handle its absence.
       */
      open fun getExtraItemTypo(): DsTypo? = null

      open fun getExtraTypo(): DsTypo? = null

      /**
       * Defaults to 0f; posterPlateScaleRatioByState returns this value for the Focused state
       * unless a subclass overrides it.
       */
      open fun getFocusedPosterPlateScaleRatio(): Float = 0f

      open fun getFocusedPosterPlateStyleData(): DsGraphicPlate.Style.BaseStyle? = null
    }
  }
}
