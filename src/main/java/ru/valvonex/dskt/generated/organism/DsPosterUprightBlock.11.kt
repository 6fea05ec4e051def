package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Compose may treat these values as never changing after construction, so subclasses should
 * override them with fixed values, not mutable state.
 */
@Immutable
object DsPosterUprightBlock {

    @Immutable
    object Type {

        @Immutable
        open class BaseType {

            /**
             * These defaults apply wherever a subclass does not override: Unspecified sizes and
             * colors, null typography and styles, empty style keys, 0.0f ratios and 0 lines.
             */
            open val extraHeight: Dp = Dp.Unspecified

            open val extraItemGapX: Dp = Dp.Unspecified

            open val extraItemHeight: Dp = Dp.Unspecified

            open val extraItemTypo: DsTypo? = null

            open val extraOffsetTop: Dp = Dp.Unspecified

            open val extraTypo: DsTypo? = null

            open val fillColor: Color = Color.Unspecified

            /**
             * Each plate state has both a style key and style data; in Wide they name the same
             * style, so change them as a pair.
             */
            open val focusedPosterPlateScaleRatio: Float = 0.0f

            open val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle? = null

            open val focusedPosterPlateStyleKey: String = ""

            open val focusedPosterScaleRatio: Float = 0.0f

            open val focusedScaleRatio: Float = 0.0f

            open val focusedSecondTitleTextColor: Color = Color.Unspecified

            open val focusedTitleTextColor: Color = Color.Unspecified

            open val hasSecondTitle: Boolean = false

            open val hoveredPosterPlateScaleRatio: Float = 0.0f

            open val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle? = null

            open val hoveredPosterPlateStyleKey: String = ""

            open val hoveredPosterScaleRatio: Float = 0.0f

            open val hoveredScaleRatio: Float = 0.0f

            open val hoveredSecondTitleTextColor: Color = Color.Unspecified

            open val hoveredTitleTextColor: Color = Color.Unspecified

            open val idlePosterPlateScaleRatio: Float = 0.0f

            open val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle? = null

            open val idlePosterPlateStyleKey: String = ""

            open val idlePosterScaleRatio: Float = 0.0f

            open val idleScaleRatio: Float = 0.0f

            open val idleSecondTitleTextColor: Color = Color.Unspecified

            open val idleTitleTextColor: Color = Color.Unspecified

            open val padBottom: Dp = Dp.Unspecified

            open val padLeft: Dp = Dp.Unspecified

            open val padRight: Dp = Dp.Unspecified

            open val padTop: Dp = Dp.Unspecified

            open val posterOutlineRounding: Dp = Dp.Unspecified

            open val posterPlateOutlineRounding: Dp = Dp.Unspecified

            open val posterPlateRounding: Dp = Dp.Unspecified

            open val posterRounding: Dp = Dp.Unspecified

            open val posterTypeData: DsPoster.Type.BaseType? = null

            /**
             * Pressed has only scale ratios and text colors; there is no pressed plate style key
             * or data to set.
             */
            open val pressedPosterPlateScaleRatio: Float = 0.0f

            open val pressedPosterScaleRatio: Float = 0.0f

            open val pressedSecondTitleTextColor: Color = Color.Unspecified

            open val pressedTitleTextColor: Color = Color.Unspecified

            open val rounding: Dp = Dp.Unspecified

            open val textSectionOffsetTop: Dp = Dp.Unspecified

            open val titleHeightMax: Dp = Dp.Unspecified

            open val titleIconColorKey: SoleaColors? = null

            open val titleIconHeight: Dp = Dp.Unspecified

            open val titleIconOffsetRight: Dp = Dp.Unspecified

            open val titleIconWidth: Dp = Dp.Unspecified

            open val titleLineCountMax: Int = 0

            open val titleRowHeightMax: Dp = Dp.Unspecified

            open val titleTypo: DsTypo? = null

            open val touchedPosterPlateScaleRatio: Float = 0.0f

            open val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle? = null

            open val touchedPosterPlateStyleKey: String = ""

            open val touchedPosterScaleRatio: Float = 0.0f

            open val touchedScaleRatio: Float = 0.0f

            open val touchedSecondTitleTextColor: Color = Color.Unspecified

            open val touchedTitleTextColor: Color = Color.Unspecified
        }

        @Immutable
        open class HorizontalPosterAlt : BaseType() {

            companion object

            @Immutable
            object Narrow : HorizontalPosterAlt()

            @Immutable
            object Wide : HorizontalPosterAlt() {

                /**
                 * The extra row and each extra item are both 16dp tall.
                 */
                override val extraHeight: Dp = 16.dp

                override val extraItemGapX: Dp = 4.dp

                override val extraItemHeight: Dp = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = 2.dp

                override val extraTypo: DsTypo = DsTypo.kleodora

                override val fillColor: Color = Color.Transparent

                override val focusedPosterPlateScaleRatio: Float = 1.0f

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val focusedPosterPlateStyleKey: String = "azamat"

                override val focusedPosterScaleRatio: Float = 1.0f

                override val focusedScaleRatio: Float = 1.0f

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                /**
                 * This stays false even though the second-title colors are set; in Wide they match
                 * the title colors in every state.
                 */
                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float = 1.0f

                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val hoveredPosterPlateStyleKey: String = "azamat"

                override val hoveredPosterScaleRatio: Float = 1.0f

                override val hoveredScaleRatio: Float = 1.0f

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float = 1.0f

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val idlePosterPlateStyleKey: String = "azamat"

                override val idlePosterScaleRatio: Float = 1.0f

                override val idleScaleRatio: Float = 1.0f

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = 0.dp

                override val padRight: Dp = 0.dp

                override val padTop: Dp = 0.dp

                override val posterOutlineRounding: Dp = 0.dp

                override val posterPlateOutlineRounding: Dp = 0.dp

                /**
                 * Poster and plate share the 16dp corner radius, and both outline radii are 0dp.
                 */
                override val posterPlateRounding: Dp = 16.dp

                override val posterRounding: Dp = 16.dp

                /**
                 * The Wide block uses the Narrow poster type.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPosterAlt.Narrow

                /**
                 * Pressed and touched scale both poster and plate by 0.96, a 4% shrink. In
                 * touched, the block's own ratio stays 1.0, so only the poster and plate shrink.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val pressedPosterScaleRatio: Float = 0.96f

                override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val rounding: Dp = 0.dp

                override val textSectionOffsetTop: Dp = 12.dp

                /**
                 * With one title line, the 20dp title height matches the 20dp row height, and the
                 * 16dp icon fits inside that row.
                 */
                override val titleHeightMax: Dp = 20.dp

                override val titleIconColorKey: SoleaColors = SoleaColors.white

                override val titleIconHeight: Dp = 16.dp

                override val titleIconOffsetRight: Dp = 6.dp

                override val titleIconWidth: Dp = 16.dp

                override val titleLineCountMax: Int = 1

                override val titleRowHeightMax: Dp = 20.dp

                override val titleTypo: DsTypo = DsTypo.amphiris

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val touchedPosterPlateStyleKey: String = "azamat"

                override val touchedPosterScaleRatio: Float = 0.96f

                /**
                 * Touched differs from pressed here: the block keeps full size while the poster
                 * and plate scale to 0.96.
                 */
                override val touchedScaleRatio: Float = 1.0f

                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
        }
    }
}
