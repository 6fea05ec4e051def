package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
@Suppress("FunctionName", "PropertyName", "SimpleClassName", "ObjectPropertyName")
public object DsPosterUprightBlock {

    /*** Типовые варианты */
    @Immutable
    @Suppress("ClassName")
    public object Type {

        /** Вертикальные постеры */
        @Immutable
        public open class Poster : BaseType() {

            /**
             * Empty companion so extensions can be declared on Poster itself.
             */
            public companion object

            // Размеры

            @Immutable
            public object Narrow : Poster() {

                /**
                 * A getter, so DsPoster.Type.Poster.Narrow is read on each access rather than
                 * captured while this object initializes.
                 */
                override val posterTypeData: DsPoster.Type.BaseType
                    get() = DsPoster.Type.Poster.Narrow

                /**
                 * No rounding or padding, so the poster spans the whole block.
                 */
                override val rounding: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padBottom: Dp = 0.dp

                override val titleRowHeightMax: Dp = 20.dp
                override val titleHeightMax: Dp = 20.dp
                override val titleTypo: DsTypo = DsTypo.amphiris
                override val titleLineCountMax: Int = 1
                override val titleIconOffsetRight: Dp = 6.dp
                // Same as extraItemHeight
                override val titleIconWidth: Dp = 16.dp
                override val titleIconHeight: Dp = 16.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white

                override val extraHeight: Dp = 16.dp
                /**
                 * Must stay below extraHeight: property initializers run in declaration order, so
                 * moving it above would read an unset value instead of 16.dp.
                 */
                override val extraItemHeight: Dp = extraHeight
                override val extraTypo: DsTypo = DsTypo.kleodora
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraItemGapX: Dp = 4.dp

                override val hasSecondTitle: Boolean = false
                override val extraOffsetTop: Dp = 2.dp
                // Same as posterRounding
                override val textSectionOffsetTop: Dp = 12.dp

                // Состояния

                override val idleScaleRatio: Float = 1.00f
                /**
                 * The block itself never scales in any state; only poster and plate do.
                 */
                override val hoveredScaleRatio: Float = 1.00f
                override val focusedScaleRatio: Float = 1.00f
                override val touchedScaleRatio: Float = 1.00f

                override val idlePosterScaleRatio: Float = 1.00f
                /**
                 * Pressed and touched shrink the poster to 96%, e.g. 160.dp wide draws at
                 * 153.6.dp; hover and focus keep full size.
                 */
                override val pressedPosterScaleRatio: Float = 0.96f
                override val hoveredPosterScaleRatio: Float = 1.00f
                override val focusedPosterScaleRatio: Float = 1.00f
                override val touchedPosterScaleRatio: Float = 0.96f

                override val idleTitleTextColor: Color = DsColor.sofia.color
                /**
                 * Pressed and touched switch the title to axum; hovered and focused keep the idle
                 * sofia.
                 */
                override val pressedTitleTextColor: Color = DsColor.axum.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val touchedTitleTextColor: Color = DsColor.axum.color

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                // Плашка

                override val posterPlateRounding: Dp = 12.dp
                override val posterPlateOutlineRounding: Dp = 0.dp
                override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize =
                    DsGraphicPlate.Size.Usnos.Narrow

                /**
                 * Follows posterPlateRounding (12.dp) so poster and plate corners match; keep it
                 * below that property for the same initialization-order reason.
                 */
                override val posterRounding: Dp = posterPlateRounding
                override val posterOutlineRounding: Dp = 0.dp

                /**
                 * Each state's key names the same style as its matching style object below; keep
                 * both in step.
                 */
                override val idlePosterPlateStyleKey: String = "azamat"
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterPlateStyleKey: String = "azamat"

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                    DsGraphicPlate.Style.Azamat
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                    DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                    DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                    DsGraphicPlate.Style.Azamat

                override val idlePosterPlateScaleRatio: Float = 1.00f
                /**
                 * Same 0.96 as the poster ratios, so plate and poster shrink together.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val hoveredPosterPlateScaleRatio: Float = 1.00f
                override val focusedPosterPlateScaleRatio: Float = 1.00f
                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val fillColor: Color = Color.Transparent
            }
        }
    }
}
