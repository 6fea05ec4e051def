/*
 * Describes the tail for DsTipGuide. Its size, gravity and vertical offset come from fixed
 * metrics, and its horizontal offset comes from the caller.
 */
package ru.valvonex.client.screensimpl.player.tipguide.ui

import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsTipGuide
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

internal class TipGuideTailPosition(
    isRightTail: Boolean,
    override val tailIconOffsetX: Dp
) : DsTipGuide.TailPosition.BaseTailPosition() {

    /**
     * isRightTail only picks which of the two bottom tail graphics is drawn, and the offset still
     * comes from tailIconOffsetX.
     */
    override val tailIconData: SoleaTypedItem.Graphic = if (isRightTail) {
        SoleaTypedItem.sharkTail_bottomRight
    } else {
        SoleaTypedItem.sharkTail_bottomLeft
    }

    override val tailIconGravityX = "center"

    override val tailIconGravityY = "end"

    override val tailIconWidth = TipGuideLayoutMetrics.tailWidth

    override val tailIconHeight = TipGuideLayoutMetrics.tailHeight

    override val tailIconOffsetY = TipGuideLayoutMetrics.tailIconOffsetY
}
