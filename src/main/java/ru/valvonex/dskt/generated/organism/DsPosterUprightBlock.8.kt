package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsPosterUprightBlock {

    @Immutable
    object Type {

        @Immutable
        public open class HorizontalPoster : BaseType() {
            companion object

            @Immutable
            public object Narrow : HorizontalPoster() {
                override val extraHeight: Dp = Dp(16f)
                override val extraItemGapX: Dp = Dp(4f)
                override val extraItemHeight: Dp = extraHeight
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = Dp(2f)
                override val extraTypo: DsTypo = extraItemTypo
                override val fillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hasSecondTitle: Boolean
                    get() = false
                override val hoveredPosterPlateScaleRatio: Float = 1.0f
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = focusedPosterPlateStyleData
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val hoveredPosterScaleRatio: Float = 1.0f
                override val hoveredScaleRatio: Float = 1.0f
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idlePosterPlateScaleRatio: Float = 1.0f
                /**
                 * Idle and hovered end up with the same Azamat plate data as focused. The matching
                 * string keys are set separately and are not derived from it.
                 */
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = hoveredPosterPlateStyleData
                override val idlePosterPlateStyleKey: String = "azamat"
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = Dp(0f)
                /**
                 * Each alias reads a property declared above it, so all four paddings are Dp(0f).
                 * Object properties initialise in declaration order, so pointing one at a property
                 * declared below it would read a zero default.
                 */
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                override val posterPlateOutlineRounding: Dp = posterOutlineRounding
                override val posterPlateRounding: Dp = Dp(12f)
                override val posterRounding: Dp = posterPlateRounding
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPoster.Narrow
                /**
                 * Pressed and touched shrink only the poster and its plate to 96%. The block-level
                 * touchedScaleRatio stays 1.0, so the text row keeps its size.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val pressedTitleTextColor: Color = DsColor.axum.color
                /**
                 * Resolves through posterPlateOutlineRounding and posterOutlineRounding to padTop,
                 * so the block's outer rounding is 0dp while the poster itself uses 12dp.
                 */
                override val rounding: Dp = posterPlateOutlineRounding
                /**
                 * Follows posterRounding, so the text section starts 12dp below the poster.
                 * Changing the poster corner radius moves the text too.
                 */
                override val textSectionOffsetTop: Dp = posterRounding
                override val titleHeightMax: Dp = Dp(20f)
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                /**
                 * Chains through extraItemHeight to extraHeight, so the icon is 16dp square via
                 * titleIconWidth.
                 */
                override val titleIconHeight: Dp = extraItemHeight
                override val titleIconOffsetRight: Dp = Dp(6f)
                override val titleIconWidth: Dp = titleIconHeight
                override val titleLineCountMax: Int = 1
                override val titleRowHeightMax: Dp = titleHeightMax
                override val titleTypo: DsTypo = DsTypo.amphiris
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData
                override val touchedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedScaleRatio: Float = 1.0f
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
        }
    }
}
