/*
 * Installs drag detection for the seek bar. DsKitSeekbarDragHandler turns each drag event into
 * seconds and reports it, and DsKitSeekbarDragEndHandler reports the final value when the drag
 * ends. Both handlers share one MutableIntState: the drag handler writes it and the end handler
 * reads it. The start handler does nothing.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DsKitSeekbarDragGesture(
    private val onValueChangeFinished: ((Int) -> Unit)?,
    private val insetPx: Float,
    private val maxSeconds: Int,
    private val onValueChange: (Int) -> Unit,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // A new state is created each time this pointer-input block starts and is kept across the
        // drags within it. It holds 0 until the first onDrag, so an end with no earlier drag event
        // reports 0.
        val currentProgressInSeconds = mutableIntStateOf(0)
        detectDragGestures(
            onDragStart = DsKitSeekbarDragStartHandler,
            onDragEnd = DsKitSeekbarDragEndHandler(
                onValueChangeFinished = onValueChangeFinished,
                currentProgressInSeconds = currentProgressInSeconds,
            ),
            onDrag = DsKitSeekbarDragHandler(
                insetPx = insetPx,
                scope = this,
                maxSeconds = maxSeconds,
                onValueChange = onValueChange,
                currentProgressInSeconds = currentProgressInSeconds,
            ),
        )
    }
}
