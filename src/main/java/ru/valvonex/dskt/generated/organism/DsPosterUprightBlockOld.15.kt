package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Shared poster-block variants. Every value is a fixed constant, so each variant object holds one
 * unchanging set of values.
 */
@Immutable
class DsPosterUprightBlockOld {
    @Immutable
    class Type {
        @Immutable
        open class Poster : BaseType() {
            companion object

            @Immutable
            object Narrow : Poster() {
                override val extraHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val fillColor: Color = Color.Transparent
                /**
                 * The fill stays Color.Transparent through this chain: focused, then hovered, then
                 * idle, then touched.
                 */
                override val focusedFillColor: Color = fillColor
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = focusedFillColor
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = hoveredFillColor
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                /**
                 * All four paddings, posterOutlineRounding and rounding are 0.dp, because they all
                 * chain from padBottom.
                 */
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                override val posterPlateRounding: Dp = 12.dp
                /**
                 * posterRounding and textSectionOffsetTop both come from posterPlateRounding, so
                 * all three are 12.dp here.
                 */
                override val posterRounding: Dp = posterPlateRounding
                override val posterTypeData: DsPoster.Type.Poster.Narrow = DsPoster.Type.Poster.Narrow
                /**
                 * Pressed and touched states use 0.96 where idle and focused use 1.0, so a 200.dp
                 * poster becomes 192.dp.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = posterOutlineRounding
                override val textSectionOffsetTop: Dp = posterRounding
                override val titleHeightMax: Dp = 20.dp
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = idleFillColor
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            @Immutable
            object Wide : Poster() {
                override val extraHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = fillColor
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = focusedFillColor
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = hoveredFillColor
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                /**
                 * Here posterPlateRounding and posterRounding come from extraHeight, so both are
                 * 16.dp. In Narrow they are 12.dp.
                 */
                override val posterPlateRounding: Dp = extraHeight
                override val posterRounding: Dp = posterPlateRounding
                override val posterTypeData: DsPoster.Type.Poster.Narrow = DsPoster.Type.Poster.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = posterOutlineRounding
                /**
                 * Wide sets this to 12.dp directly, so it does not follow the 16.dp poster
                 * rounding.
                 */
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleHeightMax: Dp = 20.dp
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = idleFillColor
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }
        }
    }
}
