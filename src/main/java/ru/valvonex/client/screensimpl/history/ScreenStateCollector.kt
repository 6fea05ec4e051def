package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

/**
 * Maps each boolean emission to a fresh ScreenState.
 */
class ScreenStateCollector(
    private val downstream: FlowCollector<ScreenState>): FlowCollector<Boolean> {

    /**
     * The boolean value is ignored, so true and false both yield a new state.
     */
    override suspend fun emit(value: Boolean) {
        val state = ScreenState()
        downstream.emit(state)
    }
}
