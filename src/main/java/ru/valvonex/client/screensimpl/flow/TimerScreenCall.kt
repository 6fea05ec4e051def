/*
 * Holds every argument of FlowScreen.TimerScreen so the timer screen can be emitted again later
 * from one object. Call forwards each stored value unchanged under the parameter of the same name.
 * The class is marked @Stable and all its fields are private vals, so Compose may treat an
 * instance as unchanged between recompositions.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.google.accompanist.pager.PagerState

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.FlowVideoEndState

/** Calls [FlowScreen.TimerScreen] again with the captured arguments. */
@Stable
internal class TimerScreenCall(
    private val screen: FlowScreen,
    private val pagerState: PagerState,
    private val videoEndState: State<FlowVideoEndState>,
    private val startState: State<OnStartStopScreenState>,
    private val hasHomerButton: Boolean,
    private val homerButtonTitle: String,
    private val isEndScreenVisible: Boolean,
    private val pageIndex: Int,
    private val scrollByUserState: MutableState<Boolean>,
    private val rememberedCurrentPage: Int,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val modifier: Modifier,
) {
    /**
     * Call emits TimerScreen into the current composition, so it can only be invoked from
     * composable code.
     */
    @Composable
    fun Call() {
        // The State and MutableState holders are passed themselves, not their values, so
        // TimerScreen reads their current values when it recomposes.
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
            fireEvent = fireEvent,
            modifier = modifier,
        )
    }
}
