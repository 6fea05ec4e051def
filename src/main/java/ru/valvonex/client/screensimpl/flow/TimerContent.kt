/*
 * Bundles the inputs the timer end screen needs and renders that screen within an
 * animated-visibility scope, passing the pager, video-end and start/stop states through to the
 * screen's TimerScreen.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowVideoEndState

/**
 * Plain values are fixed for each instance, while the State and MutableState holders can change
 * value, so TimerScreen sees updates without a new instance.
 */
private class TimerContent(
    private val screen: FlowScreen,
    private val pagerState: PagerState,
    private val videoEndState: State<FlowVideoEndState>,
    private val startState: State<OnStartStopScreenState>,
    private val currentItem: FlowItemState,
    private val isEndScreenVisible: Boolean,
    private val pageIndex: Int,
    private val scrollByUserState: MutableState<Boolean>,
    private val rememberedCurrentPage: Int
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        val hasHomerButton = currentItem.hasHomerButton
        val homerButtonTitle = currentItem.homerButtonTitle
        // Remembered with the screen as key, so the replay callback keeps the same identity across
        // recompositions and changes only when the screen changes.
        val onReplayButtonClick = remember(key1 = screen,
            calculation = { screen::fireEvent })
        screen.TimerScreen(
            pagerState = pagerState,
            videoEndState = videoEndState,
            startState = startState,
            hasHomerButton = hasHomerButton,
            homerButtonTitle = homerButtonTitle,
            isEndScreenVisible = isEndScreenVisible,
            pageIndex = pageIndex,
            scrollByUserState = scrollByUserState,
            rememberedCurrentPage = rememberedCurrentPage,
            onReplayButtonClick = onReplayButtonClick,
            modifier = Modifier.fillMaxSize()
        )
    }
}
