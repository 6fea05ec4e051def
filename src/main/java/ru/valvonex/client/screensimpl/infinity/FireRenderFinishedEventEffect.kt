/*
 * Suspend effect body that fires a RenderFinishedEvent carrying the current infinity screen state.
 * It fires only when startCount is positive and isAnyBlockRendered is true, and otherwise does
 * nothing.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.infinity.InfinityScreenState

private class FireRenderFinishedEventEffect(
    private val startCount: Int,
    private val isAnyBlockRendered: Boolean,
    private val screen: InfinityScreen,
    private val infinityState: State<InfinityScreenState>,
) {
    suspend fun run() {
        if (startCount > 0 && isAnyBlockRendered) {
            val event = RenderFinishedEvent(infinityState.value)
            screen.fireEvent(event)
        }
    }
}
