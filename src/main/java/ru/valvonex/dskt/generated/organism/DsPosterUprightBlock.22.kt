package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * This marks the values as unchanging, so Compose can skip recomposing when they are passed as
 * parameters.
 */
@Immutable
object DsPosterUprightBlock {

    @Immutable
    object Type {

        @Immutable
        open class Poster : BaseType() {

            /**
             * This empty companion gives callers a target for extension members on Poster.
             */
            companion object

            @Immutable
            object Wide : Poster() {
                override val extraHeight: Dp = 16.dp
                override val extraItemGapX: Dp = 4.dp
                override val extraItemHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val extraTypo: DsTypo = DsTypo.kleodora
                override val fillColor: Color = Color.Transparent

                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                /**
                 * The key and the style data name the same plate style in every state, so they
                 * should change together.
                 */
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color

                /**
                 * This is a getter rather than a stored value, so it returns false on every read.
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
                /**
                 * The poster and plate have 16.dp corners, while the block itself has square
                 * corners and no padding.
                 */
                override val posterPlateRounding: Dp = 16.dp
                override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize = DsGraphicPlate.Size.Usnos.Narrow
                override val posterRounding: Dp = 16.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow

                /**
                 * Pressing shrinks poster and plate to 96%, so a 100.dp-wide poster draws at
                 * 96.dp. The block itself keeps scale 1.0.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val rounding: Dp = 0.dp
                override val textSectionOffsetTop: Dp = 12.dp

                override val titleHeightMax: Dp = 20.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                override val titleIconHeight: Dp = 16.dp
                override val titleIconOffsetRight: Dp = 6.dp
                override val titleIconWidth: Dp = 16.dp
                /**
                 * With one line allowed, the title can never be taller than the 20.dp row. The
                 * 16.dp icon fits inside that row.
                 */
                override val titleLineCountMax: Int = 1
                override val titleRowHeightMax: Dp = 20.dp
                override val titleTypo: DsTypo = DsTypo.amphiris

                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterScaleRatio: Float = 0.96f
                /**
                 * Touch shrinks only the poster and its plate, as pressing does. The whole block
                 * stays at full size.
                 */
                override val touchedScaleRatio: Float = 1.0f
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
        }

        @Immutable
        open class Urphu : BaseType() {

            /**
             * Widths under 600.dp give Narrow; exactly 600.dp and anything wider give Wide. It is
             * final, so subclasses cannot move the breakpoint.
             */
            final override fun byWidth(width: Dp): BaseType =
                if (width < 600.dp) Narrow else Wide

            companion object
        }
    }
}
