/*
 * Holds every argument of one FlowContent call so the call can be replayed later as a (Composer,
 * Int) lambda. The state holders are kept as State objects rather than their values, so each
 * replay reads their current contents. Only shouldScrollToTop, the modifier and the three integer
 * masks are fixed when the object is built.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.models.screen.state.FlowPagerState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.RefreshState

private class FlowContentComposable(
    private val screen: FlowScreen,
    private val flowState: State<FlowPagerState>,
    private val renderedFirstFrameState: State<FlowRenderedFrameState>,
    private val videoEndState: State<FlowVideoEndState>,
    private val playerPositionState: State<FlowPlayerPositionState>,
    private val playerCuesState: State<FlowVideoCuesState>,
    private val refreshingState: State<RefreshState>,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val bufferingState: State<BufferingState>,
    private val shouldScrollToTop: Boolean,
    private val errorState: State<ErrorState>,
    private val startState: State<OnStartStopScreenState>,
    private val playPauseState: State<PlayPauseState>,
    private val flowUiImprovementsState: State<FlowUiImprovementsState>,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$default`: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming p1 is ignored, and the stored masks are passed instead.
     */
    override fun invoke(composer: Composer, p1: Int) {
        screen.FlowContent(
            flowState = flowState,
            renderedFirstFrameState = renderedFirstFrameState,
            videoEndState = videoEndState,
            playerPositionState = playerPositionState,
            playerCuesState = playerCuesState,
            refreshingState = refreshingState,
            videoSizeState = videoSizeState,
            bufferingState = bufferingState,
            shouldScrollToTop = shouldScrollToTop,
            errorState = errorState,
            startState = startState,
            playPauseState = playPauseState,
            flowUiImprovementsState = flowUiImprovementsState,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(`$changed` or 0b1),
            changed1 = updateChangedFlags(`$changed1`),
            `default` = `$default`
        )
    }
}
