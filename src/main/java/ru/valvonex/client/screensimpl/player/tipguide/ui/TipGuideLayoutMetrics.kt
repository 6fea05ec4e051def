/*
 * Holds the shared tip-guide dimensions. All tail measurements come from DsTipGuide's BottomRight
 * tail position. The anchor gap, the tablet width and the horizontal paddings are fixed dp values.
 */
package ru.valvonex.client.screensimpl.player.tipguide.ui

import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsTipGuide

object TipGuideLayoutMetrics {
    val tailWidth = DsTipGuide.TailPosition.BottomRight.tailIconWidth
    val tailHeight = DsTipGuide.TailPosition.BottomRight.tailIconHeight
    val tailToAnchorMargin = 4.dp
    val tailMarginFromCardEdge = DsTipGuide.TailPosition.BottomRight.tailIconOffsetX
    val tailIconOffsetY = DsTipGuide.TailPosition.BottomRight.tailIconOffsetY

    val tabletTipGuideWidth = 396.dp
    val tabletHorizontalPadding = 32.dp
    val mobileHorizontalPadding = 24.dp
}
