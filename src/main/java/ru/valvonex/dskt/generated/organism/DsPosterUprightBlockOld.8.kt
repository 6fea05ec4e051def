package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

// Style values of the upright poster block for each block type.
@Immutable
class DsPosterUprightBlockOld {
  @Immutable
  class Type {
    /**
     * Sealed, so direct subclasses can live only in this package and module. Imma is the only one
     * here, and its concrete styles are the Narrow and Wide objects.
     */
    @Immutable
    sealed class BaseType {
      abstract val titleLineCountMax: Int

      abstract val padTop: Dp

      abstract val padLeft: Dp

      abstract val padRight: Dp

      abstract val padBottom: Dp

      abstract val posterRounding: Dp

      abstract val textSectionOffsetTop: Dp

      abstract val extraHeight: Dp

      abstract val extraOffsetTop: Dp

      abstract val rounding: Dp

      abstract val titleHeightMax: Dp

      abstract val extraItemTypo: DsTypo

      abstract val posterOutlineRounding: Dp

      abstract val posterPlateRounding: Dp

      abstract val posterTypeData: DsPoster.Type.BaseType

      abstract val idlePosterPlateScaleRatio: Float

      abstract val idlePosterScaleRatio: Float

      abstract val idleTitleTextColor: androidx.compose.ui.graphics.Color

      abstract val idleSecondTitleTextColor: androidx.compose.ui.graphics.Color

      abstract val fillColor: androidx.compose.ui.graphics.Color

      abstract val idleFillColor: androidx.compose.ui.graphics.Color

      abstract val hoveredFillColor: androidx.compose.ui.graphics.Color

      abstract val hoveredTitleTextColor: androidx.compose.ui.graphics.Color

      abstract val hoveredSecondTitleTextColor: androidx.compose.ui.graphics.Color

      abstract val focusedPosterPlateScaleRatio: Float

      abstract val focusedPosterScaleRatio: Float

      abstract val focusedFillColor: androidx.compose.ui.graphics.Color

      abstract val focusedTitleTextColor: androidx.compose.ui.graphics.Color

      abstract val focusedSecondTitleTextColor: androidx.compose.ui.graphics.Color

      abstract val pressedPosterPlateScaleRatio: Float

      abstract val pressedPosterScaleRatio: Float

      abstract val pressedTitleTextColor: androidx.compose.ui.graphics.Color

      abstract val pressedSecondTitleTextColor: androidx.compose.ui.graphics.Color

      abstract val touchedPosterPlateScaleRatio: Float

      abstract val touchedPosterScaleRatio: Float

      abstract val touchedFillColor: androidx.compose.ui.graphics.Color

      abstract val touchedTitleTextColor: androidx.compose.ui.graphics.Color

      abstract val touchedSecondTitleTextColor: androidx.compose.ui.graphics.Color
    }

    /**
     * Abstract, so only its nested objects carry values. A caller can take any Imma and read every
     * style field through BaseType.
     */
    @Immutable
    abstract class Imma : BaseType() {
      /**
       * An empty companion still gives Imma.Companion as a receiver that extension members can
       * target.
       */
      companion object

      @Immutable
      object Narrow : Imma() {
        /**
         * Kept private and read only through the getters below, so each value here is the single
         * source for its field. A Kotlin object is created on first access and its properties
         * initialize top to bottom. A value may therefore refer only to names declared above it.
         */
        private object Values {
          val titleLineCountMax = 1

          val padTop = 12.dp

          /**
           * Left, right and bottom padding and both poster roundings copy padTop, so changing
           * padTop moves all five together. At 12.dp every side gets a 12.dp inset.
           */
          val padLeft = padTop

          val padRight = padTop

          val padBottom = padTop

          val posterRounding = padTop

          val textSectionOffsetTop = 4.dp

          val extraHeight = 16.dp

          val extraOffsetTop = 4.dp

          /**
           * Block corner rounding follows extraHeight, both 16.dp here. To change one without the
           * other, give rounding its own literal.
           */
          val rounding = extraHeight

          val fillColor = DsColor.varna.color

          val titleHeightMax = 20.dp

          val extraItemTypo = DsTypo.kleodora

          /**
           * Zero gives square corners on the poster outline, unlike the 12.dp poster and plate
           * rounding.
           */
          val posterOutlineRounding = 0.dp

          val posterPlateRounding = padTop

          /**
           * Narrow and Wide both point at DsPoster.Type.Imma, so they share one poster style.
           */
          val posterTypeData = DsPoster.Type.Imma

          /**
           * Every scale ratio in this type is 1f, so no state enlarges or shrinks the poster or
           * plate. A ratio of 1.05f would scale it by 5%.
           */
          val idlePosterPlateScaleRatio = 1f

          val idlePosterScaleRatio = 1f

