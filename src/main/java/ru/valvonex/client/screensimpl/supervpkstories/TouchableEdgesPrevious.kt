/*
 * Tap handler that steps back one story: it sends the previous page index to the screen, animates
 * the pager there and resets the timer progress.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkNextStoryButtonClickEvent
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState

private class TouchableEdgesPrevious(
    private val pagerState: PagerState,
    private val screen: SuperVpkStoriesScreen,
    private val scope: CoroutineScope,
    private val timerState: State<SuperVpkStoryTimerState>
) : Function0<Unit> {
    override fun invoke() {
        // On page 0 nothing happens; from page 3, the event carries 2 and the pager scrolls to
        // page 2.
        if (pagerState.currentPage > 0) {
            screen.fireEvent(SuperVpkNextStoryButtonClickEvent(pagerState.currentPage - 1))
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
            // The progress is reset at once, without waiting for the scroll animation.
            timerState.value.timerProgress = 0f
        }
    }
}
