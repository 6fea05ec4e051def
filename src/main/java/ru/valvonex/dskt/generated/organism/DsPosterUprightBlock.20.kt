package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsPosterUprightBlock {

  @Immutable
  sealed class Type private constructor() {

    @Immutable
    sealed class PersonImage private constructor() : BaseType() {

      companion object

      @Immutable
      data object Wide : PersonImage() {
        override val rounding: Dp
          get() = posterPlateOutlineRounding

        override val hasSecondTitle: Boolean
          get() = false

        override val posterTypeData: DsPoster.Type.BaseType
          get() = DsPoster.Type.Photo.Narrow

        override val titleLineCountMax: Int
          get() = 2

        override val titleIconWidth: Dp
          get() = titleIconHeight

        override val titleIconHeight: Dp
          get() = posterRounding

        override val titleIconColorKey: SoleaColors
          get() = SoleaColors.white

        override val titleHeightMax: Dp
          get() = 40.dp

        /**
         * Tracks titleHeightMax, so both stay at 40.dp.
         */
        override val titleRowHeightMax: Dp
          get() = titleHeightMax

        override val titleIconOffsetRight: Dp
          get() = 6.dp

        override val textSectionOffsetTop: Dp
          get() = 12.dp

        override val extraOffsetTop: Dp
          get() = 2.dp

        override val extraHeight: Dp
          get() = 20.dp

        override val extraItemGapX: Dp
          get() = 4.dp

        override val extraItemHeight: Dp
          get() = extraHeight

        override val padTop: Dp
          get() = padRight

        override val padRight: Dp
          get() = padLeft

        override val padLeft: Dp
          get() = padBottom

        /**
         * padBottom is the root of a getter chain: padLeft, padRight, padTop,
         * posterOutlineRounding, posterPlateOutlineRounding and rounding all resolve to this 0.dp,
         * so changing it changes all six. The chain must end in a literal here; pointing it back
         * at any of those getters would recurse without end.
         */
        override val padBottom: Dp
          get() = 0.dp

        override val posterOutlineRounding: Dp
          get() = padTop

        override val posterRounding: Dp
          get() = posterPlateRounding

        override val extraTypo: DsTypo
          get() = extraItemTypo

        override val idleTitleTextColor: Color
          get() = DsColor.sofia.color

        override val hoveredTitleTextColor: Color
          get() = DsColor.sofia.color

        override val focusedTitleTextColor: Color
          get() = DsColor.sofia.color

        override val pressedTitleTextColor: Color
          get() = DsColor.axum.color

        override val touchedTitleTextColor: Color
          get() = DsColor.axum.color

        override val idleSecondTitleTextColor: Color
          get() = DsColor.sofia.color

        override val hoveredSecondTitleTextColor: Color
          get() = DsColor.sofia.color

        override val focusedSecondTitleTextColor: Color
          get() = DsColor.sofia.color

        override val pressedSecondTitleTextColor: Color
          get() = DsColor.axum.color

        override val touchedSecondTitleTextColor: Color
          get() = DsColor.axum.color

        override val idlePosterScaleRatio: Float
          get() = 1.0f

        override val hoveredPosterScaleRatio: Float
          get() = 1.0f

        override val focusedPosterScaleRatio: Float
          get() = 1.0f

        /**
         * Pressed and touched shrink the poster to 96%, e.g. a 200.dp poster draws at 192.dp;
         * idle, hovered and focused keep 1.0.
         */
        override val pressedPosterScaleRatio: Float
          get() = 0.96f

        override val touchedPosterScaleRatio: Float
          get() = 0.96f

        /**
         * Each state pairs a key string with a style object; keep "azamat" and
         * DsGraphicPlate.Style.Azamat in step when changing either.
         */
        override val idlePosterPlateStyleKey: String
          get() = "azamat"

        override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
          get() = DsGraphicPlate.Style.Azamat

        override val hoveredPosterPlateStyleKey: String
          get() = "azamat"

        override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
          get() = DsGraphicPlate.Style.Azamat

        override val focusedPosterPlateStyleKey: String
          get() = "azamat"

        override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
          get() = DsGraphicPlate.Style.Azamat

        override val touchedPosterPlateStyleKey: String
          get() = "azamat"

        override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
          get() = DsGraphicPlate.Style.Azamat

        override val idlePosterPlateScaleRatio: Float
          get() = 1.0f

        override val hoveredPosterPlateScaleRatio: Float
          get() = 1.0f

        override val focusedPosterPlateScaleRatio: Float
          get() = 1.0f

        override val pressedPosterPlateScaleRatio: Float
          get() = 0.96f

        override val touchedPosterPlateScaleRatio: Float
          get() = 0.96f

        /**
         * Idle, hovered, focused and touched keep the block at full size; press feedback comes
         * from the poster and plate ratios.
         */
        override val idleScaleRatio: Float
          get() = 1.0f

        override val hoveredScaleRatio: Float
          get() = 1.0f

        override val focusedScaleRatio: Float
          get() = 1.0f

        override val touchedScaleRatio: Float
          get() = 1.0f

        override val fillColor: Color
          get() = Color.Transparent

        override val posterPlateOutlineRounding: Dp
          get() = posterOutlineRounding

        override val titleTypo: DsTypo
          get() = DsTypo.amphiris

        override val extraItemTypo: DsTypo
          get() = DsTypo.metioche

        /**
         * Feeds posterRounding, titleIconHeight and titleIconWidth, so the title icon is a 16.dp
         * square matching the plate corner radius.
         */
        override val posterPlateRounding: Dp
          get() = 16.dp
      }
    }

    /**
     * Сам выбираем какая ширина
     */
    @Immutable
    sealed class Poster private constructor() : BaseType() {

      /**
       * The threshold is exclusive: 599.dp gives Narrow, while 600.dp and above give Wide. Being
       * final, subclasses cannot change this split.
       */
      final override fun byWidth(width: Dp): BaseType =
        if (width < 600.dp) Narrow else Wide

      companion object
    }
  }
}
