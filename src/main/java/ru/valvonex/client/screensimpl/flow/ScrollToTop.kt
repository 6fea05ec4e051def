/*
 * Handles a pending scroll-to-top request. When one is asked for, it clears the user-scroll flag,
 * animates to page zero and fires ScrollToTopEvent. The screen's scrollToTop flag is reset in both
 * branches.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ScrollToTopEvent

private suspend fun scrollToTop(
    shouldScrollToTop: Boolean,
    scrollByUserState: MutableState<Boolean>,
    pagerState: PagerState,
    screen: FlowScreen
) {
    if (!shouldScrollToTop) {
        screen.scrollToTop.value = false
        return
    }
    scrollByUserState.value = false
    pagerState.animateScrollToPage(0)
    // The event and the flag reset run only after the animation finishes, so if the coroutine is
    // cancelled mid-animation, scrollToTop stays true.
    screen.fireEvent(ScrollToTopEvent())
    screen.scrollToTop.value = false
}
