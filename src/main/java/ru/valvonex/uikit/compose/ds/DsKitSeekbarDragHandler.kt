/*
 * Converts each drag event into a position in seconds, records it for the end-of-drag callback and
 * reports it to onValueChange.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DsKitSeekbarDragHandler(
    private val insetPx: Float,
    private val scope: PointerInputScope,
    private val maxSeconds: Int,
    private val onValueChange: (Int) -> Unit,
    private val currentProgressInSeconds: MutableIntState,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, offset: Offset) {
        // The change is consumed so that other pointer handlers looking at the same event do not
        // also act on this drag.
        change.consume()
        // The width is read on every event, so the current measured width in pixels is used. The
        // absolute pointer x is used, not the drag delta.
        val width = scope.size.width
        val progress = calculateProgress(
            barWidth = width,
            maxDurationInSeconds = maxSeconds,
            positionX = change.position.x,
            indicatorWidth = insetPx,
        )
        // The value is stored before notifying, so the end handler reports the same value that the
        // last onValueChange received.
        currentProgressInSeconds.intValue = progress
        onValueChange.invoke(progress)
    }
}