          val idleTitleTextColor = DsColor.sofia.color

          val idleSecondTitleTextColor = DsColor.sofia.color

          val idleFillColor = DsColor.varna.color

          /**
           * Hovered and focused use the same fill literal, so those two states look alike. Touched
           * has its own literal, and idle uses DsColor.varna, the same as fillColor.
           */
          val hoveredFillColor = Color(0xFF24222F)

          val hoveredTitleTextColor = DsColor.sofia.color

          val hoveredSecondTitleTextColor = DsColor.sofia.color

          val focusedPosterPlateScaleRatio = 1f

          val focusedPosterScaleRatio = 1f

          val focusedFillColor = Color(0xFF24222F)

          val focusedTitleTextColor = DsColor.sofia.color

          val focusedSecondTitleTextColor = DsColor.sofia.color

          val pressedPosterPlateScaleRatio = 1f

          val pressedPosterScaleRatio = 1f

          val pressedTitleTextColor = DsColor.sofia.color

          val pressedSecondTitleTextColor = DsColor.sofia.color

          val touchedPosterPlateScaleRatio = 1f

          val touchedPosterScaleRatio = 1f

          val touchedFillColor = Color(0xFF121017)

          val touchedTitleTextColor = DsColor.sofia.color

          val touchedSecondTitleTextColor = DsColor.sofia.color
        }

        /**
         * Each getter has no backing field and reads Values on every call. The first read
         * initializes Values, and later reads return the same values.
         */
        override val titleLineCountMax: Int
          get() = Values.titleLineCountMax

        override val padTop: Dp
          get() = Values.padTop

        override val padLeft: Dp
          get() = Values.padLeft

        override val padRight: Dp
          get() = Values.padRight

        override val padBottom: Dp
          get() = Values.padBottom

        override val posterRounding: Dp
          get() = Values.posterRounding

        override val textSectionOffsetTop: Dp
          get() = Values.textSectionOffsetTop

        override val extraHeight: Dp
          get() = Values.extraHeight

        override val extraOffsetTop: Dp
          get() = Values.extraOffsetTop

        override val rounding: Dp
          get() = Values.rounding

        override val fillColor: androidx.compose.ui.graphics.Color
          get() = Values.fillColor

        override val titleHeightMax: Dp
          get() = Values.titleHeightMax

        override val extraItemTypo: DsTypo
          get() = Values.extraItemTypo

        override val posterOutlineRounding: Dp
          get() = Values.posterOutlineRounding

        override val posterPlateRounding: Dp
          get() = Values.posterPlateRounding

        override val posterTypeData: DsPoster.Type.BaseType
          get() = Values.posterTypeData

        override val idlePosterPlateScaleRatio: Float
          get() = Values.idlePosterPlateScaleRatio

        override val idlePosterScaleRatio: Float
          get() = Values.idlePosterScaleRatio

        override val idleTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.idleTitleTextColor

        override val idleSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.idleSecondTitleTextColor

        override val idleFillColor: androidx.compose.ui.graphics.Color
          get() = Values.idleFillColor

        override val hoveredFillColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredFillColor

        override val hoveredTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredTitleTextColor

        override val hoveredSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredSecondTitleTextColor

        override val focusedPosterPlateScaleRatio: Float
          get() = Values.focusedPosterPlateScaleRatio

        override val focusedPosterScaleRatio: Float
          get() = Values.focusedPosterScaleRatio

        override val focusedFillColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedFillColor

        override val focusedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedTitleTextColor

        override val focusedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedSecondTitleTextColor

        override val pressedPosterPlateScaleRatio: Float
          get() = Values.pressedPosterPlateScaleRatio

        override val pressedPosterScaleRatio: Float
          get() = Values.pressedPosterScaleRatio

        override val pressedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.pressedTitleTextColor

        override val pressedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.pressedSecondTitleTextColor

        override val touchedPosterPlateScaleRatio: Float
          get() = Values.touchedPosterPlateScaleRatio

        override val touchedPosterScaleRatio: Float
          get() = Values.touchedPosterScaleRatio

        override val touchedFillColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedFillColor

        override val touchedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedTitleTextColor

        override val touchedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedSecondTitleTextColor
      }

      @Immutable
      object Wide : Imma() {
        /**
         * Holds the same values as Narrow except textSectionOffsetTop.
         */
        private object Values {
          val titleLineCountMax = 1

          val padTop = 12.dp

          /**
           * Unlike Narrow, the side paddings chain through padBottom, which itself copies padTop.
           * All four still come to 12.dp, and padBottom must stay declared above padLeft and
           * padRight.
           */
          val padBottom = padTop

          val padLeft = padBottom

          val padRight = padBottom

          val posterRounding = padTop

