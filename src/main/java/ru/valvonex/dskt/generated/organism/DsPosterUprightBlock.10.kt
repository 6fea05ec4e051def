package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsPosterUprightBlock {

    /**
     * Специализация по типу блока
     */
    @Immutable
    object Type {

        @Immutable
        open class HorizontalPosterAlt : BaseType() {

            companion object

            @Immutable
            object Narrow : HorizontalPosterAlt() {

                override val focusedPosterPlateScaleRatio: Float
                    get() = 1f

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                    get() = DsGraphicPlate.Style.Azamat

                override val focusedPosterPlateStyleKey: String
                    get() = "azamat"

                override val focusedPosterScaleRatio: Float
                    get() = 1f

                override val focusedScaleRatio: Float
                    get() = 1f

                override val focusedSecondTitleTextColor: Color
                    get() = DsColor.sofia.color

                override val focusedTitleTextColor: Color
                    get() = DsColor.sofia.color

                /**
                 * Second title colours are still set for each state, but this flag is false.
                 */
                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float
                    get() = 1f

                /**
                 * Hovered, idle and touched plate styles chain back to this value, so changing the
                 * focused style changes all four states.
                 */
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                    get() = focusedPosterPlateStyleData

                /**
                 * The style keys are separate literals and do not follow the style data chain.
                 * Keep them in step with it by hand.
                 */
                override val hoveredPosterPlateStyleKey: String
                    get() = "azamat"

                override val hoveredPosterScaleRatio: Float
                    get() = 1f

                override val hoveredScaleRatio: Float
                    get() = 1f

                override val hoveredSecondTitleTextColor: Color
                    get() = DsColor.sofia.color

                override val hoveredTitleTextColor: Color
                    get() = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float
                    get() = 1f

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                    get() = hoveredPosterPlateStyleData

                override val idlePosterPlateStyleKey: String
                    get() = "azamat"

                override val idlePosterScaleRatio: Float
                    get() = 1f

                override val idleScaleRatio: Float
                    get() = 1f

                override val idleSecondTitleTextColor: Color
                    get() = DsColor.sofia.color

                override val idleTitleTextColor: Color
                    get() = DsColor.sofia.color

                /**
                 * Pressing shrinks the poster and plate by 4%. Every other state keeps scale 1.
                 */
                override val pressedPosterPlateScaleRatio: Float
                    get() = 0.96f

                override val pressedPosterScaleRatio: Float
                    get() = 0.96f

                override val pressedSecondTitleTextColor: Color
                    get() = DsColor.axum.color

                override val pressedTitleTextColor: Color
                    get() = DsColor.axum.color

                /**
                 * Touch shrinks the poster and its plate to 96%, the same as pressed. The block
                 * itself keeps scale 1, as touchedScaleRatio shows.
                 */
                override val touchedPosterPlateScaleRatio: Float
                    get() = 0.96f

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                    get() = idlePosterPlateStyleData

                override val touchedPosterPlateStyleKey: String
                    get() = "azamat"

                override val touchedPosterScaleRatio: Float
                    get() = 0.96f

                override val touchedScaleRatio: Float
                    get() = 1f

                override val touchedSecondTitleTextColor: Color
                    get() = DsColor.axum.color

                override val touchedTitleTextColor: Color
                    get() = DsColor.axum.color

                /**
                 * The extra row and the title icon both take their size from this value.
                 */
                override val extraHeight: Dp
                    get() = Dp(16f)

                override val extraItemGapX: Dp
                    get() = Dp(4f)

                override val extraItemHeight: Dp
                    get() = extraHeight

                override val extraItemTypo: DsTypo
                    get() = DsTypo.kleodora

                override val extraOffsetTop: Dp
                    get() = Dp(2f)

                override val extraTypo: DsTypo
                    get() = extraItemTypo

                override val fillColor: Color
                    get() = Color.Transparent

                override val padBottom: Dp
                    get() = Dp(0f)

                override val padLeft: Dp
                    get() = Dp(0f)

                override val padRight: Dp
                    get() = Dp(0f)

                override val padTop: Dp
                    get() = Dp(0f)

                override val posterOutlineRounding: Dp
                    get() = Dp(0f)

                override val posterPlateOutlineRounding: Dp
                    get() = Dp(0f)

                override val posterPlateRounding: Dp
                    get() = Dp(12f)

                override val posterRounding: Dp
                    get() = posterPlateRounding

                /**
                 * This links the block to the poster variant of the same name.
                 */
                override val posterTypeData: DsPoster.Type.BaseType
                    get() = DsPoster.Type.HorizontalPosterAlt.Narrow

                /**
                 * The block outline follows the plate outline rounding, which is 0dp, so the block
                 * has square corners while the plate is rounded.
                 */
                override val rounding: Dp
                    get() = posterPlateOutlineRounding

                /**
                 * Text starts below the poster by its corner radius. Through posterRounding this
                 * is posterPlateRounding, so 12dp. Changing the plate rounding moves the text.
                 */
                override val textSectionOffsetTop: Dp
                    get() = posterRounding

                override val titleHeightMax: Dp
                    get() = Dp(20f)

                override val titleIconColorKey: SoleaColors
                    get() = SoleaColors.white

                /**
                 * The icon is square and as tall as an extra row. Through extraItemHeight and
                 * extraHeight it is 16 by 16dp.
                 */
                override val titleIconHeight: Dp
                    get() = extraItemHeight

                override val titleIconOffsetRight: Dp
                    get() = Dp(6f)

                override val titleIconWidth: Dp
                    get() = titleIconHeight

                override val titleLineCountMax: Int
                    get() = 1

                /**
                 * The row cap equals the title cap of 20dp, with the title limited to one line.
                 */
                override val titleRowHeightMax: Dp
                    get() = titleHeightMax

                override val titleTypo: DsTypo
                    get() = DsTypo.amphiris
            }
        }
    }
}
