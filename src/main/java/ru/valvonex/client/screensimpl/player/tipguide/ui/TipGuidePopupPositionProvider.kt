/*
 * Places the tip guide popup above its anchor and tells the caller where the tail should sit. The
 * anchor's position comes from TipGuideAnchor, and the anchorBounds argument is ignored. The
 * provider aligns the card horizontally by alignment, clamps it into the window, and then reports
 * the tail offset through onTailOffsetCalculated.
 */
package ru.valvonex.client.screensimpl.player.tipguide.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchor
import kotlin.math.roundToInt

class TipGuidePopupPositionProvider(
    private val anchor: TipGuideAnchor,
    private val tailHeightPx: Int,
    private val tailEdgeGuardPx: Int,
    private val tailHalfWidthPx: Int,
    private val alignment: TipGuideAlignment = TipGuideAlignment.CENTER,
    private val onTailOffsetCalculated: (Int) -> Unit
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val anchorCenterX = anchor.offset.x + anchor.size.width / 2f
        // This is the furthest the tail may move from the card's centre while staying
        // tailEdgeGuardPx from an edge. For width 300, guard 40 and half-width 10, the limit is
        // 150-40-10=100. Narrow cards floor at 0.
        val maxTailOffsetX = maxOf(0, popupContentSize.width / 2 - tailEdgeGuardPx - tailHalfWidthPx)

        // Take an anchor centre of 500 and a width of 300. CENTER gives x=350. LEFT gives 250,
        // which puts the tail at +100. RIGHT gives 450, which puts the tail at -100.
        val x = when (alignment) {
            TipGuideAlignment.CENTER -> anchorCenterX - popupContentSize.width / 2f
            TipGuideAlignment.LEFT -> {
                anchorCenterX - maxTailOffsetX - popupContentSize.width / 2f
            }
            TipGuideAlignment.RIGHT -> {
                anchorCenterX + maxTailOffsetX - popupContentSize.width / 2f
            }
        }.roundToInt().coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width))

        // The card sits its height plus the tail gap above the anchor. For y=800, height 120 and
        // gap 20, the top is 660. Clamping near the window's top can make it overlap the anchor.
        val y = (anchor.offset.y.roundToInt() - popupContentSize.height - tailHeightPx)
            .coerceIn(0, maxOf(0, windowSize.height - popupContentSize.height))

        val cardCenterX = x + popupContentSize.width / 2f
        // Clamping can move the card off-centre. For an anchor centre of 100, width 300 and
        // CENTER, x goes from -50 to 0. The card's centre is then 150, so the tail offset is -50,
        // which lies within ±100.
        val tailOffsetX = (anchorCenterX - cardCenterX).roundToInt()
        onTailOffsetCalculated(tailOffsetX.coerceIn(-maxTailOffsetX, maxTailOffsetX))
        return IntOffset(x, y)
    }
}
