package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsControlButton {
    // Size variants Mugen, Nasa, Rigoro and Tose, each giving the sizing values of a button.
    @Immutable
    class Size {
        @Immutable
        object Nasa : BaseSize() {
            override val iconSize: Dp = 20.dp
            override val iconGravityY = "start"

            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = 8.dp

            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionGravityY = "start"
            override val captionHeight: Dp = 40.dp

            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp

            /**
             * Property initializers run in declaration order, so each alias must read a property
             * declared above it. A later property would not yet hold its assigned value here. This
             * chain gives 0.dp for both badge offsets.
             */
            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = colorBadgeOffsetX

            /**
             * This is 0.dp through the badge-offset chain, so Nasa has square corners. Changing
             * captionOffsetLeftWhenNoIcon also changes the rounding.
             */
            override val rounding: Dp = colorBadgeOffsetY

            override val padX: Dp = 16.dp

            /**
             * This is 0.dp, so the 40.dp two-line caption fills the whole height.
             */
            override val padY: Dp = colorBadgeOffsetY

            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp

            override val captionLineCount = 2
            /**
             * Tied to captionHeight, so both stay at 40.dp.
             */
            override val height: Dp = captionHeight
            override val bgPictureWidth: Dp = 80.dp
            override val bgPictureHeight: Dp = 40.dp
        }

        @Immutable
        object Rigoro : BaseSize() {
            override val iconSize: Dp = 40.dp
            override val iconGravityY = "center"

            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = 8.dp

            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionGravityY = "center"
            override val captionHeight: Dp = 20.dp

            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp

            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = colorBadgeOffsetX

            override val rounding: Dp = 44.dp

            override val padX: Dp = 24.dp
            /**
             * Both paddings are 24.dp. The 88.dp height equals the 40.dp icon plus 24.dp above and
             * below.
             */
            override val padY: Dp = padX

            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp

            override val captionLineCount = 1
            override val height: Dp = 88.dp
            override val bgPictureWidth: Dp = 80.dp
            override val bgPictureHeight: Dp = 88.dp
        }

        @Immutable
        object Mugen : BaseSize() {
            override val iconSize: Dp = 20.dp
            override val iconGravityY = "center"

            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = 8.dp

            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionHeight: Dp = 20.dp
            override val captionGravityY = "center"

            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp

            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = colorBadgeOffsetX

            /**
             * Follows iconSize, giving 20.dp corners.
             */
            override val rounding: Dp = iconSize

            override val padX: Dp = 16.dp
            override val padY: Dp = 10.dp

            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp

            override val captionLineCount = 1
            /**
             * 40.dp equals the 20.dp caption plus padY of 10.dp above and below.
             */
            override val height: Dp = 40.dp
            override val bgPictureWidth: Dp = 80.dp
            override val bgPictureHeight: Dp = 40.dp
        }

        @Immutable
        object Tose : BaseSize() {
            override val iconSize: Dp = 32.dp
            override val iconGravityY = "center"

            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = 8.dp

            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionGravityY: String = "center"
            override val captionHeight: Dp = 20.dp

            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp

            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = colorBadgeOffsetX

            /**
             * Padding and rounding all chain back to captionOffsetLeftWhenNoIcon, so each is 0.dp.
             * Their order matters, because each reads the one declared before it.
             */
            override val padX: Dp = colorBadgeOffsetY
            override val padY: Dp = padX
            override val rounding: Dp = padY

            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp

            override val captionLineCount = 1
            /**
             * With zero padding, the height equals the 32.dp icon.
             */
            override val height: Dp = 32.dp
            override val bgPictureWidth: Dp = 80.dp
            override val bgPictureHeight: Dp = 32.dp
        }
    }
}
