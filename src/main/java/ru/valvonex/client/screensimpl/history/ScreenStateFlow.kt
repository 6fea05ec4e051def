package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

/**
 * Flow for overall screen state tracking.
 *
 * Maps a boolean source to ScreenState.
 */
class ScreenStateFlow(private val source: Flow<Boolean>) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        // Each collect re-collects the source, so emissions are not shared between collectors.
        source.collect(ScreenStateCollector(collector))
    }
}
