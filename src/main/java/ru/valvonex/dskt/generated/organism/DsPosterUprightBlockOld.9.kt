package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsPosterUprightBlockOld {

    @Immutable
    class Type {

        @Immutable
        open class ImmaTwoLines : BaseType() {
            companion object

            @Immutable
            object Narrow : ImmaTwoLines() {
                override val extraItemTypo = DsTypo.kleodora
                override val padTop = 12.dp
                /**
                 * This alias and the ones below it read properties declared above them. The vals
                 * initialize in declaration order, so moving an alias above its source would make
                 * it read an unset default. padTop (12.dp) sets all four paddings and both poster
                 * roundings.
                 */
                override val padBottom = padTop
                override val padLeft = padTop
                override val padRight = padTop
                override val rounding = 16.dp
                override val extraOffsetTop = 4.dp
                /**
                 * Narrow ties the text section offset to extraOffsetTop (4.dp), while Wide uses a
                 * fixed 10.dp. This offset is the only value in which the two variants differ.
                 */
                override val textSectionOffsetTop = extraOffsetTop
                override val titleLineCountMax = 2
                override val titleHeightMax = 40.dp
                override val extraHeight = 16.dp
                /**
                 * Plate and poster rounding follow padTop (12.dp), not rounding (16.dp), so
                 * changing the outer rounding leaves these unchanged.
                 */
                override val posterPlateRounding = padTop
                override val posterRounding = posterPlateRounding
                override val posterOutlineRounding = 0.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Imma
                override val fillColor = DsColor.varna.color
                override val idleFillColor = fillColor
                override val focusedFillColor = Color(0xFF24222F)
                /**
                 * Hover reuses the focused fill. Touch has its own literal with lower channel
                 * values, so it is darker than focus.
                 */
                override val hoveredFillColor = focusedFillColor
                override val touchedFillColor = Color(0xFF121017)
                /**
                 * Every plate and poster scale ratio resolves to 1f, so no interaction state
                 * changes size. Editing the idle ratio moves every state with it.
                 */
                override val idlePosterPlateScaleRatio = 1f
                override val focusedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val pressedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val touchedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val idlePosterScaleRatio = 1f
                override val focusedPosterScaleRatio = idlePosterScaleRatio
                override val pressedPosterScaleRatio = idlePosterScaleRatio
                override val touchedPosterScaleRatio = idlePosterScaleRatio
                override val idleTitleTextColor = DsColor.sofia.color
                /**
                 * All ten title and second-title state colors follow idleTitleTextColor, so one
                 * change recolors every state.
                 */
                override val focusedTitleTextColor = idleTitleTextColor
                override val hoveredTitleTextColor = idleTitleTextColor
                override val pressedTitleTextColor = idleTitleTextColor
                override val touchedTitleTextColor = idleTitleTextColor
                override val idleSecondTitleTextColor = idleTitleTextColor
                override val focusedSecondTitleTextColor = idleTitleTextColor
                override val hoveredSecondTitleTextColor = idleTitleTextColor
                override val pressedSecondTitleTextColor = idleTitleTextColor
                override val touchedSecondTitleTextColor = idleTitleTextColor
            }

            @Immutable
            object Wide : ImmaTwoLines() {
                override val extraItemTypo = DsTypo.kleodora
                override val padTop = 12.dp
                override val padBottom = padTop
                override val padLeft = padTop
                override val padRight = padTop
                override val rounding = 16.dp
                override val extraOffsetTop = 4.dp
                /**
                 * This is a fixed 10.dp, not extraOffsetTop. It is the one place where Wide
                 * differs from Narrow.
                 */
                override val textSectionOffsetTop = 10.dp
                override val titleLineCountMax = 2
                override val titleHeightMax = 40.dp
                override val extraHeight = 16.dp
                override val posterPlateRounding = padTop
                override val posterRounding = posterPlateRounding
                override val posterOutlineRounding = 0.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Imma
                override val fillColor = DsColor.varna.color
                override val idleFillColor = fillColor
                override val focusedFillColor = Color(0xFF24222F)
                override val hoveredFillColor = focusedFillColor
                override val touchedFillColor = Color(0xFF121017)
                override val idlePosterPlateScaleRatio = 1f
                override val focusedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val pressedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val touchedPosterPlateScaleRatio = idlePosterPlateScaleRatio
                override val idlePosterScaleRatio = 1f
                override val focusedPosterScaleRatio = idlePosterScaleRatio
                override val pressedPosterScaleRatio = idlePosterScaleRatio
                override val touchedPosterScaleRatio = idlePosterScaleRatio
                override val idleTitleTextColor = DsColor.sofia.color
                override val focusedTitleTextColor = idleTitleTextColor
                override val hoveredTitleTextColor = idleTitleTextColor
                override val pressedTitleTextColor = idleTitleTextColor
                override val touchedTitleTextColor = idleTitleTextColor
                override val idleSecondTitleTextColor = idleTitleTextColor
                override val focusedSecondTitleTextColor = idleTitleTextColor
                override val hoveredSecondTitleTextColor = idleTitleTextColor
                override val pressedSecondTitleTextColor = idleTitleTextColor
                override val touchedSecondTitleTextColor = idleTitleTextColor
            }
        }
    }
}
