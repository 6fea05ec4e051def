/*
 * Adapts screen.Screen into a parameterless composable lambda. The constructor captures the screen
 * and its State holders: the infinity screen, landing tile, play/stop and player states, errors,
 * refresh, focused item, Turkish series, tabs and navbar. It also captures a scroll-to-top flag.
 * invoke forwards all of these unchanged in one call, so the object can be stored and passed
 * wherever a composable content lambda is expected.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityNavbarScreenState
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.models.screen.state.infinity.InfinityScreenState
import ru.valvonex.models.screen.state.infinity.InfinityTabsState
import ru.valvonex.models.screen.state.infinity.InfinityVideoItemFocusedState

/**
 * Fields are State holders rather than values, so Screen reads the current values itself when it
 * composes. shouldScrollToTop, by contrast, is a plain Boolean fixed when this object is built.
 */
internal class InfinityScreenScreenLambda(
    private val screen: InfinityScreen,
    private val infinityScreenState: State<InfinityScreenState>,
    private val landingState: State<InfinityBlockState>,
    private val playStopState: State<InfinityPlayStopState>,
    private val errorState: State<ErrorState>,
    private val startState: State<OnStartStopScreenState>,
    private val renderedFlowRenderedFrameState: State<FlowRenderedFrameState>,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val playerPositionState: State<FlowPlayerPositionState>,
    private val bufferingState: State<BufferingState>,
    private val videoEndState: State<FlowVideoEndState>,
    private val volumeState: State<FlowVolumeState>,
    private val flowCuesState: State<FlowVideoCuesState>,
    private val refreshState: State<RefreshState>,
    private val videoItemFocusedState: State<InfinityVideoItemFocusedState>,
    private val tabsState: State<InfinityTabsState>,
    private val navbarState: State<InfinityNavbarScreenState>,
    private val shouldScrollToTop: Boolean,
    private val turkDiziState: State<TurkDiziState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match Screen's parameter order.
        // Swapping two holders of compatible types, or reordering Screen's parameters, would route
        // a state to the wrong parameter without a compile error.
        screen.Screen(
            infinityScreenState,
            landingState,
            playStopState,
            errorState,
            startState,
            renderedFlowRenderedFrameState,
            videoSizeState,
            playerPositionState,
            bufferingState,
            videoEndState,
            volumeState,
            flowCuesState,
            refreshState,
            videoItemFocusedState,
            tabsState,
            navbarState,
            shouldScrollToTop,
            turkDiziState
        )
    }
}
