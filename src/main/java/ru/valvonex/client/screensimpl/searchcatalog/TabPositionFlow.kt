/*
 * Cold flow that maps tab change events to their positions by collecting the upstream through a
 * TabPositionCollector that wraps the caller's collector.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent

internal class TabPositionFlow(
    private val upstream: Flow<TabChangedEvent>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(TabPositionCollector(collector))
    }
}
