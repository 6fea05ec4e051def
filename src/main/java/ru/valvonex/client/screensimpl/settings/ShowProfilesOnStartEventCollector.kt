/*
 * Forwards each show-profiles-on-start click to the wrapped collector as the fixed string
 * "show_who_is_watching".
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.ShowProfilesOnStartClickEvent

class ShowProfilesOnStartEventCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<ShowProfilesOnStartClickEvent> {
    override suspend fun emit(value: ShowProfilesOnStartClickEvent) {
        // Event data is ignored.
        collector.emit("show_who_is_watching")
    }
}
