package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Дизайн-система :: Организм: Кнопка управления
 */
@Immutable
class DsControlButton {

    /**
     * Each object is a fixed set of sizes for one button variant. Many values reuse another
     * property, so changing one base value also changes every value that refers to it.
     */
    @Immutable
    class Size {
        /**
         * These properties are set in the order written. An alias such as padX = iconSize only
         * works because iconSize is declared above it, so keep referenced values above the lines
         * that use them.
         */
        @Immutable
        object Chiza : BaseSize() {
            override val bgPictureHeight = 40.dp
            override val bgPictureWidth = 80.dp
            override val captionGravityY = "center"
            override val captionHeight = 20.dp
            override val captionLineCount = 1
            override val captionOffsetLeftWhenHasIcon = 8.dp
            override val captionOffsetLeftWhenNoIcon = 0.dp
            override val captionTypo = DsTypo.amphiris
            override val colorBadgeOffsetX = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY = colorBadgeOffsetX
            /**
             * The button height follows the background picture height: 40.dp here.
             */
            override val height = bgPictureHeight
            override val iconGravityY = "center"
            override val iconSize = 16.dp
            /**
             * padX = iconSize = 16.dp, and statusIconSize in turn follows padX, so all three stay
             * equal.
             */
            override val padX = iconSize
            override val padY = 10.dp
            /**
             * The corner radius reuses captionHeight: 20.dp, half of the 40.dp height.
             */
            override val rounding = captionHeight
            override val statusIconOffsetLeft = captionOffsetLeftWhenHasIcon
            override val statusIconSize = padX
            override val superscriptHeight = 12.dp
            override val superscriptOffsetLeft = 4.dp
            override val superscriptSizeData = DsSuperscript.Size.Kisa
        }

        @Immutable
        object Hasato : BaseSize() {
            override val bgPictureHeight = 72.dp
            override val bgPictureWidth = 80.dp
            override val captionGravityY = "center"
            override val captionHeight = 20.dp
            override val captionLineCount = 1
            override val captionOffsetLeftWhenHasIcon = 8.dp
            override val captionOffsetLeftWhenNoIcon = 0.dp
            override val captionTypo = DsTypo.amphiris
            override val colorBadgeOffsetX = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY = colorBadgeOffsetX
            override val height = bgPictureHeight
            override val iconGravityY = "center"
            /**
             * iconSize = height = bgPictureHeight = 72.dp, so the icon fills the full button
             * height.
             */
            override val iconSize = height
            /**
             * This chain resolves to captionOffsetLeftWhenNoIcon = 0.dp, so padX, padY and
             * rounding are all 0.dp in this variant.
             */
            override val padX = colorBadgeOffsetY
            override val padY = padX
            override val rounding = padY
            override val statusIconOffsetLeft = captionOffsetLeftWhenHasIcon
            override val statusIconSize = 16.dp
            override val superscriptHeight = 12.dp
            override val superscriptOffsetLeft = 4.dp
            override val superscriptSizeData = DsSuperscript.Size.Kisa
        }

        @Immutable
        object Hatake : BaseSize() {
            override val bgPictureHeight = 40.dp
            override val bgPictureWidth = 80.dp
            override val captionGravityY = "center"
            override val captionHeight = 16.dp
            override val captionLineCount = 1
            override val captionOffsetLeftWhenHasIcon = 6.dp
            override val captionOffsetLeftWhenNoIcon = 0.dp
            override val captionTypo = DsTypo.marynae
            override val colorBadgeOffsetX = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY = colorBadgeOffsetX
            override val height = bgPictureHeight
            override val iconGravityY = "center"
            override val iconSize = 20.dp
            /**
             * padX = captionHeight = 16.dp, and statusIconSize follows it; rounding reuses
             * iconSize = 20.dp.
             */
            override val padX = captionHeight
            override val padY = 10.dp
            override val rounding = iconSize
            override val statusIconOffsetLeft = 8.dp
            override val statusIconSize = padX
            override val superscriptHeight = 12.dp
            override val superscriptOffsetLeft = 4.dp
            override val superscriptSizeData = DsSuperscript.Size.Kisa
        }

        @Immutable
        object Morio : BaseSize() {
            override val bgPictureHeight = 64.dp
            override val bgPictureWidth = 80.dp
            override val captionGravityY = "center"
            override val captionHeight = 20.dp
            override val captionLineCount = 1
            override val captionOffsetLeftWhenHasIcon = 8.dp
            override val captionOffsetLeftWhenNoIcon = 0.dp
            override val captionTypo = DsTypo.amphiris
            override val colorBadgeOffsetX = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY = colorBadgeOffsetX
            override val height = bgPictureHeight
            override val iconGravityY = "center"
            override val iconSize = 32.dp
            override val padX = 16.dp
            /**
             * padY = padX = 16.dp, and statusIconSize follows padY; rounding reuses iconSize =
             * 32.dp, half of the 64.dp height.
             */
            override val padY = padX
            override val rounding = iconSize
            override val statusIconOffsetLeft = captionOffsetLeftWhenHasIcon
            override val statusIconSize = padY
            override val superscriptHeight = 12.dp
            override val superscriptOffsetLeft = 4.dp
            override val superscriptSizeData = DsSuperscript.Size.Kisa
        }

    }
}
