package ru.valvonex.client.screensimpl.screencreateprofile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.ScreenState

// Turns every created profile into a plain screen state for the downstream collector
class CreateProfileScreenPresenterCreateProfileMapCollector(
    private val downstream: FlowCollector<ScreenState>
    ) : FlowCollector<Any?> {
    /**
     * The value is ignored; each upstream emission yields one new ScreenState.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(ScreenState())
    }
}
