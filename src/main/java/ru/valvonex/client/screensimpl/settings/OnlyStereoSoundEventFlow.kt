/*
 * Adapts a flow of stereo-sound clicks into a string flow by routing upstream collection through
 * the translating collector.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.OnlyStereoSoundClickEvent

class OnlyStereoSoundEventFlow(
    private val upstream: Flow<OnlyStereoSoundClickEvent>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Suspends until upstream completes, once per collect call.
        upstream.collect(
            OnlyStereoSoundEventCollector(
                collector = collector,
            )
        )
    }
}
