package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Suppress("ktlint", "LocalVariableName", "DuplicatedCode", "LocalVariableNaming")
@Immutable
public class DsPosterUprightBlockOld {
    @Immutable
    public class Type {
        @Immutable
        public open class WidoTwoLines : BaseType() {
            public companion object

            @Immutable
            public object Narrow : WidoTwoLines() {
                /**
                 * Every plate and poster ratio is 1.0, so neither grows nor shrinks between idle,
                 * focused, touched and pressed.
                 */
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val touchedPosterPlateScaleRatio: Float = 1.0f
                override val pressedPosterPlateScaleRatio: Float = 1.0f

                override val idlePosterScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val touchedPosterScaleRatio: Float = 1.0f
                override val pressedPosterScaleRatio: Float = 1.0f

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Wido

                override val fillColor: Color = DsColor.varna.color

                override val idleFillColor: Color = DsColor.varna.color

                /**
                 * Hovered and focused share one fill value, and touched and pressed share another.
                 * Idle matches fillColor (varna).
                 */
                override val hoveredFillColor: Color = Color(4280558127)

                override val focusedFillColor: Color = Color(4280558127)

                override val touchedFillColor: Color = Color(4279373847)

                override val pressedFillColor: Color = Color(4279373847)

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraHeight: Dp = Dp(16f)

                override val extraOffsetTop: Dp = Dp(4f)

                /**
                 * Title and second-title colors are sofia in every state, so text color never
                 * changes with interaction.
                 */
                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val touchedTitleTextColor: Color = DsColor.sofia.color

                override val pressedTitleTextColor: Color = DsColor.sofia.color

                /**
                 * Two lines in 40dp leaves 20dp per title line. Raising titleLineCountMax without
                 * raising this height leaves each line less room.
                 */
                override val titleHeightMax: Dp = Dp(40f)

                override val titleLineCountMax: Int = 2

                override val padTop: Dp = Dp(12f)

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val touchedSecondTitleTextColor: Color = DsColor.sofia.color

                override val pressedSecondTitleTextColor: Color = DsColor.sofia.color

                override val padLeft: Dp = Dp(12f)

                override val padRight: Dp = Dp(12f)

                override val padBottom: Dp = Dp(12f)

                override val posterPlateRounding: Dp = Dp(8f)

                /**
                 * The outline has square corners, while the poster and plate use 8dp and the block
                 * uses 12dp.
                 */
                override val posterOutlineRounding: Dp = Dp(0f)

                override val posterRounding: Dp = Dp(8f)

                override val rounding: Dp = Dp(12f)

                override val textSectionOffsetTop: Dp = Dp(4f)
            }

            /**
             * Wide repeats every Narrow value except textSectionOffsetTop, so a change meant for
             * both variants has to be made in both objects.
             */
            @Immutable
            public object Wide : WidoTwoLines() {
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val touchedPosterPlateScaleRatio: Float = 1.0f
                override val pressedPosterPlateScaleRatio: Float = 1.0f

                override val idlePosterScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val touchedPosterScaleRatio: Float = 1.0f
                override val pressedPosterScaleRatio: Float = 1.0f

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Wido

                override val fillColor: Color = DsColor.varna.color

                override val idleFillColor: Color = DsColor.varna.color

                override val hoveredFillColor: Color = Color(4280558127)

                override val focusedFillColor: Color = Color(4280558127)

                override val touchedFillColor: Color = Color(4279373847)

                override val pressedFillColor: Color = Color(4279373847)

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraHeight: Dp = Dp(16f)

                override val extraOffsetTop: Dp = Dp(4f)

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val touchedTitleTextColor: Color = DsColor.sofia.color

                override val pressedTitleTextColor: Color = DsColor.sofia.color

                override val titleHeightMax: Dp = Dp(40f)

                override val titleLineCountMax: Int = 2

                override val padTop: Dp = Dp(12f)

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val touchedSecondTitleTextColor: Color = DsColor.sofia.color

                override val pressedSecondTitleTextColor: Color = DsColor.sofia.color

                override val padLeft: Dp = Dp(12f)

                override val padRight: Dp = Dp(12f)

                override val padBottom: Dp = Dp(12f)

                override val posterPlateRounding: Dp = Dp(8f)

                override val posterOutlineRounding: Dp = Dp(0f)

                override val posterRounding: Dp = Dp(8f)

                override val rounding: Dp = Dp(12f)

                /**
                 * The only value that differs from Narrow: 10dp here against 4dp there, so the
                 * text section starts 6dp further down in Wide.
                 */
                override val textSectionOffsetTop: Dp = Dp(10f)
            }
        }
    }
}
