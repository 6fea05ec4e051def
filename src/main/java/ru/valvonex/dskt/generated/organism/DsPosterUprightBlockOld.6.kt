package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Appearance values for the upright poster block, one object per variant; none of them holds
 * mutable state.
 */
@Immutable
object DsPosterUprightBlockOld {

    @Immutable
    class Type {

        @Immutable
        open class HorizontalPoster: BaseType() {

            companion object

            @Immutable
            object Narrow: HorizontalPoster() {
                override val extraHeight = 16.dp
                /**
                 * The title gets one line, within the 20dp height cap set below.
                 */
                override val titleLineCountMax: Int = 1
                override val titleHeightMax = 20.dp
                override val extraOffsetTop = 2.dp
                override val padLeft = 0.dp
                override val padTop = 0.dp
                override val padRight = 0.dp
                override val padBottom = 0.dp
                override val textSectionOffsetTop = 12.dp
                override val posterOutlineRounding = 0.dp
                /**
                 * The poster corners are rounded at 12dp while the outline rounding stays at 0dp.
                 */
                override val posterRounding = 12.dp

                override val posterPlateRounding = 12.dp
                override val rounding: Dp = 0.dp

                /**
                 * The block has no fill of its own in any state; every state fill resolves to this
                 * transparent value.
                 */
                override val fillColor = Color.Transparent
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPoster.Narrow

                override val idleTitleTextColor = DsColor.sofia.color
                override val idleSecondTitleTextColor = DsColor.sofia.color
                /**
                 * fillColor must stay above this line, since properties initialise in declaration
                 * order.
                 */
                override val idleFillColor = fillColor
                override val idlePosterScaleRatio = 1.0f
                override val idlePosterPlateScaleRatio = 1.0f

                override val pressedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val pressedTitleTextColor = DsColor.sofiaZeton.color
                /**
                 * Pressed and touched shrink poster and plate by 4%, so a 200dp poster draws at
                 * 192dp. Idle and focused keep 1.0, so focus adds no scaling.
                 */
                override val pressedPosterScaleRatio = 0.96f
                override val pressedPosterPlateScaleRatio = 0.96f

                override val focusedPosterScaleRatio = 1.0f
                override val focusedSecondTitleTextColor = DsColor.sofia.color
                override val focusedFillColor = fillColor
                override val focusedPosterPlateScaleRatio = 1.0f
                override val focusedTitleTextColor = DsColor.sofia.color

                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val touchedTitleTextColor = DsColor.sofiaZeton.color
                override val touchedPosterScaleRatio = 0.96f
                override val touchedPosterPlateScaleRatio = 0.96f
                /**
                 * Reads idleFillColor, so this line must stay below it.
                 */
                override val touchedFillColor = idleFillColor

                override val hoveredSecondTitleTextColor = DsColor.sofia.color
                override val hoveredFillColor = fillColor
                override val hoveredTitleTextColor = DsColor.sofia.color

                override val extraItemTypo: DsTypo = DsTypo.kleodora
            }

            /**
             * Differs from Narrow only in posterRounding and posterPlateRounding (16dp instead of
             * 12dp); every other value, posterTypeData included, is the same as Narrow.
             */
            @Immutable
            object Wide: HorizontalPoster() {

                override val posterPlateRounding: Dp = 16.dp

                override val posterRounding: Dp = 16.dp

                override val extraHeight = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop = 2.dp
                override val fillColor: Color = Color.Transparent
                /**
                 * Properties initialise in declaration order, and the focused, hovered, idle and
                 * touched fills resolve to fillColor through one another, so each must stay below
                 * the one it reads.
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
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val posterOutlineRounding: Dp = 0.dp

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPoster.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
                override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
                override val rounding: Dp = 0.dp

                override val textSectionOffsetTop = 12.dp
                override val touchedFillColor = idleFillColor
                override val touchedPosterPlateScaleRatio = 0.96f
                override val touchedPosterScaleRatio = 0.96f
                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color
                override val touchedTitleTextColor = DsColor.sofiaZeton.color

                override val titleHeightMax: Dp = 20.dp
                override val titleLineCountMax: Int = 1
            }
        }
    }
}
