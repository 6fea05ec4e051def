package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.FlowVideoEndState

/**
 * One step of the flow timer: counts down while the screen is active and,
 * once the timer has run out and the video has ended, scrolls to the next page.
 */
internal suspend fun flowScreenTimerTick(
    startState: State<OnStartStopScreenState>,
    pagerState: PagerState,
    videoEndState: State<FlowVideoEndState>,
    scrollByUserState: MutableState<Boolean>,
    rememberedCurrentPage: Int,
    timer: MutableIntState,
) {
    // Does nothing while the screen is inactive.
    when {
        startState.value.isScreenActive() -> {
            when {
                // At zero with the video still playing, this returns at once without waiting.
                timer.intValue <= 0 -> {
                    when {
                        videoEndState.value.flowVideoEnd -> {
                            // Marks the page change as automatic rather than user-driven.
                            scrollByUserState.value = false
                            pagerState.animateScrollToPage(
                                page = rememberedCurrentPage + 1,
                            )
                        }
                        else -> Unit
                    }
                }
                else -> {
                    // Each call lasts about one second and subtracts one, so a timer of 5 needs
                    // five calls.
                    delay(1000)
                    timer.intValue -= 1
                }
            }
        }
        else -> Unit
    }
}
