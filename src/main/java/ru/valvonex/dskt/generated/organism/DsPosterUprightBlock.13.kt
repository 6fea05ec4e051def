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
    object Type {

        @Immutable
        object ImmaTwoLines : BaseType() {
            override val fillColor: Color = DsColor.varna.color
            override val padLeft = 12.dp
            /**
             * The right, top and bottom padding all follow padLeft, so changing padLeft changes
             * all four sides (12.dp each here).
             */
            override val padRight = padLeft
            override val padTop = padLeft
            override val padBottom = padLeft
            override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize = DsGraphicPlate.Size.Espos.Narrow
            /**
             * The plate and poster corner radii are tied to the padding value (12.dp), not to the
             * block's rounding (16.dp). Changing the padding reshapes these corners too.
             */
            override val posterPlateRounding = padTop
            override val posterRounding = posterPlateRounding
            override val posterOutlineRounding = 0.dp
            override val posterPlateOutlineRounding = posterOutlineRounding

            override val rounding = 16.dp

            override val textSectionOffsetTop = 4.dp
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Imma

            override val titleTypo = DsTypo.amphiris
            override val titleHeightMax = 40.dp
            /**
             * The row limit equals the full title limit, so with two lines each line gets about
             * 20.dp.
             */
            override val titleRowHeightMax = titleHeightMax

            override val titleLineCountMax = 2

            override val extraTypo = DsTypo.kleodora
            override val extraHeight = 16.dp

            /**
             * The item height and the title icon size both follow the block rounding. Changing
             * rounding from 16.dp also resizes them.
             */
            override val extraItemHeight = rounding
            override val extraItemGapX = 4.dp
            override val extraItemTypo = DsTypo.kleodora

            override val titleIconHeight = rounding
            override val titleIconWidth = titleIconHeight
            override val titleIconOffsetRight = 6.dp
            override val titleIconColorKey = SoleaColors.white

            override val extraOffsetTop = extraItemGapX
            override val hasSecondTitle: Boolean
                get() = false

            override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Kairat
            override val idlePosterPlateStyleKey = "kairat"
            override val idlePosterPlateScaleRatio = 1f
            override val idlePosterScaleRatio = 1f
            override val idleScaleRatio = 1f
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val idleSecondTitleTextColor: Color = DsColor.sofia.color

            override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Kairat
            override val focusedPosterPlateStyleKey = "kairat"
            override val focusedPosterPlateScaleRatio = 1f
            override val focusedPosterScaleRatio = 1f
            override val focusedScaleRatio = 1f
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

            override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Kairat
            override val hoveredPosterPlateStyleKey = "kairat"
            override val hoveredPosterPlateScaleRatio = 1f
            override val hoveredPosterScaleRatio = 1f
            override val hoveredScaleRatio = 1f
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

            /**
             * The pressed and touched states shrink the plate and poster to 96%, but the block
             * itself stays at 1.
             */
            override val pressedPosterPlateScaleRatio = .96f
            override val pressedPosterScaleRatio = .96f
            override val pressedTitleTextColor: Color = DsColor.sofia.color
            override val pressedSecondTitleTextColor: Color = DsColor.sofia.color

            /**
             * The style data follows the idle state, but the key is a separate literal. Keep the
             * two in step.
             */
            override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData
            override val touchedPosterPlateStyleKey = "kairat"
            override val touchedPosterPlateScaleRatio = .96f
            override val touchedPosterScaleRatio = .96f
            override val touchedScaleRatio = 1f
            override val touchedTitleTextColor: Color = DsColor.sofia.color
            override val touchedSecondTitleTextColor: Color = DsColor.sofia.color

        }

        @Immutable
        open class Lul : BaseType() {

            /**
             * The comparison is strict, so a width of exactly 600.dp resolves to Wide, and
             * anything below it resolves to Narrow.
             */
            override fun byWidth(width: Dp): BaseType = if (width < 600.dp) Narrow else Wide

            companion object
        }
    }
}
