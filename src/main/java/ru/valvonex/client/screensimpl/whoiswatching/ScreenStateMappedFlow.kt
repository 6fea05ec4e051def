/*
 * Presents any source flow as a ScreenState flow by routing each source item through
 * ScreenStateMappingCollector.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

// Lambda: map { Boolean -> ScreenState }
class ScreenStateMappedFlow(private val source: Flow<*>) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        // A new wrapper is made for each collection.
        val mappingCollector = ScreenStateMappingCollector(collector)

        source.collect(mappingCollector)
    }
}
