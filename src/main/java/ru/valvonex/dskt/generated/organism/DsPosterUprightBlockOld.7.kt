package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Every value in this object is a constant, so Compose can treat readers of it as stable and skip
 * recomposing them when nothing else changes.
 */
@Immutable
object DsPosterUprightBlockOld {

    @Immutable
    object Type {

        // Horizontal poster alternative type with its narrow and wide style values.
        @Immutable
        open class HorizontalPosterAlt : BaseType() {

            /**
             * The empty companion gives HorizontalPosterAlt a receiver that extension functions
             * can attach to.
             */
            companion object

            /**
             * Narrow and Wide differ only in posterRounding and posterPlateRounding (12.dp here,
             * 16.dp in Wide). Every other value is shared, so a change to one usually belongs in
             * the other too.
             */
            @Immutable
            object Narrow : HorizontalPosterAlt() {
                final override val padLeft: Dp = 0.dp
                final override val padTop: Dp = 0.dp
                final override val padRight: Dp = 0.dp
                final override val padBottom: Dp = 0.dp
                /**
                 * The extra row starts 2.dp below the preceding content and is 16.dp tall.
                 */
                final override val extraOffsetTop: Dp = 2.dp
                final override val extraHeight: Dp = 16.dp
                final override val extraItemTypo: DsTypo = DsTypo.kleodora
                final override val fillColor: Color = Color.Transparent

                final override val posterOutlineRounding: Dp = 0.dp
                final override val rounding: Dp = 0.dp
                /**
                 * The text section begins 12.dp below the poster. With the padding all 0.dp, the
                 * block adds no inset of its own.
                 */
                final override val textSectionOffsetTop: Dp = 12.dp

                /**
                 * The poster and its plate use the same corner radius, so the plate edge follows
                 * the poster's curve.
                 */
                final override val posterRounding: Dp = 12.dp
                final override val posterPlateRounding: Dp = 12.dp

                final override val idlePosterPlateScaleRatio: Float = 1f
                final override val idlePosterScaleRatio: Float = 1f

                final override val idleFillColor: Color = Color.Transparent

                final override val idleTitleTextColor: Color = DsColor.sofia.color
                final override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                final override val hoveredFillColor: Color = Color.Transparent

                final override val hoveredTitleTextColor: Color = DsColor.sofia.color
                final override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                final override val focusedPosterPlateScaleRatio: Float = 1f
                final override val focusedPosterScaleRatio: Float = 1f

                final override val focusedFillColor: Color = Color.Transparent

                final override val focusedTitleTextColor: Color = DsColor.sofia.color
                final override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                /**
                 * Pressing scales the poster and its plate by 0.96. For example, a 200.dp poster
                 * shrinks to 192.dp. The touched state repeats these values, so both inputs give
                 * the same feedback.
                 */
                final override val pressedPosterPlateScaleRatio: Float = 0.96f
                final override val pressedPosterScaleRatio: Float = 0.96f
                /**
                 * Pressed and touched titles switch to sofiaZeton. Idle, hovered and focused
                 * titles stay sofia.
                 */
                final override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val touchedPosterPlateScaleRatio: Float = 0.96f
                final override val touchedPosterScaleRatio: Float = 0.96f
                final override val touchedFillColor: Color = Color.Transparent
                final override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                /**
                 * The title is capped at one line and 20.dp high.
                 */
                final override val titleHeightMax: Dp = 20.dp
                final override val titleLineCountMax: Int = 1
                final override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPosterAlt.Narrow
            }

            @Immutable
            object Wide : HorizontalPosterAlt() {
                final override val padLeft: Dp = 0.dp
                final override val padTop: Dp = 0.dp
                final override val padRight: Dp = 0.dp
                final override val padBottom: Dp = 0.dp
                final override val extraOffsetTop: Dp = 2.dp
                final override val extraHeight: Dp = 16.dp
                final override val extraItemTypo: DsTypo = DsTypo.kleodora
                final override val fillColor: Color = Color.Transparent

                final override val posterOutlineRounding: Dp = 0.dp
                final override val rounding: Dp = 0.dp
                final override val textSectionOffsetTop: Dp = 12.dp

                override val posterRounding: Dp = 16.dp
                override val posterPlateRounding: Dp = 16.dp

                final override val idlePosterPlateScaleRatio: Float = 1f
                final override val idlePosterScaleRatio: Float = 1f

                final override val idleFillColor: Color = Color.Transparent

                final override val idleTitleTextColor: Color = DsColor.sofia.color
                final override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                final override val hoveredFillColor: Color = Color.Transparent

                final override val hoveredTitleTextColor: Color = DsColor.sofia.color
                final override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                final override val focusedPosterPlateScaleRatio: Float = 1f
                final override val focusedPosterScaleRatio: Float = 1f

                final override val focusedFillColor: Color = Color.Transparent

                final override val focusedTitleTextColor: Color = DsColor.sofia.color
                final override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                final override val pressedPosterPlateScaleRatio: Float = 0.96f
                final override val pressedPosterScaleRatio: Float = 0.96f
                final override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val touchedPosterPlateScaleRatio: Float = 0.96f
                final override val touchedPosterScaleRatio: Float = 0.96f
                final override val touchedFillColor: Color = Color.Transparent
                final override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
                final override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color

                final override val titleHeightMax: Dp = 20.dp
                final override val titleLineCountMax: Int = 1
                final override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPosterAlt.Narrow
            }
        }
    }
}
