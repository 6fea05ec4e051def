/*
 * Moves the vertical pager one page forward after the current video ends. The move is skipped on
 * the last page and when the ended video's index already equals the next page.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import ru.valvonex.models.screen.state.FlowVideoEndState

private suspend fun autoScroll(
    videoEndState: State<FlowVideoEndState>,
    pagerState: PagerState,
    rememberedCurrentPage: Int,
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>
) {
    // For example, with page 2 remembered, 5 pages and ended index 1, the pager scrolls to page 3;
    // with ended index 3 or -1 it stays.
    val isNeedToAutoScroll = videoEndState.value.flowVideoEnd &&
            videoEndState.value.flowVideoIndex != -1 &&
            pagerState.pageCount > rememberedCurrentPage + 1 &&
            videoEndState.value.flowVideoIndex != rememberedCurrentPage + 1
    if (isNeedToAutoScroll) {
        // The flags are set before the delay, so the scroll is marked as not user-driven and the
        // animation as running for all 500 ms.
        scrollByUserState.value = false
        animationInProgressState.value = true
        delay(500L)
        // A 0 ms tween makes the jump instant rather than animated.
        pagerState.animateScrollToPage(
            rememberedCurrentPage + 1,
            animationSpec = tween(durationMillis = 0)
        )
    }
}
