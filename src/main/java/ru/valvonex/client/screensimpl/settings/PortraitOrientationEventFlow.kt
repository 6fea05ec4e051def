/*
 * Wraps a flow of forced-horizontal-orientation clicks as a string flow, feeding the given
 * collector through the orientation collector.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.ForceHorizontalOrientationClickEvent

class PortraitOrientationEventFlow(
    private val upstream: Flow<ForceHorizontalOrientationClickEvent>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Exceptions from upstream or from the downstream collector propagate out of collect
        // unchanged.
        upstream.collect(
            PortraitOrientationEventCollector(
                collector = collector,
            )
        )
    }
}
