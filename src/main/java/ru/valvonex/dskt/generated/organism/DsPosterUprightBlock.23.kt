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
        public open class Urphu : BaseType() {
            public companion object

            @Immutable
            public object Narrow : Urphu() {
                override val extraHeight: Dp = 16.dp

                /**
                 * Derived values here read properties declared above them. Moving one above its
                 * source would read that source before it is initialized.
                 */
                override val extraItemHeight: Dp = extraHeight

                override val extraItemGapX: Dp = 4.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                /**
                 * extraTypo mirrors extraItemTypo, so both follow one DsTypo value.
                 */
                override val extraTypo: DsTypo = extraItemTypo

                override val extraOffsetTop: Dp = 2.dp

                override val fillColor: Color = Color.Transparent

                override val idleScaleRatio: Float = 1.0f

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val focusedScaleRatio: Float = 1.0f

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hoveredScaleRatio: Float = 1.0f

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val touchedScaleRatio: Float = 1.0f

                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                override val touchedTitleTextColor: Color = DsColor.axum.color

                override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val posterTypeData: DsPoster.Type.Bero.Narrow = DsPoster.Type.Bero.Narrow

                override val posterRounding: Dp = 12.dp

                override val posterPlateRounding: Dp = posterRounding

                override val posterOutlineRounding: Dp = 0.dp

                override val posterPlateOutlineRounding: Dp = posterOutlineRounding

                /**
                 * rounding follows the outline chain, not posterRounding, so it is 0.dp while the
                 * poster corners are 12.dp. Changing posterOutlineRounding changes
                 * posterPlateOutlineRounding and rounding with it.
                 */
                override val rounding: Dp = posterPlateOutlineRounding

                override val focusedPosterScaleRatio: Float = 1.0f

                override val focusedPosterPlateScaleRatio: Float = 1.0f

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.Azamat = DsGraphicPlate.Style.Azamat

                override val focusedPosterPlateStyleKey: String = "azamat"

                override val hoveredPosterScaleRatio: Float = 1.0f

                override val hoveredPosterPlateScaleRatio: Float = 1.0f

                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.Azamat = DsGraphicPlate.Style.Azamat

                override val hoveredPosterPlateStyleKey: String = "azamat"

                override val idlePosterScaleRatio: Float = 1.0f

                override val idlePosterPlateScaleRatio: Float = 1.0f

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.Azamat = DsGraphicPlate.Style.Azamat

                override val idlePosterPlateStyleKey: String = "azamat"

                /**
                 * Only touched and pressed shrink the poster, to 0.96. Poster and plate use the
                 * same ratio in every state.
                 */
                override val touchedPosterScaleRatio: Float = 0.96f

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.Azamat = DsGraphicPlate.Style.Azamat

                override val touchedPosterPlateStyleKey: String = "azamat"

                override val pressedPosterScaleRatio: Float = 0.96f

                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val hasSecondTitle: Boolean = false

                override val padTop: Dp = 0.dp

                override val padRight: Dp = 0.dp

                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = 0.dp

                /**
                 * The text section offset reuses posterRounding, so changing the 12.dp corner
                 * radius also moves the text section by the same amount.
                 */
                override val textSectionOffsetTop: Dp = posterRounding

                override val titleTypo: DsTypo = DsTypo.amphiris

                override val titleHeightMax: Dp = 20.dp

                /**
                 * Icon size comes from extraHeight through extraItemHeight. It is 16.dp tall and,
                 * through titleIconWidth, 16.dp wide, so it stays square.
                 */
                override val titleIconHeight: Dp = extraItemHeight

                override val titleIconWidth: Dp = titleIconHeight

                override val titleIconOffsetRight: Dp = 6.dp

                override val titleLineCountMax: Int = 1

                /**
                 * With titleLineCountMax at 1, the row height cap equals the 20.dp title height
                 * cap.
                 */
                override val titleRowHeightMax: Dp = titleHeightMax

                override val titleIconColorKey: SoleaColors = SoleaColors.white
            }
        }
    }
}
