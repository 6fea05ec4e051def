package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

// Стили для групп элементов: шрифты, цвета, размеры и т.п.
@Immutable
object DsPosterUprightBlock {
    @Immutable
    object Type {

        @Immutable
        open class Godun : BaseType() {
            companion object

            @Immutable
            object Wide : Godun() {
                override val fillColor = Color.Transparent

                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val padBottom: Dp = 0.dp

                override val rounding = posterPlateOutlineRounding
                override val posterRounding = 24.dp
                override val posterPlateRounding = 24.dp
                override val posterOutlineRounding = 0.dp
                override val posterPlateOutlineRounding = 0.dp

                /**
                 * The Wide block still draws its poster with the Godun Narrow poster type.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Godun.Narrow

                override val hasSecondTitle = false

                override val textSectionOffsetTop = 12.dp

                override val titleHeightMax = 20.dp
                override val titleLineCountMax = 1
                /**
                 * Set from titleHeightMax above, so a single title row is capped at 20.dp.
                 */
                override val titleRowHeightMax = titleHeightMax

                override val titleIconWidth = 16.dp
                override val titleIconHeight = 16.dp
                override val titleIconOffsetRight = 6.dp
                override val titleIconColorKey = SoleaColors.white

                override val titleTypo: DsTypo = DsTypo.amphiris
                override val extraTypo: DsTypo = DsTypo.kleodora

                override val idleTitleTextColor = DsColor.sofia.color
                override val hoveredTitleTextColor = DsColor.sofia.color
                override val pressedTitleTextColor = DsColor.axum.color
                override val touchedTitleTextColor = DsColor.axum.color
                override val focusedTitleTextColor = DsColor.sofia.color

                override val idleSecondTitleTextColor = DsColor.sofia.color
                override val hoveredSecondTitleTextColor = DsColor.sofia.color
                override val pressedSecondTitleTextColor = DsColor.axum.color
                override val touchedSecondTitleTextColor = DsColor.axum.color
                override val focusedSecondTitleTextColor = DsColor.sofia.color

                override val extraHeight = 16.dp
                /**
                 * extraHeight is assigned above, so each extra item is 16.dp high and uses
                 * extraTypo.
                 */
                override val extraItemHeight: Dp = extraHeight
                override val extraItemTypo: DsTypo = extraTypo
                override val extraOffsetTop = 2.dp

                override val extraItemGapX = 4.dp

                override val idleScaleRatio = 1.0f
                override val hoveredScaleRatio = 1.0f
                override val touchedScaleRatio = 1.0f
                override val focusedScaleRatio = 1.0f

                override val idlePosterScaleRatio = 1.0f
                override val hoveredPosterScaleRatio = 1.0f
                /**
                 * Only the pressed and touched states shrink the poster, to 96%: a 100.dp poster
                 * draws at 96.dp.
                 */
                override val pressedPosterScaleRatio = 0.96f
                override val touchedPosterScaleRatio = 0.96f
                override val focusedPosterScaleRatio = 1.0f

                override val idlePosterPlateScaleRatio = 1.0f
                override val hoveredPosterPlateScaleRatio = 1.0f
                /**
                 * The plate scales with the poster so the two stay aligned while pressed or
                 * touched.
                 */
                override val pressedPosterPlateScaleRatio = 0.96f
                override val touchedPosterPlateScaleRatio = 0.96f
                override val focusedPosterPlateScaleRatio = 1.0f

                /**
                 * Each state's style key is paired with the style data of the same state below, so
                 * change both together.
                 */
                override val idlePosterPlateStyleKey = "azamat"
                override val hoveredPosterPlateStyleKey = "azamat"
                override val touchedPosterPlateStyleKey = "azamat"
                override val focusedPosterPlateStyleKey = "azamat"

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
            }
        }

        @Immutable
        open class HorizontalPoster : BaseType() {
            // Узкий вариант при ширине меньше 600dp, иначе широкий
            final override fun byWidth(width: Dp): BaseType = if (width < 600.dp) Narrow else Wide

            companion object
        }
    }
}
