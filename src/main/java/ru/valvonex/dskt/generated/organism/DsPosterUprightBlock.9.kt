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
        public open class HorizontalPoster : BaseType() {
            public companion object

            @Immutable
            public object Wide : HorizontalPoster() {
                override val hasSecondTitle: Boolean get() = false

                override val extraHeight: Dp = 16.dp

                override val extraItemGapX: Dp = 4.dp

                override val extraItemHeight: Dp = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = 2.dp

                override val extraTypo: DsTypo = DsTypo.kleodora

                override val fillColor: Color = Color.Transparent

                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = 0.dp

                override val padRight: Dp = 0.dp

                override val padTop: Dp = 0.dp

                override val rounding: Dp = 0.dp

                override val posterOutlineRounding: Dp = 0.dp

                override val posterPlateOutlineRounding: Dp = 0.dp

                override val posterRounding: Dp = 16.dp

                override val posterPlateRounding: Dp = 16.dp

                override val textSectionOffsetTop: Dp = 12.dp

                override val titleHeightMax: Dp = 20.dp

                override val titleIconHeight: Dp = 16.dp

                override val titleIconOffsetRight: Dp = 6.dp

                override val titleIconWidth: Dp = 16.dp

                override val titleIconColorKey: SoleaColors = SoleaColors.white

                /**
                 * The title takes one line at most, matching the 20dp title height cap.
                 */
                override val titleLineCountMax: Int = 1

                override val titleRowHeightMax: Dp = 20.dp

                override val titleTypo: DsTypo = DsTypo.amphiris

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPoster.Narrow

                override val idleScaleRatio: Float = 1f

                override val idlePosterScaleRatio: Float = 1f

                override val idlePosterPlateScaleRatio: Float = 1f

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateStyleKey: String = "azamat"

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val touchedScaleRatio: Float = 1f

                /**
                 * Touch shrinks only the poster and its plate to 96%, while the block itself stays
                 * at 1f. For example, a 200dp-wide poster draws at 192dp.
                 */
                override val touchedPosterScaleRatio: Float = 0.96f

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedTitleTextColor: Color = DsColor.axum.color

                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                /**
                 * Reads the idle value already set above. Kotlin runs property initializers in
                 * declaration order, so moving this line above the idle one would copy null. The
                 * same holds for the hovered and focused style copies below.
                 */
                override val touchedPosterPlateStyleKey: String = this.idlePosterPlateStyleKey

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = this.idlePosterPlateStyleData

                /**
                 * Hovered and focused leave every scale at 1f, so only touch and press shrink the
                 * poster.
                 */
                override val hoveredScaleRatio: Float = 1f

                override val hoveredPosterScaleRatio: Float = 1f

                override val hoveredPosterPlateScaleRatio: Float = 1f

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredPosterPlateStyleKey: String = this.idlePosterPlateStyleKey

                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = this.idlePosterPlateStyleData

                override val focusedScaleRatio: Float = 1f

                override val focusedPosterScaleRatio: Float = 1f

                override val focusedPosterPlateScaleRatio: Float = 1f

                /**
                 * Idle, hovered and focused all use the sofia title color. Only touched and
                 * pressed switch to axum.
                 */
                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedPosterPlateStyleKey: String = this.idlePosterPlateStyleKey

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = this.idlePosterPlateStyleData

                /**
                 * Pressed repeats the touched values: a 0.96 scale and the axum title color.
                 */
                override val pressedPosterScaleRatio: Float = 0.96f

                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
            }
        }

        @Immutable
        public open class HorizontalPosterAlt : BaseType() {
            public companion object

            // Narrow below 600dp, Wide from 600dp on
            public final override fun byWidth(width: Dp): BaseType {
                return if (width < 600.dp) {
                    Narrow
                } else {
                    Wide
                }
            }
        }
    }
}
