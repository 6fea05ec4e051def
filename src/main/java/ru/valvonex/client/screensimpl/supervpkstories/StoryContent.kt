/*
 * Composable content lambda that calls the screen's Story composable again for one story, with the
 * captured timer state, coroutine scope and pager state.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.models.popupnotification.VpkStory
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState

private class StoryContent(
    private val screen: SuperVpkStoriesScreen,
    private val story: VpkStory,
    private val timerState: State<SuperVpkStoryTimerState>,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The incoming p2 is ignored. The Composer p1 is passed on, and the captured changed value
        // goes through updateChangedFlags with its lowest bit set.
        screen.Story(
            story,
            timerState,
            scope,
            pagerState,
            p1,
            updateChangedFlags(changed or 1)
        )
    }
}
