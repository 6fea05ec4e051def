package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public data object DsPosterUprightBlock {

  @Immutable
  public object Type {

    @Immutable
    public open class Urphu : BaseType() {

      public companion object

      /**
       * A singleton style variant. Its values are fixed when the object is first used.
       */
      @Immutable
      public object Wide : Urphu() {
        public override val padLeft: Dp

        public override val padRight: Dp

        public override val padTop: Dp

        public override val padBottom: Dp

        public override val idleScaleRatio: Float

        public override val focusedScaleRatio: Float

        public override val hoveredScaleRatio: Float

        public override val touchedScaleRatio: Float

        public override val fillColor: Color

        public override val idleTitleTextColor: Color

        public override val focusedTitleTextColor: Color

        public override val hoveredTitleTextColor: Color

        public override val pressedTitleTextColor: Color

        public override val touchedTitleTextColor: Color

        public override val idleSecondTitleTextColor: Color

        public override val focusedSecondTitleTextColor: Color

        public override val hoveredSecondTitleTextColor: Color

        public override val pressedSecondTitleTextColor: Color

        public override val touchedSecondTitleTextColor: Color

        public override val idlePosterPlateScaleRatio: Float

        public override val focusedPosterPlateScaleRatio: Float

        public override val hoveredPosterPlateScaleRatio: Float

        public override val pressedPosterPlateScaleRatio: Float

        public override val touchedPosterPlateScaleRatio: Float

        public override val idlePosterScaleRatio: Float

        public override val focusedPosterScaleRatio: Float

        public override val hoveredPosterScaleRatio: Float

        public override val pressedPosterScaleRatio: Float

        public override val touchedPosterScaleRatio: Float

        /**
         * This variant reports no second title, even though the second-title colors below are
         * still assigned.
         */
        public override fun getHasSecondTitle(): Boolean = false

        public override val rounding: Dp

        public override val titleIconHeight: Dp

        public override val titleIconWidth: Dp

        public override val posterTypeData: DsPoster.Type.BaseType

        public override val posterRounding: Dp

        public override val posterOutlineRounding: Dp

        public override val posterPlateRounding: Dp

        public override val posterPlateOutlineRounding: Dp

        public override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle

        public override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle

        public override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle

        public override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle

        public override val idlePosterPlateStyleKey: String

        public override val focusedPosterPlateStyleKey: String

        public override val hoveredPosterPlateStyleKey: String

        public override val touchedPosterPlateStyleKey: String

        public override val textSectionOffsetTop: Dp

        public override val titleHeightMax: Dp

        public override val titleRowHeightMax: Dp

        public override val titleIconColorKey: SoleaColors

        public override val titleTypo: DsTypo

        public override val extraHeight: Dp

        public override val extraItemGapX: Dp

        public override val extraItemTypo: DsTypo

        public override val extraItemHeight: Dp

        public override val extraOffsetTop: Dp

        public override val extraTypo: DsTypo

        public override val titleIconOffsetRight: Dp

        public override val titleLineCountMax: Int

        /**
         * Every val above has no initializer and is assigned exactly once here, which Kotlin
         * requires before the object can be used. A new property must get its assignment here or
         * the object will not compile.
         */
        init {
          this.padLeft = 0.dp
          this.padRight = 0.dp
          this.padTop = 0.dp
          this.padBottom = 0.dp
          this.rounding = 0.dp
          this.titleIconHeight = 16.dp
          this.titleIconWidth = 16.dp
          this.posterTypeData = DsPoster.Type.Bero.Narrow
          this.posterRounding = 16.dp
          // The outline roundings are 0.dp, while the poster and plate themselves keep a 16.dp
          // corner.
          this.posterOutlineRounding = 0.dp
          this.posterPlateRounding = 16.dp
          this.posterPlateOutlineRounding = 0.dp
          this.fillColor = Color.Transparent
          this.idleScaleRatio = 1f
          this.focusedScaleRatio = 1f
          this.hoveredScaleRatio = 1f
          this.touchedScaleRatio = 1f
          this.idleTitleTextColor = DsColor.sofia.color
          this.focusedTitleTextColor = DsColor.sofia.color
          this.hoveredTitleTextColor = DsColor.sofia.color
          this.pressedTitleTextColor = DsColor.axum.color
          this.touchedTitleTextColor = DsColor.axum.color
          this.idleSecondTitleTextColor = DsColor.sofia.color
          this.focusedSecondTitleTextColor = DsColor.sofia.color
          this.hoveredSecondTitleTextColor = DsColor.sofia.color
          this.pressedSecondTitleTextColor = DsColor.axum.color
          this.touchedSecondTitleTextColor = DsColor.axum.color
          this.idlePosterPlateScaleRatio = 1f
          this.focusedPosterPlateScaleRatio = 1f
          this.hoveredPosterPlateScaleRatio = 1f
          // Only the poster and its plate shrink on press and touch. A ratio of 0.96f makes them
          // 4% smaller, e.g. 100.dp becomes 96.dp, while the block ratios above stay at 1f.
          this.pressedPosterPlateScaleRatio = 0.96f
          this.touchedPosterPlateScaleRatio = 0.96f
          this.idlePosterScaleRatio = 1f
          this.focusedPosterScaleRatio = 1f
          this.hoveredPosterScaleRatio = 1f
          this.pressedPosterScaleRatio = 0.96f
          this.touchedPosterScaleRatio = 0.96f
          this.idlePosterPlateStyleData = DsGraphicPlate.Style.Azamat
          this.focusedPosterPlateStyleData = DsGraphicPlate.Style.Azamat
          this.hoveredPosterPlateStyleData = DsGraphicPlate.Style.Azamat
          this.touchedPosterPlateStyleData = DsGraphicPlate.Style.Azamat
          this.titleTypo = DsTypo.amphiris
          // Each key names the same style as the matching StyleData entry above, so change both
          // together. There is no pressed entry for either, only idle, focused, hovered and
          // touched.
          this.idlePosterPlateStyleKey = "azamat"
          this.focusedPosterPlateStyleKey = "azamat"
          this.hoveredPosterPlateStyleKey = "azamat"
          this.touchedPosterPlateStyleKey = "azamat"
          this.textSectionOffsetTop = 12.dp
          // With titleLineCountMax at 1, the title height cap equals one row, so both caps are
          // 20.dp. Raising the line count without raising titleHeightMax would leave the extra
          // lines no room.
          this.titleHeightMax = 20.dp
          this.titleRowHeightMax = 20.dp
          this.titleIconColorKey = SoleaColors.white
          this.extraHeight = 16.dp
          this.extraItemGapX = 4.dp
          this.extraItemTypo = DsTypo.kleodora
          this.extraItemHeight = 16.dp
          this.extraOffsetTop = 2.dp
          this.extraTypo = DsTypo.kleodora
          this.titleIconOffsetRight = 6.dp
          this.titleLineCountMax = 1
        }
      }
    }
  }
}
