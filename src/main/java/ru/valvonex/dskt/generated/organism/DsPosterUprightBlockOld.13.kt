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

        // Constant style values of the Person poster type
        @Immutable
        object Person : BaseType() {
            override val extraHeight: Dp = Dp(16f)
            override val extraItemTypo: DsTypo = DsTypo.kleodora
            override val extraOffsetTop: Dp = Dp(4f)
            override val fillColor: Color = Color.Transparent
            /**
             * Every fill state chains back to this value, so focused, hovered, idle and touched
             * all stay transparent. Each link reads a property declared above it, so keep this
             * order.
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
            override val padBottom: Dp = Dp(0f)
            /**
             * The pads and, via posterOutlineRounding, every rounding down to rounding share
             * padBottom's 0dp. Changing padBottom changes all of them unless a link gets its own
             * value.
             */
            override val padLeft: Dp = padBottom
            override val padRight: Dp = padLeft
            override val padTop: Dp = padRight
            override val posterOutlineRounding: Dp = padTop
            override val posterPlateRounding: Dp = posterOutlineRounding
            override val posterRounding: Dp = posterPlateRounding
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Person
            /**
             * Pressed and touched shrink the poster and its plate to 94%, so a 100dp poster draws
             * at 94dp. Idle, focused and hovered stay at 1.0, with no growth.
             */
            override val pressedPosterPlateScaleRatio: Float = 0.94f
            override val pressedPosterScaleRatio: Float = 0.94f
            override val pressedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
            override val pressedTitleTextColor: Color = DsColor.sofiaZeton.color
            override val rounding: Dp = posterRounding
            override val textSectionOffsetTop: Dp = Dp(12f)
            override val titleHeightMax: Dp = Dp(20f)
            override val titleLineCountMax: Int = 1
            override val touchedFillColor: Color = idleFillColor
            override val touchedPosterPlateScaleRatio: Float = 0.94f
            override val touchedPosterScaleRatio: Float = 0.94f
            override val touchedSecondTitleTextColor: Color = DsColor.sofiaZeton.color
            override val touchedTitleTextColor: Color = DsColor.sofiaZeton.color
        }
    }
}
