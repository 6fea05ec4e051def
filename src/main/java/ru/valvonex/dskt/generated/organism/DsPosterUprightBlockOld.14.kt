package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsPosterUprightBlockOld {
    @Immutable
    class Type {
        /**
         * Open so each size variant is a singleton subclass that overrides every token; a screen
         * picks one object and reads all its values from it.
         */
        @Immutable
        open class PersonImage : BaseType() {

            /**
             * An empty companion lets extension members be declared on PersonImage.Companion from
             * other files.
             */
            companion object;

            @Immutable
            object Narrow : PersonImage() {
                override val extraHeight: Dp = 20.dp
                override val extraItemTypo: DsTypo = DsTypo.metioche
                override val extraOffsetTop: Dp = 2.dp
                /**
                 * Every fill colour is transparent, so the block paints no background in any
                 * state, and with zero padding the poster sits flush with the block's edges.
                 */
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1f
                override val focusedPosterScaleRatio: Float = 1f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1f
                override val idlePosterScaleRatio: Float = 1f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val posterOutlineRounding: Dp = 0.dp
                override val posterPlateRounding: Dp = 12.dp
                override val posterRounding: Dp = 12.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Photo.Narrow
                /**
                 * Pressed and touched states shrink the poster and its plate to 96%, for example a
                 * 200dp poster drawn at 192dp. Idle and focused stay at 1f, so focus alone does
                 * not resize the poster.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                /**
                 * Title colours change only on press or touch; idle, focused and hovered all use
                 * sofia.
                 */
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = 0.dp
                override val textSectionOffsetTop: Dp = 12.dp
                /**
                 * Two title lines within 40dp leaves 20dp per line, the same as extraHeight.
                 */
                override val titleHeightMax: Dp = 40.dp
                override val titleLineCountMax: Int = 2
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            /**
             * Differs from Narrow only in the 16dp poster and plate rounding; every other token
             * repeats Narrow's value, so an edit to one variant usually needs the same edit here.
             */
            @Immutable
            object Wide : PersonImage() {
                override val extraHeight: Dp = 20.dp
                override val extraItemTypo: DsTypo = DsTypo.metioche
                override val extraOffsetTop: Dp = 2.dp
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1f
                override val focusedPosterScaleRatio: Float = 1f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1f
                override val idlePosterScaleRatio: Float = 1f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val posterOutlineRounding: Dp = 0.dp
                override val posterPlateRounding: Dp = 16.dp
                override val posterRounding: Dp = 16.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Photo.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = 0.dp
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleHeightMax: Dp = 40.dp
                override val titleLineCountMax: Int = 2
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }
        }
    }
}
