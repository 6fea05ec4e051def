/*
 * Pager page lambda that renders the story at the page index through the screen's Story
 * composable, passing the captured timer state, scope and pager state.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.models.screen.state.SuperVpkStoriesState
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState

private class StoryHolderPage(
    private val vpkState: State<SuperVpkStoriesState>,
    private val screen: SuperVpkStoriesScreen,
    private val timerState: State<SuperVpkStoryTimerState>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: PagerScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        // p2 is the page index. A null stories list renders nothing, and an index past the end of
        // the list makes get throw.
        vpkState.value.stories?.get(p2)?.let {
            // The PagerScope p1 and the incoming p4 are not used; the Composer p3 is passed on.
            screen.Story(
                it,
                timerState,
                coroutineScope,
                pagerState,
                p3,
                520
            )
        }
    }
}
