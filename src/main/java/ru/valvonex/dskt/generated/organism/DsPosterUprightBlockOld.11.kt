package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
data object DsPosterUprightBlockOld {
    @Immutable
    class Type {
        @Immutable
        open class Neso : BaseType() {
            @Immutable
            object Narrow : Neso() {
                override val extraHeight: Dp = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = 2.dp

                override val fillColor: Color = Color.Transparent

                /**
                 * Initializers run top to bottom, so each derived value must stay below its
                 * source. The fill chain makes focused, hovered, idle and touched fills all equal
                 * fillColor (transparent).
                 */
                override val focusedFillColor: Color = fillColor

                override val focusedPosterPlateScaleRatio: Float = 1f

                override val focusedPosterScaleRatio: Float = 1f

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hoveredFillColor: Color = focusedFillColor

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idleFillColor: Color = hoveredFillColor

                override val idlePosterPlateScaleRatio: Float = 1f

                override val idlePosterScaleRatio: Float = 1f

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                /**
                 * padLeft, padRight, padTop, posterOutlineRounding and rounding all derive from
                 * this value through a chain, so setting it to 4.dp changes all six.
                 */
                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = padBottom

                override val padRight: Dp = padLeft

                override val padTop: Dp = padRight

                override val posterOutlineRounding: Dp = padTop

                /**
                 * posterRounding and textSectionOffsetTop both derive from this value, so changing
                 * it also shifts the text section (12.dp here gives a 12.dp offset).
                 */
                override val posterPlateRounding: Dp = 12.dp

                override val posterRounding: Dp = posterPlateRounding

                override val posterTypeData = DsPoster.Type.Poster.Narrow

                /**
                 * Only the plate shrinks while pressed or touched, because the poster ratio stays
                 * 1f. For example, a 100.dp plate draws at 96.dp.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val pressedPosterScaleRatio: Float = 1f

                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color

                override val rounding: Dp = posterOutlineRounding

                override val textSectionOffsetTop: Dp = posterRounding

                override val titleHeightMax: Dp = 20.dp

                override val titleLineCountMax: Int = 1

                override val touchedFillColor: Color = idleFillColor

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedPosterScaleRatio: Float = 1f

                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            @Immutable
            object Wide : Neso() {
                override val extraHeight: Dp = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = 2.dp

                override val fillColor: Color = Color.Transparent

                override val focusedFillColor: Color = fillColor

                override val focusedPosterPlateScaleRatio: Float = 1f

                override val focusedPosterScaleRatio: Float = 1f

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hoveredFillColor: Color = focusedFillColor

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idleFillColor: Color = hoveredFillColor

                override val idlePosterPlateScaleRatio: Float = 1f

                override val idlePosterScaleRatio: Float = 1f

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = padBottom

                override val padRight: Dp = padLeft

                override val padTop: Dp = padRight

                override val posterOutlineRounding: Dp = padTop

                /**
                 * Plate and poster rounding follow extraHeight here (16.dp), so changing the extra
                 * row height also changes the corner radius.
                 */
                override val posterPlateRounding: Dp = extraHeight

                override val posterRounding: Dp = posterPlateRounding

                override val posterTypeData = DsPoster.Type.Poster.Narrow

                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val pressedPosterScaleRatio: Float = 1f

                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color

                override val rounding: Dp = posterOutlineRounding

                /**
                 * Unlike Narrow, this offset is a fixed literal and does not follow the poster
                 * rounding.
                 */
                override val textSectionOffsetTop: Dp = 12.dp

                override val titleHeightMax: Dp = 20.dp

                override val titleLineCountMax: Int = 1

                override val touchedFillColor: Color = idleFillColor

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedPosterScaleRatio: Float = 1f

                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            companion object
        }
    }
}
