/*
 * Action that launches a coroutine to scroll the pager to page zero and then notifies the screen
 * with a scroll-to-top event.
 */
package ru.valvonex.client.screensimpl.flow

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ScrollToTopEvent

/** Скролл к первому айтему в ленте */
internal class ScrollToTopAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val screen: FlowScreen
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(page = 0)
            // Runs only after the scroll finishes, because animateScrollToPage suspends until
            // then.
            screen.fireEvent(screenEvent = ScrollToTopEvent())
        }
    }
}