          /**
           * This 10.dp against Narrow's 4.dp is the only value in which the two styles differ,
           * giving Wide a 6.dp larger top offset for the text section.
           */
          val textSectionOffsetTop = 10.dp

          val extraHeight = 16.dp

          val extraOffsetTop = 4.dp

          val rounding = extraHeight

          val fillColor = DsColor.varna.color

          val titleHeightMax = 20.dp

          val extraItemTypo = DsTypo.kleodora

          val posterOutlineRounding = 0.dp

          val posterPlateRounding = padTop

          val posterTypeData = DsPoster.Type.Imma

          val idlePosterPlateScaleRatio = 1f

          val idlePosterScaleRatio = 1f

          val idleTitleTextColor = DsColor.sofia.color

          val idleSecondTitleTextColor = DsColor.sofia.color

          val idleFillColor = DsColor.varna.color

          val hoveredFillColor = Color(0xFF24222F)

          val hoveredTitleTextColor = DsColor.sofia.color

          val hoveredSecondTitleTextColor = DsColor.sofia.color

          val focusedPosterPlateScaleRatio = 1f

          val focusedPosterScaleRatio = 1f

          val focusedFillColor = Color(0xFF24222F)

          val focusedTitleTextColor = DsColor.sofia.color

          val focusedSecondTitleTextColor = DsColor.sofia.color

          val pressedPosterPlateScaleRatio = 1f

          val pressedPosterScaleRatio = 1f

          val pressedTitleTextColor = DsColor.sofia.color

          val pressedSecondTitleTextColor = DsColor.sofia.color

          val touchedPosterPlateScaleRatio = 1f

          val touchedPosterScaleRatio = 1f

          val touchedFillColor = Color(0xFF121017)

          val touchedTitleTextColor = DsColor.sofia.color

          val touchedSecondTitleTextColor = DsColor.sofia.color
        }

        override val titleLineCountMax: Int
          get() = Values.titleLineCountMax

        override val padTop: Dp
          get() = Values.padTop

        override val padLeft: Dp
          get() = Values.padLeft

        override val padRight: Dp
          get() = Values.padRight

        override val padBottom: Dp
          get() = Values.padBottom

        override val posterRounding: Dp
          get() = Values.posterRounding

        override val textSectionOffsetTop: Dp
          get() = Values.textSectionOffsetTop

        override val extraHeight: Dp
          get() = Values.extraHeight

        override val extraOffsetTop: Dp
          get() = Values.extraOffsetTop

        override val rounding: Dp
          get() = Values.rounding

        override val fillColor: androidx.compose.ui.graphics.Color
          get() = Values.fillColor

        override val extraItemTypo: DsTypo
          get() = Values.extraItemTypo

        override val posterOutlineRounding: Dp
          get() = Values.posterOutlineRounding

        override val posterPlateRounding: Dp
          get() = Values.posterPlateRounding

        override val posterTypeData: DsPoster.Type.BaseType
          get() = Values.posterTypeData

        override val idlePosterPlateScaleRatio: Float
          get() = Values.idlePosterPlateScaleRatio

        override val idlePosterScaleRatio: Float
          get() = Values.idlePosterScaleRatio

        override val idleTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.idleTitleTextColor

        override val idleSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.idleSecondTitleTextColor

        override val idleFillColor: androidx.compose.ui.graphics.Color
          get() = Values.idleFillColor

        /**
         * The overrides here come in a different order from Narrow, which has no effect. BaseType
         * declares every field abstract, so the compiler still demands each one.
         */
        override val titleHeightMax: Dp
          get() = Values.titleHeightMax

        override val hoveredFillColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredFillColor

        override val hoveredTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredTitleTextColor

        override val hoveredSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.hoveredSecondTitleTextColor

        override val focusedPosterPlateScaleRatio: Float
          get() = Values.focusedPosterPlateScaleRatio

        override val focusedPosterScaleRatio: Float
          get() = Values.focusedPosterScaleRatio

        override val focusedFillColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedFillColor

        override val focusedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedTitleTextColor

        override val focusedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.focusedSecondTitleTextColor

        override val pressedPosterPlateScaleRatio: Float
          get() = Values.pressedPosterPlateScaleRatio

        override val pressedPosterScaleRatio: Float
          get() = Values.pressedPosterScaleRatio

        override val pressedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.pressedTitleTextColor

        override val pressedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.pressedSecondTitleTextColor

        override val touchedPosterPlateScaleRatio: Float
          get() = Values.touchedPosterPlateScaleRatio

        override val touchedPosterScaleRatio: Float
          get() = Values.touchedPosterScaleRatio

        override val touchedFillColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedFillColor

        override val touchedTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedTitleTextColor

        override val touchedSecondTitleTextColor: androidx.compose.ui.graphics.Color
          get() = Values.touchedSecondTitleTextColor
      }
    }
  }
}
