/*
 * Holds the arguments of one FireRenderFinishedEvent call so that it can be made again on
 * recomposition. invoke ignores the composer and changed values and hands the stored screen state
 * and start state to the screen.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.infinity.InfinityScreenState

private class FireRenderFinishedEventContent(
    private val screen: InfinityScreen,
    private val infinityState: State<InfinityScreenState>,
    private val startState: State<OnStartStopScreenState>,
) {
    @Composable
    fun invoke(composer: Composer, changed: Int) {
        screen.FireRenderFinishedEvent(infinityState, startState)
    }
}
