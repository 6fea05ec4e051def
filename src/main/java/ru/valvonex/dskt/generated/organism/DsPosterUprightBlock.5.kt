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
        public open class Foy : BaseType() {
            public companion object

            @Immutable
            public object Narrow : Foy() {
                /**
                 * The block itself draws no background, so the visible shape comes from the poster
                 * and plate roundings.
                 */
                public override val fillColor: Color = Color.Transparent

                public override val rounding: Dp = 0.dp

                public override val extraOffsetTop: Dp = 2.dp

                public override val extraHeight: Dp = 16.dp

                public override val extraItemHeight: Dp = 16.dp

                public override val extraItemGapX: Dp = 4.dp

                public override val extraTypo: DsTypo = DsTypo.kleodora

                public override val extraItemTypo: DsTypo = DsTypo.kleodora

                /**
                 * Отступ от текста до [DsPoster]
                 */
                public override val textSectionOffsetTop: Dp = 12.dp

                public override val titleTypo: DsTypo = DsTypo.amphiris

                /**
                 * Максимальное количество строк
                 */
                public override val titleLineCountMax: Int = 1

                /**
                 * Максимальная высота текстовой строки
                 */
                public override val titleHeightMax: Dp = 20.dp

                public override val focusedTitleTextColor: Color = DsColor.sofia.color

                public override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                public override val idleTitleTextColor: Color = DsColor.sofia.color

                public override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                public override val hoveredTitleTextColor: Color = DsColor.sofia.color

                public override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                public override val titleIconWidth: Dp = 16.dp

                public override val titleIconHeight: Dp = 16.dp

                public override val titleIconOffsetRight: Dp = 6.dp

                public override val titleIconColorKey: SoleaColors = SoleaColors.white

                /**
                 * All padding is zero, so the block's bounds match its content.
                 */
                public override val padLeft: Dp = 0.dp

                public override val padRight: Dp = 0.dp

                public override val padTop: Dp = 0.dp

                public override val padBottom: Dp = 0.dp

                /**
                 * Скругление постера
                 */
                public override val posterRounding: Dp = 16.dp

                /**
                 * Скругление плашки
                 */
                public override val posterPlateRounding: Dp = 16.dp

                /**
                 * Скругление обводки плашки
                 */
                public override val posterPlateOutlineRounding: Dp = 0.dp

                /**
                 * Скругление обводки постера
                 */
                public override val posterOutlineRounding: Dp = 0.dp

                public override val idleScaleRatio: Float = 1.0f

                public override val hoveredScaleRatio: Float = 1.0f

                public override val focusedScaleRatio: Float = 1.0f

                /**
                 * Pressed and touched text turns axum, while idle, hovered and focused all stay
                 * sofia.
                 */
                public override val pressedTitleTextColor: Color = DsColor.axum.color

                public override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                public override val touchedTitleTextColor: Color = DsColor.axum.color

                public override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                public override val touchedScaleRatio: Float = 1.0f

                public override val hasSecondTitle: Boolean = false

                /**
                 * Kotlin initializes these properties in declaration order, so titleHeightMax must
                 * stay above this line or the row height would read 0.dp. With titleLineCountMax =
                 * 1 the row holds one line: 1 × 20.dp = 20.dp.
                 */
                public override val titleRowHeightMax: Dp = titleHeightMax

                public override val idlePosterScaleRatio: Float = 1.0f

                public override val hoveredPosterScaleRatio: Float = 1.0f

                public override val focusedPosterScaleRatio: Float = 1.0f

                /**
                 * Touch and press shrink only the poster and its plate, while the block ratios
                 * stay 1.0f, so the text does not move. For example, a 200.dp-tall poster draws at
                 * 200 × 0.96 = 192.dp.
                 */
                public override val touchedPosterScaleRatio: Float = 0.96f

                public override val pressedPosterScaleRatio: Float = 0.96f

                public override val idlePosterPlateScaleRatio: Float = 1.0f

                public override val hoveredPosterPlateScaleRatio: Float = 1.0f

                public override val focusedPosterPlateScaleRatio: Float = 1.0f

                public override val touchedPosterPlateScaleRatio: Float = 0.96f

                public override val pressedPosterPlateScaleRatio: Float = 0.96f

                public override val idlePosterPlateStyleKey: String = "azamat"

                /**
                 * The hovered, focused and touched keys reuse the idle key and only follow it if
                 * declared after it, like the style data below.
                 */
                public override val hoveredPosterPlateStyleKey: String = idlePosterPlateStyleKey

                public override val focusedPosterPlateStyleKey: String = idlePosterPlateStyleKey

                public override val touchedPosterPlateStyleKey: String = idlePosterPlateStyleKey

                /**
                 * Keep this style object in step with idlePosterPlateStyleKey "azamat", since the
                 * key and the data describe the same plate.
                 */
                public override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        DsGraphicPlate.Style.Azamat

                public override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        idlePosterPlateStyleData

                public override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        idlePosterPlateStyleData

                public override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        idlePosterPlateStyleData

                /**
                 * The poster variant matches this block's Foy.Narrow, so changing one side alone
                 * can mismatch the sizes.
                 */
                public override val posterTypeData: DsPoster.Type.BaseType =
                        DsPoster.Type.Foy.Narrow
            }
        }
    }
}
