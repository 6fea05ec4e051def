package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.ScrollScreenState

internal suspend fun resetScrollPosition(
    isScreenActive: Boolean,
    scrollScreenState: State<ScrollScreenState>,
    scrollState: ScrollState,
) {
    // Nothing happens while the screen is inactive. For example, an offset of 480 gives
    // scrollBy(-480f), which lands at 0.
    if (isScreenActive && scrollScreenState.value.needToScroll) {
        // Scroll back by the current offset to return to the top
        scrollState.scrollBy((-1 * scrollState.value).toFloat())
    }
}
