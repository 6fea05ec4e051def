package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

// Imma type of the poster upright block: its sizes, colors, typography and plate styles.
@Immutable
public object DsPosterUprightBlock {
    @Immutable
    public object Type {
        @Immutable
        public object Imma : BaseType() {
            /**
             * 12dp on every side, so content is 24dp narrower and 24dp shorter than the block.
             */
            override val padTop: Dp = Dp(12f)
            override val padRight: Dp = Dp(12f)
            override val padBottom: Dp = Dp(12f)
            override val padLeft: Dp = Dp(12f)
            override val rounding: Dp = Dp(16f)
            override val fillColor: Color = DsColor.varna.color
            override val hasSecondTitle: Boolean = true
            override val extraHeight: Dp = Dp(16f)
            override val textSectionOffsetTop: Dp = Dp(4f)
            override val extraOffsetTop: Dp = Dp(4f)
            override val titleRowHeightMax: Dp = Dp(20f)
            override val titleHeightMax: Dp = Dp(20f)
            /**
             * A single title line within a 20dp row and 20dp title height.
             */
            override val titleLineCountMax: Int = 1
            override val titleTypo: DsTypo = DsTypo.amphiris
            override val extraTypo: DsTypo = DsTypo.kleodora
            override val titleIconWidth: Dp = Dp(16f)
            override val titleIconHeight: Dp = Dp(16f)
            override val titleIconColorKey: SoleaColors = SoleaColors.white
            override val titleIconOffsetRight: Dp = Dp(6f)
            override val extraItemHeight: Dp = Dp(16f)
            override val extraItemGapX: Dp = Dp(4f)
            override val extraItemTypo: DsTypo = DsTypo.kleodora
            /**
             * Every title and second-title state uses the same color, so text color never changes
             * between states.
             */
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val idleSecondTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
            override val pressedTitleTextColor: Color = DsColor.sofia.color
            override val pressedSecondTitleTextColor: Color = DsColor.sofia.color
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
            override val touchedTitleTextColor: Color = DsColor.sofia.color
            override val touchedSecondTitleTextColor: Color = DsColor.sofia.color
            override val posterRounding: Dp = Dp(12f)
            /**
             * Outlines use 0 rounding while the poster and plate use 12.
             */
            override val posterOutlineRounding: Dp = Dp(0f)
            override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize =
                DsGraphicPlate.Size.Espos.Narrow
            override val posterPlateRounding: Dp = Dp(12f)
            override val posterPlateOutlineRounding: Dp = Dp(0f)
            override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                DsGraphicPlate.Style.Kairat
            /**
             * This key must name the same style as idlePosterPlateStyleData above; the key chain
             * below follows the data chain.
             */
            override val idlePosterPlateStyleKey: String = "kairat"
            /**
             * Each state's style copies the one declared just before it (idle, then hovered,
             * focused, touched), so changing idle restyles all four. Keep this declaration order:
             * a property that reads one declared later would get a still-uninitialized null.
             */
            override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                idlePosterPlateStyleData
            override val hoveredPosterPlateStyleKey: String = idlePosterPlateStyleKey
            override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                hoveredPosterPlateStyleData
            override val focusedPosterPlateStyleKey: String = hoveredPosterPlateStyleKey
            override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                focusedPosterPlateStyleData
            override val touchedPosterPlateStyleKey: String = focusedPosterPlateStyleKey
            override val idleScaleRatio: Float = 1f
            override val hoveredScaleRatio: Float = 1f
            override val focusedScaleRatio: Float = 1f
            override val touchedScaleRatio: Float = 1f
            /**
             * Pressed and touched shrink the poster and its plate to 96%, 4% smaller. The whole
             * block stays at 1 in every listed state.
             */
            override val pressedPosterScaleRatio: Float = 0.96f
            override val idlePosterScaleRatio: Float = 1f
            override val hoveredPosterScaleRatio: Float = 1f
            override val focusedPosterScaleRatio: Float = 1f
            override val touchedPosterScaleRatio: Float = 0.96f
            override val idlePosterPlateScaleRatio: Float = 1f
            override val hoveredPosterPlateScaleRatio: Float = 1f
            override val pressedPosterPlateScaleRatio: Float = 0.96f
            override val focusedPosterPlateScaleRatio: Float = 1f
            override val touchedPosterPlateScaleRatio: Float = 0.96f
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Imma
        }
    }
}
