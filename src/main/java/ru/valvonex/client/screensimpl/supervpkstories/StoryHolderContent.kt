/*
 * Composable content lambda that calls the screen's StoryHolder again with the captured stories
 * state, timer state, coroutine scope and pager state.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.models.screen.state.SuperVpkStoriesState
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState

private class StoryHolderContent(
    private val screen: SuperVpkStoriesScreen,
    private val vpkState: State<SuperVpkStoriesState>,
    private val timerState: State<SuperVpkStoryTimerState>,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The p2 argument is unused. The captured changed value, with its lowest bit set, goes
        // through updateChangedFlags, as in StoryContent.
        screen.StoryHolder(vpkState, timerState, scope, pagerState, p1, updateChangedFlags(changed or 1))
    }
}
