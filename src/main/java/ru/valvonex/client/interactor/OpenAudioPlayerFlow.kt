/*
 * Narrows a stream of container events to OpenAudioPlayer events and emits null for every other
 * event, so collectors usually follow it with filterNotNull.
 */
package ru.valvonex.client.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent

class OpenAudioPlayerFlow(
    private val source: Flow<TabBarContainerEvent?>,
) : Flow<TabBarContainerEvent.OpenAudioPlayer?> {
    override suspend fun collect(collector: FlowCollector<TabBarContainerEvent.OpenAudioPlayer?>) {
        source.collect {
            collector.emit(it as? TabBarContainerEvent.OpenAudioPlayer)
        }
    }
}
