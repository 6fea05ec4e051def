package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsPosterUprightBlock {

    @Immutable
    object Type {

        @Immutable
        open class Lul : BaseType() {

            companion object

            @Immutable
            object Narrow : Lul() {

                /**
                 * extraItemHeight equals extraHeight, so items fill the extra row, which sits 2 dp
                 * lower.
                 */
                override val extraHeight: Dp = 16.dp
                override val extraItemGapX: Dp = 4.dp
                override val extraItemHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val extraTypo: DsTypo = DsTypo.kleodora

                /**
                 * With a transparent fill, zero padding and zero rounding the block has no visible
                 * frame of its own; only the poster and plate are rounded, at 12 dp.
                 */
                override val fillColor: Color = Color.Transparent

                override val focusedPosterPlateScaleRatio: Float = 1F
                /**
                 * In every state the Azamat style data is paired with the "azamat" key, and both
                 * name the same plate style.
                 */
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val focusedPosterScaleRatio: Float = 1F
                override val focusedScaleRatio: Float = 1F
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color

                /**
                 * A getter fixed to false, yet the second-title colors are still supplied for
                 * every state.
                 */
                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float = 1F
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val hoveredPosterScaleRatio: Float = 1F
                override val hoveredScaleRatio: Float = 1F
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float = 1F
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val idlePosterPlateStyleKey: String = "azamat"
                override val idlePosterScaleRatio: Float = 1F
                override val idleScaleRatio: Float = 1F
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp

                override val posterOutlineRounding: Dp = 0.dp
                override val posterPlateOutlineRounding: Dp = 0.dp
                override val posterPlateRounding: Dp = 12.dp
                override val posterRounding: Dp = 12.dp

                /**
                 * Points at the poster variant of the same name.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Lul.Narrow

                /**
                 * Pressed and touched states shrink the poster and its plate to 0.96, so a 200 dp
                 * tall poster draws at 192 dp; idle, hovered and focused states keep 1.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96F
                override val pressedPosterScaleRatio: Float = 0.96F
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val rounding: Dp = 0.dp

                override val textSectionOffsetTop: Dp = 12.dp

                override val titleHeightMax: Dp = 20.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                override val titleIconHeight: Dp = 16.dp
                override val titleIconOffsetRight: Dp = 6.dp
                override val titleIconWidth: Dp = 16.dp
                /**
                 * One line at most, which matches titleHeightMax and titleRowHeightMax of 20 dp;
                 * the 16 dp icon fits inside that row.
                 */
                override val titleLineCountMax: Int = 1
                override val titleRowHeightMax: Dp = 20.dp
                override val titleTypo: DsTypo = DsTypo.amphiris

                override val touchedPosterPlateScaleRatio: Float = 0.96F
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterScaleRatio: Float = 0.96F
                /**
                 * The block itself stays at 1 while touched, so only the poster and plate shrink.
                 */
                override val touchedScaleRatio: Float = 1F
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
        }
    }
}
