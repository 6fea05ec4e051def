package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable class DsInput
{
    @Immutable object Wide : Narrow()
    {
        override val revealWidth: Dp = Dp( 40F )
        /**
         * Equal to revealWidth, so the reveal area is square, 40 by 40.
         */
        override val revealHeight: Dp = revealWidth
        /**
         * All four offsets are 12, so the reveal icon gets 40 - 12 - 12 = 16 on each axis,
         * matching revealIconSize below.
         */
        override val revealIconOffsetTop: Dp = Dp( 12F )
        override val revealIconOffsetBottom: Dp = revealIconOffsetTop
        override val revealIconOffsetLeft: Dp = revealIconOffsetTop
        override val revealIconOffsetRight: Dp = revealIconOffsetTop
        // declared before their dependants so they are initialised when read
        override val buttonIconSize: Dp = Dp( 16F )
        override val iconSize: Dp = buttonIconSize
        override val revealIconSize: Dp = iconSize
        override val unmaskedRevealIconData: SoleaTypedItem.show_16 = SoleaTypedItem.show_16
        override val maskedRevealIconData: SoleaTypedItem.hide_16 = SoleaTypedItem.hide_16
        override val editboxTypo: DsTypo = DsTypo.amphiris
        override val editboxLineCount: Int = 1
        override val buttonOffsetLeft: Dp = Dp( 0F )
        override val buttonOffsetRight: Dp = buttonOffsetLeft
        override val captionOffsetTop: Dp = Dp( 4F )
        override val progressBarHeight: Dp = Dp( 2F )
        override val stripeHeight: Dp = progressBarHeight
        /**
         * Chains back to buttonOffsetLeft, so every stripe offset is 0. Each source must be
         * declared above its reader, or it is read as zero while the object initialises.
         */
        override val stripeOffsetBottom: Dp = buttonOffsetRight
        override val stripeOffsetLeft: Dp = stripeOffsetBottom
        override val stripeOffsetRight: Dp = stripeOffsetBottom
        override val normalProgressBarFillColor: Color = DsColor.dublin.color
        override val errorProgressBarFillColor: Color = DsColor.hanoi.color
        override val placeholderLineCount: Int = 1
        override val captionTypo: DsTypo = DsTypo.kleodora
        override val normalCaptionTextColor: Color = DsColor.dublin.color
        override val errorCaptionTextColor: Color = DsColor.hanoi.color
        override val initialPlaceholderTypo: DsTypo = editboxTypo
        override val transitionDurationIn: Int = 80
        override val transitionDurationOut: Int = 400
        override val progressBarWidthTransitionDuration: Int = 200
    }
}
