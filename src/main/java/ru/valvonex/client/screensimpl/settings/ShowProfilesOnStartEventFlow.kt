/*
 * Exposes show-profiles-on-start clicks as a string flow by collecting upstream through the
 * matching translating collector.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.ShowProfilesOnStartClickEvent

class ShowProfilesOnStartEventFlow(
    private val upstream: Flow<ShowProfilesOnStartClickEvent>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Emission happens in the collecting coroutine, with no buffering or context switch in
        // between.
        upstream.collect(
            ShowProfilesOnStartEventCollector(
                collector = collector,
            )
        )
    }
}
