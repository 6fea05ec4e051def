/*
 * Narrows a stream of container events to TogglePlayPause events and emits null for every other
 * event, so collectors usually follow it with filterNotNull.
 */
package ru.valvonex.client.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent

class TogglePlayPauseFlow(
    private val source: Flow<TabBarContainerEvent?>,
) : Flow<TabBarContainerEvent.TogglePlayPause?> {
    override suspend fun collect(collector: FlowCollector<TabBarContainerEvent.TogglePlayPause?>) {
        source.collect {
            collector.emit(it as? TabBarContainerEvent.TogglePlayPause)
        }
    }
}
