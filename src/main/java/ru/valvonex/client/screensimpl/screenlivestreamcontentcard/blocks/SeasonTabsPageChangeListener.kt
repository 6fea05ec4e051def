/*
 * Callable handler for a season tab index: it reports a ViewPagerChangeEvent to the screen, then
 * animates the pager to that page.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.event.ViewPagerChangeEvent

private class SeasonTabsPageChangeListener(
    private val screen: ScreenLocals,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        screen.event(ViewPagerChangeEvent(pagePos = tabIndex))
        scope.launch {
            // Launched because the animation suspends; invoke returns at once, and cancelling the
            // scope stops the animation.
            pagerState.animateScrollToPage(tabIndex)
        }
    }
}
