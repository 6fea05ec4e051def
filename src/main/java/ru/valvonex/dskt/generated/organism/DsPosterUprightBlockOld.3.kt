package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsPosterUprightBlockOld internal constructor() {

    @Immutable
    class Type internal constructor() {

        @Immutable
        open class Bava : BaseType() {

            /**
             * The empty companion gives extensions declared on Bava.Companion a receiver.
             */
            companion object

            @Immutable
            object Narrow : Bava() {
                override val extraHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                /**
                 * Every fill colour, in every state, is transparent, so the block draws no
                 * background of its own.
                 */
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val posterOutlineRounding: Dp = 0.dp
                override val posterPlateRounding: Dp = 12.dp
                override val posterRounding: Dp = 12.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bava.Narrow
                /**
                 * Pressed and touched shrink both poster and plate to 96%, so a 200dp-tall poster
                 * draws at 192dp. Idle and focused stay at 1.0, so focus brings no scale change.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                /**
                 * Pressed and touched titles switch to sofiaZeton, while idle, focused and hovered
                 * all use sofia.
                 */
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = 0.dp
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleHeightMax: Dp = 20.dp
                /**
                 * Titles are held to a single line within a 20dp height.
                 */
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            @Immutable
            object Wide : Bava() {
                override val extraHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val posterOutlineRounding: Dp = 0.dp
                override val posterPlateRounding: Dp = 16.dp
                override val posterRounding: Dp = 16.dp
                /**
                 * Wide reuses the Narrow poster type, so the two block types differ only in
                 * posterPlateRounding and posterRounding (16dp here, 12dp in Narrow).
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bava.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = 0.dp
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleHeightMax: Dp = 20.dp
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }
        }
    }
}
