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
    public object Type {

        @Immutable
        public open class Godun : BaseType() {
            public companion object

            /**
             * Several values alias ones declared above them. Kotlin runs these initializers in
             * declaration order, so moving a source below its user would read an unset field: zero
             * for Dp and Color, null for style data.
             */
            @Immutable
            public object Narrow : Godun() {
                override val extraHeight: Dp = 16.dp
                override val extraItemGapX: Dp = 4.dp
                /**
                 * Equal to extraHeight, 16 dp. posterPlateRounding, posterRounding,
                 * titleIconHeight and titleIconWidth all chain back to this, so changing it also
                 * resizes the corners and the square title icon.
                 */
                override val extraItemHeight: Dp = extraHeight
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val extraTypo: DsTypo = extraItemTypo
                override val fillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                /**
                 * A getter rather than a stored value. The second-title colors below still need
                 * values even though this is always false.
                 */
                override val hasSecondTitle: Boolean
                    get() = false
                override val hoveredPosterPlateScaleRatio: Float = 1.0f
                /**
                 * Hover, idle and touched styles all chain back to the Azamat style data, matching
                 * the "azamat" keys.
                 */
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = focusedPosterPlateStyleData
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val hoveredPosterScaleRatio: Float = 1.0f
                override val hoveredScaleRatio: Float = 1.0f
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = hoveredPosterPlateStyleData
                override val idlePosterPlateStyleKey: String = "azamat"
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                /**
                 * All four paddings chain from padBottom, 0 dp. posterOutlineRounding,
                 * posterPlateOutlineRounding and rounding chain from padTop, so they are 0 dp too.
                 */
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                override val posterPlateOutlineRounding: Dp = posterOutlineRounding
                override val posterPlateRounding: Dp = extraItemHeight
                override val posterRounding: Dp = posterPlateRounding
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Godun.Narrow
                /**
                 * Pressing shrinks the poster and its plate to 96%, while the block-level scale
                 * stays 1.0.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val pressedTitleTextColor: Color = DsColor.axum.color
                override val rounding: Dp = posterPlateOutlineRounding
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleHeightMax: Dp = 20.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                override val titleIconHeight: Dp = posterRounding
                override val titleIconOffsetRight: Dp = 6.dp
                override val titleIconWidth: Dp = titleIconHeight
                override val titleLineCountMax: Int = 1
                override val titleRowHeightMax: Dp = titleHeightMax
                override val titleTypo: DsTypo = DsTypo.amphiris
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData
                override val touchedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedScaleRatio: Float = 1.0f
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
        }
    }
}
