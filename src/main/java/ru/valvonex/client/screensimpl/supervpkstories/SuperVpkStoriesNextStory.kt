/*
 * Advances the story pager by one page, or fires a close event on the last page, and does either
 * only while the next-story state allows a page change. The index sent in the event is read before
 * the scroll starts. The scroll runs in its own coroutine, so invoke returns and resets the timer
 * without waiting for it.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkNextStoryButtonClickEvent
import ru.valvonex.models.screen.state.SuperVpkNextStoryState
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState

internal class SuperVpkStoriesNextStory(
    private val storyState: State<SuperVpkNextStoryState>,
    private val pagerState: PagerState,
    private val screen: SuperVpkStoriesScreen,
    private val coroutineScope: CoroutineScope,
    private val timerState: State<SuperVpkStoryTimerState>
) {
    suspend operator fun invoke() {
        if (storyState.value.changePage) {
            // Example: with 5 pages, page 3 scrolls to page 4, and page 4 fires a close event
            // instead.
            if (pagerState.currentPage < pagerState.pageCount - 1) {
                screen.fireEvent(SuperVpkNextStoryButtonClickEvent(pagerState.currentPage + 1))
                coroutineScope.launch {
                    pagerState.animateScrollToPage(
                        pagerState.currentPage + 1
                    )
                }
                timerState.value.timerProgress = 0f
            } else {
                screen.fireEvent(CloseButtonClickEvent())
            }
        }
    }
}
