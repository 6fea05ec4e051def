/*
 * Exposes a flow of notifications-settings clicks as a string flow by wrapping each downstream
 * collector in the matching translating collector.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.NotificationsSettingsClickEvent

class NotificationsSettingsEventFlow(
    private val upstream: Flow<NotificationsSettingsClickEvent>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects upstream again and suspends until upstream completes.
        upstream.collect(
            NotificationsSettingsEventCollector(
                collector = collector,
            )
        )
    }
}
