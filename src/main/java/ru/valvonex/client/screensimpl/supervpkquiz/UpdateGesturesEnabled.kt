/*
 * Turns gestures off at once when the scroll can move backward and the pager is on this page.
 * Otherwise it re-enables them after a 500 ms wait.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun updateGesturesEnabled(
    scrollState: ScrollState,
    pagerState: PagerState,
    index: Int,
    gesturesEnabled: MutableState<Boolean>
) {
    if (scrollState.canScrollBackward && pagerState.currentPage == index) {
        gesturesEnabled.value = false
    } else {
        delay(500)
        gesturesEnabled.value = true
    }
}
