/*
 * Exposes Wi-Fi-only click events as a string flow. Each collect call collects the upstream again,
 * and DownloadViaWiFiOnlyCollector maps every event to one constant string.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.DownloadViaWiFiOnlyClickEvent

class DownloadViaWiFiOnlyFlow(
    private val upstream: Flow<DownloadViaWiFiOnlyClickEvent>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            DownloadViaWiFiOnlyCollector(collector)
        )
    }
}
