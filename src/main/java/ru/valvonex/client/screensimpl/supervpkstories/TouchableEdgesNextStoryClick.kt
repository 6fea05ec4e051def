/*
 * Moves the stories pager forward one page on a tap unless it already shows the last page,
 * reporting the target index to the screen, starting the scroll animation in the given scope and
 * zeroing the timer progress.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkNextStoryButtonClickEvent
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState

/**
 * Переключение на следующую историю по нажатию
 */
internal class TouchableEdgesNextStoryClick(
	private val pagerState: PagerState,
	private val screen: SuperVpkStoriesScreen,
	private val scope: CoroutineScope,
	private val timerState: State<SuperVpkStoryTimerState>,
) : Function0<Unit> {
	@OptIn(ExperimentalFoundationApi::class)
	override fun invoke() {
		// With pageCount 5, pages 0 to 3 advance; on page 4 nothing happens.
		if (pagerState.currentPage < (pagerState.pageCount - 1)) {
			val event = SuperVpkNextStoryButtonClickEvent(pagerState.currentPage + 1)
			screen.fireEvent(event)
			scope.launch {
				pagerState.animateScrollToPage(pagerState.currentPage + 1)
			}
			timerState.value.timerProgress = 0f
		}
	}
}
