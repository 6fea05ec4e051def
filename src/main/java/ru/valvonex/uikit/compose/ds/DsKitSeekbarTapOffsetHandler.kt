/*
 * Turns a tap position into seconds and reports it both as a change and as a finished change.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DsKitSeekbarTapOffsetHandler(
    private val insetPx: Float,
    private val scope: PointerInputScope,
    private val maxSeconds: Int,
    private val onValueChange: (Int) -> Unit,
    private val onValueChangeFinished: ((Int) -> Unit)?,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // The width in pixels comes from the pointer scope at tap time; offset.x is relative to
        // the element.
        val width = scope.size.width
        val progress = calculateProgress(
            barWidth = width,
            maxDurationInSeconds = maxSeconds,
            positionX = offset.x,
            indicatorWidth = insetPx,
        )
        // onValueChange runs before onValueChangeFinished, the same order as a drag followed by
        // its end.
        onValueChange.invoke(progress)
        onValueChangeFinished?.invoke(progress)
    }
}
