/*
 * Places a popup from the position and size recorded in a TipGuideAnchor and ignores the
 * anchorBounds that Compose passes in. On tablets the popup hugs the window's right edge and sits
 * just above the anchor. Otherwise it starts at the left edge just below the anchor.
 */
package ru.valvonex.client.screensimpl.player.tipguide.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchor

import kotlin.math.roundToInt

class SeekGesturesInformerPositionProvider(
    private val anchor: TipGuideAnchor,
    private val isTablet: Boolean,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        return if (isTablet) {
            // With a 1080 px window and a 400 px popup, x is 680. A popup wider than the window is
            // clamped to x = 0, and y puts the popup's bottom at the anchor's top.
            IntOffset(
                x = (windowSize.width - popupContentSize.width).coerceAtLeast(0),
                y = anchor.offset.y.roundToInt() - popupContentSize.height,
            )
        } else {
            IntOffset(
                x = 0,
                y = (anchor.offset.y + anchor.size.height).roundToInt(),
            )
        }
    }
}
