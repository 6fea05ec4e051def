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
        @Immutable
        open class Foy : BaseType() {
            /**
             * The empty companion makes Foy.Companion a target for extension members.
             */
            companion object

            @Immutable
            object Narrow : Foy() {
                override val extraHeight: Dp = Dp(16f)
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = Dp(2f)

                /**
                 * Fill is transparent in every state, and padding and rounding are zero, so the
                 * block itself draws nothing behind the poster and text.
                 */
                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1f
                override val focusedPosterScaleRatio: Float = 1f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1f
                override val idlePosterScaleRatio: Float = 1f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = Dp(0f)
                override val padLeft: Dp = Dp(0f)
                override val padRight: Dp = Dp(0f)
                override val padTop: Dp = Dp(0f)
                override val posterOutlineRounding: Dp = Dp(0f)
                /**
                 * Plate and poster share one radius and one set of scale ratios, so their corners
                 * stay matched in every state.
                 */
                override val posterPlateRounding: Dp = Dp(16f)
                override val posterRounding: Dp = Dp(16f)
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Foy.Narrow
                /**
                 * Pressed and touched states shrink poster and plate to 96%, so a 200dp-tall
                 * poster draws at 192dp. Focused and idle keep 1f, so focus alone never scales the
                 * poster.
                 */
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                /**
                 * Pressed and touched text switches to sofiaZeton, while idle, focused and hovered
                 * text all stay on sofia.
                 */
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = Dp(0f)
                override val textSectionOffsetTop: Dp = Dp(12f)
                /**
                 * One title line, capped at 20dp high.
                 */
                override val titleHeightMax: Dp = Dp(20f)
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }

            @Immutable
            object Wide : Foy() {
                override val extraHeight: Dp = Dp(16f)
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = Dp(2f)

                override val fillColor: Color = Color.Transparent
                override val focusedFillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1f
                override val focusedPosterScaleRatio: Float = 1f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hoveredFillColor: Color = Color.Transparent
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idleFillColor: Color = Color.Transparent
                override val idlePosterPlateScaleRatio: Float = 1f
                override val idlePosterScaleRatio: Float = 1f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = Dp(0f)
                override val padLeft: Dp = Dp(0f)
                override val padRight: Dp = Dp(0f)
                override val padTop: Dp = Dp(0f)
                override val posterOutlineRounding: Dp = Dp(0f)
                /**
                 * Only the corner radii differ from Narrow: 20dp here against 16dp there, with
                 * every other value the same.
                 */
                override val posterPlateRounding: Dp = Dp(20f)
                override val posterRounding: Dp = Dp(20f)
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Foy.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = Dp(0f)
                override val textSectionOffsetTop: Dp = Dp(12f)
                override val titleHeightMax: Dp = Dp(20f)
                override val titleLineCountMax: Int = 1
                override val touchedFillColor: Color = Color.Transparent
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
            }
        }
    }
}
