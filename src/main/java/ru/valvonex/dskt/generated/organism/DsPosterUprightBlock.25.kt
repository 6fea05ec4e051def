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

        /**
         * Many values copy a property declared above them. padLeft, padRight, padTop and rounding
         * all follow padBottom (12dp). extraOffsetTop and textSectionOffsetTop follow
         * extraItemGapX (4dp).
         */
        @Immutable
        object Wido : BaseType() {

            /**
             * Высота доп. строки.
             */
            override val extraHeight: Dp = 16.dp

            /**
             * Расстояние между item по горизонтали.
             */
            override val extraItemGapX: Dp = 4.dp

            /**
             * Высота item.
             */
            override val extraItemHeight: Dp = extraHeight

            /**
             * Типографика для item.
             */
            override val extraItemTypo: DsTypo = DsTypo.kleodora

            /**
             * Расстояние сверху.
             */
            override val extraOffsetTop: Dp = extraItemGapX

            /**
             * Типографика для доп. строки.
             */
            override val extraTypo: DsTypo = extraItemTypo

            /**
             * Цвет текущего фона.
             */
            override val fillColor: Color = DsColor.varna.color

            override val focusedPosterPlateScaleRatio: Float = 1.0f

            /**
             * The focused plate style starts a chain: the hovered, idle and touched styles each
             * copy the one above, so changing Kairat here changes all four states.
             */
            override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                DsGraphicPlate.Style.Kairat

            /**
             * Every state repeats "kairat" as a literal key that is not derived from the style
             * data. If the style changes, the keys must be edited by hand.
             */
            override val focusedPosterPlateStyleKey: String = "kairat"

            override val focusedPosterScaleRatio: Float = 1.0f
            override val focusedScaleRatio: Float = 1.0f
            override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hasSecondTitle: Boolean = true

            override val hoveredPosterPlateScaleRatio: Float = 1.0f

            override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                focusedPosterPlateStyleData

            override val hoveredPosterPlateStyleKey: String = "kairat"

            override val hoveredPosterScaleRatio: Float = 1.0f
            override val hoveredScaleRatio: Float = 1.0f
            override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = DsColor.sofia.color

            override val idlePosterPlateScaleRatio: Float = 1.0f

            override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                hoveredPosterPlateStyleData

            override val idlePosterPlateStyleKey: String = "kairat"

            override val idlePosterScaleRatio: Float = 1.0f
            override val idleScaleRatio: Float = 1.0f
            override val idleSecondTitleTextColor: Color = DsColor.sofia.color
            override val idleTitleTextColor: Color = DsColor.sofia.color

            /**
             * Отступ cнизу.
             */
            override val padBottom: Dp = 12.dp

            /**
             * Отступ cлева.
             */
            override val padLeft: Dp = padBottom

            /**
             * Отступ cправа.
             */
            override val padRight: Dp = padLeft

            /**
             * Отступ cверху.
             */
            override val padTop: Dp = padRight

            override val posterOutlineRounding: Dp = 0.dp
            /**
             * The plate outline follows the poster outline, and both are 0dp. Corner rounding is
             * set separately, at 8dp for both plate and poster.
             */
            override val posterPlateOutlineRounding: Dp = posterOutlineRounding

            override val posterPlateRounding: Dp = 8.dp
            override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize =
                DsGraphicPlate.Size.Espos.Narrow
            override val posterRounding: Dp = posterPlateRounding
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Wido

            /**
             * Pressed and touched shrink the poster and plate to 96%, so a 100dp poster draws at
             * 96dp. The block's own scale stays 1.0.
             */
            override val pressedPosterPlateScaleRatio: Float = 0.96f
            override val pressedPosterScaleRatio: Float = 0.96f

            override val pressedSecondTitleTextColor: Color = DsColor.sofia.color
            override val pressedTitleTextColor: Color = DsColor.sofia.color

            /**
             * Скругление углов.
             */
            override val rounding: Dp = padTop

            /**
             * Расстояние до текстового блока сверху.
             */
            override val textSectionOffsetTop: Dp = extraOffsetTop

            /**
             * Максимальная сумма высот плашки с заголовком и вторым заголовком.
             */
            override val titleHeightMax: Dp = 20.dp

            override val titleIconColorKey: SoleaColors = SoleaColors.white

            /**
             * The icon height follows extraItemHeight, which follows extraHeight, so the icon is
             * 16dp tall. titleIconWidth copies this height, keeping the icon square.
             */
            override val titleIconHeight: Dp = extraItemHeight

            /**
             * Расстояние от иконки до правой границы заголовка.
             */
            override val titleIconOffsetRight: Dp = 6.dp

            override val titleIconWidth: Dp = titleIconHeight
            /**
             * The title is limited to one line, and its row height is capped at titleHeightMax
             * (20dp).
             */
            override val titleLineCountMax: Int = 1

            /**
             * Максимальная высота плашки с заголовком.
             */
            override val titleRowHeightMax: Dp = titleHeightMax

            /**
             * Типографика для заголовка.
             */
            override val titleTypo: DsTypo = DsTypo.amphiris

            override val touchedPosterPlateScaleRatio: Float = 0.96f
            override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                idlePosterPlateStyleData

            override val touchedPosterPlateStyleKey: String = "kairat"

            override val touchedPosterScaleRatio: Float = 0.96f
            override val touchedScaleRatio: Float = 1.0f
            override val touchedSecondTitleTextColor: Color = DsColor.sofia.color
            override val touchedTitleTextColor: Color = DsColor.sofia.color
        }
    }
}
