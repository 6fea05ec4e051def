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

        /* select(atomSize = 600) */
        @Immutable
        open class Foy : BaseType() {
            /**
             * Final so subclasses cannot change the breakpoint; the instance call always gives the
             * same result as the static companion function.
             */
            final override fun byWidth(width: Dp): BaseType = Companion.byWidth(width)

            companion object {
                @JvmStatic
                fun byWidth(width: Dp): Foy {
                    // Strict less-than: 599.dp maps to Narrow, and exactly 600.dp already maps to
                    // Wide, matching the atomSize = 600 selector above.
                    return when {
                        (width < 600.dp) -> Narrow
                        else          -> Wide
                    }
                }
            }
        }

        @Immutable
        open class Bava : BaseType() {

            companion object

            @Immutable
            object Wide : Bava() {

                override val extraHeight: Dp = 16.dp

                override val extraItemGapX: Dp = 4.dp

                override val extraItemHeight: Dp = extraHeight

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = (2).dp

                override val extraTypo: DsTypo = extraItemTypo

                override val fillColor: Color = Color.Transparent

                override val focusedPosterPlateScaleRatio: Float = 1F

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val focusedPosterPlateStyleKey: String = "azamat"

                override val focusedPosterScaleRatio: Float = 1F

                override val focusedScaleRatio: Float = 1F

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                /**
                 * A getter with no backing field, so it is unaffected by initialization order.
                 */
                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float = 1F

                /**
                 * Style data is chained focused to hovered to idle to touched, so replacing Azamat
                 * here changes all four states. The four "azamat" key strings are separate
                 * literals and do not follow.
                 */
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = focusedPosterPlateStyleData

                override val hoveredPosterPlateStyleKey: String = "azamat"

                override val hoveredPosterScaleRatio: Float = 1F

                override val hoveredScaleRatio: Float = 1F

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float = 1F

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = hoveredPosterPlateStyleData

                override val idlePosterPlateStyleKey: String = "azamat"

                override val idlePosterScaleRatio: Float = 1F

                override val idleScaleRatio: Float = 1F

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                /**
                 * Properties initialize in declaration order, so each value in this chain must
                 * come after the one it copies. Otherwise it would read 0.dp, the uninitialized
                 * default. All seven (padding, outline roundings, rounding) resolve to 0.dp.
                 */
                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = padBottom

                override val padRight: Dp = padLeft

                override val padTop: Dp = padRight

                override val posterOutlineRounding: Dp = padTop

                override val posterPlateOutlineRounding: Dp = posterOutlineRounding

                /**
                 * Chain from extraHeight: 16.dp becomes extraItemHeight, posterPlateRounding,
                 * posterRounding, titleIconHeight and titleIconWidth. Editing extraHeight resizes
                 * all of them together.
                 */
                override val posterPlateRounding: Dp = extraItemHeight

                override val posterRounding: Dp = posterPlateRounding

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bava.Narrow

                override val pressedPosterPlateScaleRatio: Float = 0.96F

                override val pressedPosterScaleRatio: Float = 0.96F

                override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val rounding: Dp = posterPlateOutlineRounding

                override val textSectionOffsetTop: Dp = (12).dp

                override val titleHeightMax: Dp = 20.dp

                override val titleIconColorKey: SoleaColors = SoleaColors.white

                override val titleIconHeight: Dp = posterRounding

                /**
                 * 4.dp + 2.dp = 6.dp.
                 */
                override val titleIconOffsetRight: Dp = 4.dp + 2.dp

                override val titleIconWidth: Dp = titleIconHeight

                override val titleLineCountMax: Int = 1

                override val titleRowHeightMax: Dp = titleHeightMax

                override val titleTypo: DsTypo = DsTypo.amphiris

                override val touchedPosterPlateScaleRatio: Float = 0.96F

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData

                override val touchedPosterPlateStyleKey: String = "azamat"

                override val touchedPosterScaleRatio: Float = 0.96F

                /**
                 * The poster and plate shrink to 0.96 on touch while the whole block stays at
                 * scale 1.
                 */
                override val touchedScaleRatio: Float = 1F

                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
        }
    }
}
