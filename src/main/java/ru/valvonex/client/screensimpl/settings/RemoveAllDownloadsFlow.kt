/*
 * Turns remove-all-downloads click events into a string flow. Every collect call collects the
 * upstream again through RemoveAllDownloadsCollector, which emits one string per event.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.RemoveAllDownloadsClickEvent

class RemoveAllDownloadsFlow(
    private val upstream: Flow<RemoveAllDownloadsClickEvent>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(RemoveAllDownloadsCollector(collector))
    }
}
