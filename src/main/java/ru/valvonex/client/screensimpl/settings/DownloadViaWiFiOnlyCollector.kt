/*
 * Replaces every Wi-Fi-only click event with the fixed string "download_only_via_wifi" and emits
 * it downstream, ignoring the event's contents.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.DownloadViaWiFiOnlyClickEvent

class DownloadViaWiFiOnlyCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<DownloadViaWiFiOnlyClickEvent> {
    override suspend fun emit(value: DownloadViaWiFiOnlyClickEvent) {
        downstream.emit("download_only_via_wifi")
    }
}
