/*
 * Turns every tap on the element into a call to the caller's callback with hide set to true and
 * keepUp set to false. No other gesture is handled.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class TapsListener(
    private val showOrHideControls: (hide: Boolean, keepUp: Boolean) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                showOrHideControls(true, false)
            },
        )
    }
}
