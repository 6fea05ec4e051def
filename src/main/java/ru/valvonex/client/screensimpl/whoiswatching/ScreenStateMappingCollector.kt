/*
 * Turns each incoming value, whatever its type or nullness, into a new default ScreenState for the
 * downstream collector.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

// Lambda: map { Boolean -> ScreenState }
class ScreenStateMappingCollector(
    private val collector: FlowCollector<ScreenState>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val screenState = ScreenState()

        collector.emit(screenState)
    }
}
