/*
 * If the flag is set on entry, waits 100 ms and then scrolls to the bottom; the flag is not
 * rechecked after the wait.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import ru.valvonex.uikit.compose.fastScrollToBottom

private suspend fun scrollToBottomOnImeVisible(
    scrollState: ScrollState,
    isImeVisible: MutableState<Boolean>
) {
    if (!isImeVisible.value) return
    delay(100)
    scrollState.fastScrollToBottom()
}
