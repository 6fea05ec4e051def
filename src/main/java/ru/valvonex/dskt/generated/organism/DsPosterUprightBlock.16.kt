package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object DsPosterUprightBlock {

    @Immutable
    public object Type {
        @Immutable
        public open class Neso : BaseType() {

            public companion object

            @Immutable
            public object Narrow : Neso() {
                override val extraHeight: Dp = 16.dp

                override val extraItemGapX: Dp = 4.dp

                /**
                 * Equals extraHeight, 16.dp; titleIconHeight and titleIconWidth inherit the same
                 * 16.dp through this chain.
                 */
                override val extraItemHeight: Dp = extraHeight

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = 2.dp

                override val extraTypo: DsTypo = extraItemTypo

                override val fillColor: Color = Color.Transparent

                override val focusedPosterPlateScaleRatio: Float = 1f

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val focusedPosterPlateStyleKey: String = "azamat"

                override val focusedPosterScaleRatio: Float = 1f

                override val focusedScaleRatio: Float = 1f

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                /**
                 * A getter rather than a stored value, so it needs no initialization order.
                 */
                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float = 1f

                /**
                 * Hovered, idle and touched plate styles chain back to this one, so all four
                 * states use DsGraphicPlate.Style.Azamat.
                 */
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = focusedPosterPlateStyleData

                override val hoveredPosterPlateStyleKey: String = "azamat"

                override val hoveredPosterScaleRatio: Float = 1f

                override val hoveredScaleRatio: Float = 1f

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float = 1f

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = hoveredPosterPlateStyleData

                override val idlePosterPlateStyleKey: String = "azamat"

                override val idlePosterScaleRatio: Float = 1f

                override val idleScaleRatio: Float = 1f

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val padBottom: Dp = 0.dp

                /**
                 * Starts a chain from padBottom: all four paddings, posterOutlineRounding,
                 * posterPlateOutlineRounding and rounding resolve to 0.dp.
                 */
                override val padLeft: Dp = padBottom

                override val padRight: Dp = padLeft

                override val padTop: Dp = padRight

                override val posterOutlineRounding: Dp = padTop

                override val posterPlateOutlineRounding: Dp = posterOutlineRounding

                override val posterPlateRounding: Dp = 12.dp

                /**
                 * Follows posterPlateRounding, so poster and plate corners stay equal at 12.dp;
                 * textSectionOffsetTop also takes this 12.dp.
                 */
                override val posterRounding: Dp = posterPlateRounding

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow

                /**
                 * Pressed and touched shrink only the plate, to 96 percent; every other scale
                 * ratio stays at 1f.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val pressedPosterScaleRatio: Float = 1f

                override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val rounding: Dp = posterPlateOutlineRounding

                override val textSectionOffsetTop: Dp = posterRounding

                override val titleHeightMax: Dp = 20.dp

                override val titleIconColorKey: SoleaColors = SoleaColors.white

                override val titleIconHeight: Dp = extraItemHeight

                override val titleIconOffsetRight: Dp = 6.dp

                override val titleIconWidth: Dp = titleIconHeight

                override val titleLineCountMax: Int = 1

                override val titleRowHeightMax: Dp = titleHeightMax

                override val titleTypo: DsTypo = DsTypo.amphiris

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData

                override val touchedPosterPlateStyleKey: String = "azamat"

                override val touchedPosterScaleRatio: Float = 1f

                override val touchedScaleRatio: Float = 1f

                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
        }
    }
}
