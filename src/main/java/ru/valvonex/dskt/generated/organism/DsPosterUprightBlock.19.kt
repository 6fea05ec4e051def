package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Lets Compose treat these values as unchanging when deciding whether to skip recomposition.
 */
@Immutable
object DsPosterUprightBlock {

  @Immutable
  object Type {

    @Immutable
    open class PersonImage : BaseType() {

      /**
       * Empty companion lets extension members be declared on PersonImage itself.
       */
      companion object

      /** Narrow style. */
      @Immutable
      object Narrow : PersonImage() {
        /**
         * Equal to extraItemHeight, so the extra row holds a single item line.
         */
        override val extraHeight: Dp = 20.dp
        override val extraItemGapX: Dp = 4.dp
        override val extraItemHeight: Dp = 20.dp
        override val extraItemTypo: DsTypo = DsTypo.metioche
        override val extraOffsetTop: Dp = 2.dp
        override val extraTypo: DsTypo = DsTypo.metioche
        override val fillColor: Color = Color.Transparent
        override val focusedPosterPlateScaleRatio: Float = 1.0f
        override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
        /**
         * The key must name the same style as the StyleData above it; each state pairs "azamat"
         * with Azamat.
         */
        override val focusedPosterPlateStyleKey: String = "azamat"
        override val focusedPosterScaleRatio: Float = 1.0f
        override val focusedScaleRatio: Float = 1.0f
        override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
        override val focusedTitleTextColor: Color = DsColor.sofia.color
        /**
         * Always false for Narrow, even though second-title colors are still set per state.
         */
        override val hasSecondTitle: Boolean
          get() = false
        override val hoveredPosterPlateScaleRatio: Float = 1.0f
        override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
        override val hoveredPosterPlateStyleKey: String = "azamat"
        override val hoveredPosterScaleRatio: Float = 1.0f
        override val hoveredScaleRatio: Float = 1.0f
        override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
        override val hoveredTitleTextColor: Color = DsColor.sofia.color
        override val idlePosterPlateScaleRatio: Float = 1.0f
        override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
        override val idlePosterPlateStyleKey: String = "azamat"
        override val idlePosterScaleRatio: Float = 1.0f
        override val idleScaleRatio: Float = 1.0f
        override val idleSecondTitleTextColor: Color = DsColor.sofia.color
        override val idleTitleTextColor: Color = DsColor.sofia.color
        override val padBottom: Dp = 0.dp
        override val padLeft: Dp = 0.dp
        override val padRight: Dp = 0.dp
        override val padTop: Dp = 0.dp
        override val posterOutlineRounding: Dp = 0.dp
        override val posterPlateOutlineRounding: Dp = 0.dp
        override val posterPlateRounding: Dp = 12.dp
        /**
         * Matches posterPlateRounding so the plate's corners line up with the poster's.
         */
        override val posterRounding: Dp = 12.dp
        override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Photo.Narrow
        /**
         * Pressed and touched states shrink the poster and its plate to 96% while the block scale
         * stays 1.0, so neighbours do not shift.
         */
        override val pressedPosterPlateScaleRatio: Float = 0.96f
        override val pressedPosterScaleRatio: Float = 0.96f
        override val pressedSecondTitleTextColor: Color = DsColor.axum.color
        override val pressedTitleTextColor: Color = DsColor.axum.color
        override val rounding: Dp = 0.dp
        override val textSectionOffsetTop: Dp = 12.dp
        override val titleHeightMax: Dp = 40.dp
        override val titleIconColorKey: SoleaColors = SoleaColors.white
        override val titleIconHeight: Dp = 16.dp
        override val titleIconOffsetRight: Dp = 6.dp
        override val titleIconWidth: Dp = 16.dp
        /**
         * Two lines within titleHeightMax of 40dp leaves 20dp per line. Keep both in step with
         * titleTypo when any one changes.
         */
        override val titleLineCountMax: Int = 2
        override val titleRowHeightMax: Dp = 40.dp
        override val titleTypo: DsTypo = DsTypo.amphiris
        override val touchedPosterPlateScaleRatio: Float = 0.96f
        override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
        override val touchedPosterPlateStyleKey: String = "azamat"
        override val touchedPosterScaleRatio: Float = 0.96f
        override val touchedScaleRatio: Float = 1.0f
        override val touchedSecondTitleTextColor: Color = DsColor.axum.color
        override val touchedTitleTextColor: Color = DsColor.axum.color
      }
    }
  }
}
