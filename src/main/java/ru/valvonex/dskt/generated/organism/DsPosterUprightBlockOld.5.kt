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
        open class Godun : BaseType() {
            /**
             * An empty companion lets extension members be declared on Godun.Companion.
             */
            companion object

            @Immutable
            object Narrow : Godun() {
                override val posterTypeData = DsPoster.Type.Godun.Narrow

                override val posterRounding = 16.dp
                override val posterPlateRounding = 16.dp
                override val posterOutlineRounding = 0.dp
                /**
                 * Tied to posterOutlineRounding, so it stays 0.dp and follows any change to the
                 * outline rounding.
                 */
                override val rounding = posterOutlineRounding

                /**
                 * No padding on any side, so content spans the full block width.
                 */
                override val padLeft = 0.dp
                override val padRight = 0.dp
                override val padTop = 0.dp
                override val padBottom = 0.dp

                override val extraItemTypo = DsTypo.kleodora
                override val extraHeight = 16.dp
                /**
                 * The extra row is 16.dp tall and sits 2.dp below what precedes it; the text
                 * section starts 12.dp lower.
                 */
                override val extraOffsetTop = 2.dp
                override val textSectionOffsetTop = 12.dp

                override val titleLineCountMax = 1
                /**
                 * One title line, capped at 20.dp of height.
                 */
                override val titleHeightMax = 20.dp

                override val focusedPosterScaleRatio = 1f
                /**
                 * Touched and pressed shrink the poster to 96%, so a 100.dp poster draws at 96.dp;
                 * focused and idle keep full size.
                 */
                override val touchedPosterScaleRatio = 0.96f
                override val pressedPosterScaleRatio = 0.96f
                override val idlePosterScaleRatio = 1f

                override val focusedPosterPlateScaleRatio = 1f
                /**
                 * Plate ratios match the poster ratios so the plate shrinks together with the
                 * poster.
                 */
                override val touchedPosterPlateScaleRatio = 0.96f
                override val pressedPosterPlateScaleRatio = 0.96f
                override val idlePosterPlateScaleRatio = 1f

                override val fillColor = Color.Transparent
                /**
                 * All four state fills chain back to fillColor (hovered follows focused, idle
                 * follows hovered), so changing fillColor alone recolours every state.
                 */
                override val focusedFillColor = fillColor
                override val touchedFillColor = fillColor
                override val hoveredFillColor = focusedFillColor
                override val idleFillColor = hoveredFillColor

                override val focusedTitleTextColor = DsColor.sofia.color
                /**
                 * Only touched and pressed switch to sofiaZeton; focused, hovered and idle share
                 * sofia.
                 */
                override val touchedTitleTextColor = DsColor.sofiaZeton.color
                override val hoveredTitleTextColor = DsColor.sofia.color
                override val pressedTitleTextColor = DsColor.sofiaZeton.color
                override val idleTitleTextColor = DsColor.sofia.color

                override val focusedSecondTitleTextColor = DsColor.sofia.color
                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val hoveredSecondTitleTextColor = DsColor.sofia.color
                override val pressedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val idleSecondTitleTextColor = DsColor.sofia.color

            }

            // Same values as Narrow except for the larger poster rounding
            @Immutable
            object Wide : Godun() {
                override val posterTypeData = DsPoster.Type.Godun.Narrow
                /**
                 * Poster and plate corners are 24.dp here, while the outline rounding stays 0.dp.
                 */
                override val posterRounding = 24.dp
                override val posterPlateRounding = 24.dp
                override val posterOutlineRounding = 0.dp
                override val rounding = posterOutlineRounding

                override val padLeft = 0.dp
                override val padRight = 0.dp
                override val padTop = 0.dp
                override val padBottom = 0.dp

                override val extraItemTypo = DsTypo.kleodora
                override val extraHeight = 16.dp
                override val extraOffsetTop = 2.dp
                override val textSectionOffsetTop = 12.dp

                override val titleLineCountMax = 1
                override val titleHeightMax = 20.dp

                override val focusedPosterScaleRatio = 1f
                override val touchedPosterScaleRatio = 0.96f
                override val pressedPosterScaleRatio = 0.96f
                override val idlePosterScaleRatio = 1f

                override val focusedPosterPlateScaleRatio = 1f
                override val touchedPosterPlateScaleRatio = 0.96f
                override val pressedPosterPlateScaleRatio = 0.96f
                override val idlePosterPlateScaleRatio = 1f

                override val fillColor = Color.Transparent
                override val focusedFillColor = fillColor
                override val touchedFillColor = fillColor
                override val hoveredFillColor = focusedFillColor
                override val idleFillColor = hoveredFillColor

                override val focusedTitleTextColor = DsColor.sofia.color
                override val touchedTitleTextColor = DsColor.sofiaZeton.color
                override val hoveredTitleTextColor = DsColor.sofia.color
                override val pressedTitleTextColor = DsColor.sofiaZeton.color
                override val idleTitleTextColor = DsColor.sofia.color

                override val focusedSecondTitleTextColor = DsColor.sofia.color
                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val hoveredSecondTitleTextColor = DsColor.sofia.color
                override val pressedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val idleSecondTitleTextColor = DsColor.sofia.color
            }
        }
    }
}
