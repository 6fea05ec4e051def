package ru.valvonex.client.screensimpl.screencreateprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

class CreateProfileStateFlow(private val upstream: Flow<Any?>) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        // Each collect subscribes to upstream again and passes every item through
        // CreateProfileScreenPresenterCreateProfileMapCollector.
        upstream.collect(CreateProfileScreenPresenterCreateProfileMapCollector(collector))
    }
}
