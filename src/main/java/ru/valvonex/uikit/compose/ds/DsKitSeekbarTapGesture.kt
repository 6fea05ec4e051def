/*
 * Installs tap detection for the seek bar and hands each tap to DsKitSeekbarTapOffsetHandler.
 * Unlike dragging, no state is shared, because a tap reports its value at once.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DsKitSeekbarTapGesture(
    private val insetPx: Float,
    private val maxSeconds: Int,
    private val onValueChange: (Int) -> Unit,
    private val onValueChangeFinished: ((Int) -> Unit)?,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // this is the PointerInputScope, passed so that the handler reads the element width at tap
        // time.
        detectTapGestures(
            onTap = DsKitSeekbarTapOffsetHandler(
                insetPx = insetPx,
                scope = this,
                maxSeconds = maxSeconds,
                onValueChange = onValueChange,
                onValueChangeFinished = onValueChangeFinished,
            ),
        )
    }
}
