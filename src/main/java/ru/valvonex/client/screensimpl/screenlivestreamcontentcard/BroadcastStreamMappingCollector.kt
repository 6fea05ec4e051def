/*
 * Maps each broadcast stream pushed by the origin flow to one default ScreenState emitted
 * downstream; the stream's own fields are not read.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.screen.state.ScreenState

internal class BroadcastStreamMappingCollector(
    private val downstream: FlowCollector<ScreenState>
) : FlowCollector<BroadcastStream> {

    override suspend fun emit(value: BroadcastStream) {
        val uiState = ScreenState()
        downstream.emit(uiState)
    }
}
