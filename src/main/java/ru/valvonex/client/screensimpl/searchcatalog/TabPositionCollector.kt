/*
 * Adapts tab change events into plain positions, emitting each event's position to the downstream
 * Int collector, one value per event.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent

internal class TabPositionCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<TabChangedEvent> {
    override suspend fun emit(value: TabChangedEvent) {
        value.position.apply {
            downstream.emit(this)
        }
    }
}
