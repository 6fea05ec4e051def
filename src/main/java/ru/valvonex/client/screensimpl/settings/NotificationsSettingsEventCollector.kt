/*
 * Turns each notifications-settings click into the fixed string "notification_settings" and passes
 * it on to the wrapped string collector.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.NotificationsSettingsClickEvent

class NotificationsSettingsEventCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<NotificationsSettingsClickEvent> {
    override suspend fun emit(value: NotificationsSettingsClickEvent) {
        // The event's contents are never read, so every click produces the same string.
        collector.emit("notification_settings")
    }
}
