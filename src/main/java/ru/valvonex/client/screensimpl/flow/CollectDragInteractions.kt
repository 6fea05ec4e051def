/*
 * Suspends while it collects the pager's interaction flow, passing every interaction to a
 * DragInteractionCollector that updates the shared user-scroll and animation flags read by the
 * buffering scroll-back logic.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState

private suspend fun collectDragInteractions(
    pagerState: PagerState,
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>
) {
    pagerState
        .interactionSource
        .interactions
        .collect(
            DragInteractionCollector(
                scrollByUserState = scrollByUserState,
                animationInProgressState = animationInProgressState
            )
        )
}
