package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsPosterUprightBlockOld {

    @Immutable
    class Type {

        // Token values of the Urphu type for each size.
        @Immutable
        open class Urphu : BaseType() {

            companion object

            @Immutable
            object Narrow : Urphu() {
                override val extraHeight: Dp = Dp(16.0f)
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = Dp(2.0f)
                override val fillColor: Color = Color.Transparent
                /**
                 * The fill colour chain runs through focused, hovered, idle and touched, so every
                 * state stays Color.Transparent unless fillColor changes or a link is replaced.
                 */
                override val focusedFillColor: Color = fillColor
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = focusedFillColor
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = hoveredFillColor
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = Dp(0.0f)
                /**
                 * The padding chain feeds posterOutlineRounding and then rounding, so all six are
                 * 0 dp and follow any change to padBottom.
                 */
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                override val posterPlateRounding: Dp = Dp(12.0f)
                /**
                 * posterRounding follows posterPlateRounding, and textSectionOffsetTop follows
                 * posterRounding, so all three are 12 dp here.
                 */
                override val posterRounding: Dp = posterPlateRounding
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bero.Narrow
                /**
                 * Pressed and touched states scale the poster and its plate to 96%, so a 100 dp
                 * tall poster draws at 96 dp. Idle, hovered and focused keep 1.0.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = posterOutlineRounding
                override val textSectionOffsetTop: Dp = posterRounding
                override val titleHeightMax: Dp = Dp(20.0f)
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = idleFillColor
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            @Immutable
            object Wide : Urphu() {
                override val extraHeight: Dp = Dp(16.0f)
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = Dp(2.0f)
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = fillColor
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = focusedFillColor
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = hoveredFillColor
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = Dp(0.0f)
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                /**
                 * Here posterPlateRounding tracks extraHeight, so the plate and poster corners are
                 * 16 dp and change with extraHeight.
                 */
                override val posterPlateRounding: Dp = extraHeight
                override val posterRounding: Dp = posterPlateRounding
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bero.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = posterOutlineRounding
                /**
                 * Unlike Narrow, the text offset is a literal 12 dp and does not follow
                 * posterRounding, which is 16 dp in this variant.
                 */
                override val textSectionOffsetTop: Dp = Dp(12.0f)
                override val titleHeightMax: Dp = Dp(20.0f)
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = idleFillColor
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }
        }
    }
}
